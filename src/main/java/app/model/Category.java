package app.model;

import java.io.Serializable;

/**
 * A category of a VOD section; its route names it to the backend.
 */
public class Category implements Serializable {
    private final String title;
    private final String route;

    public Category(String title, String route) {
        this.title = title;
        this.route = route;
    }

    public String getTitle() {
        return title;
    }

    public String getRoute() {
        return route;
    }
}
