package app.client.tv.data.model;

import java.util.List;
import java.util.Map;

/**
 * A section's category with the filters its items can be narrowed by: each key with its values.
 */
public class Category extends app.model.Category {
    private final Map<String, List<String>> filters;

    public Category(String title, String route, Map<String, List<String>> filters) {
        super(title, route);
        this.filters = filters;
    }

    public Map<String, List<String>> getFilters() {
        return filters;
    }
}
