package app.client.tv.data.model;

import java.util.List;

/**
 * A VOD section of the carousel and its categories.
 */
public class Section {
    private final String title;
    private final List<Category> categories;

    public Section(String title, List<Category> categories) {
        this.title = title;
        this.categories = categories;
    }

    public String getTitle() {
        return title;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
