package app.client.tv.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.client.tv.data.model.Category;
import app.client.tv.data.model.Section;
import core.data.network.Backend;

/**
 * What the app holds while it runs: the VOD sections, loaded from the backend at the splash.
 */
public final class AppState {
    private static List<Section> sections;

    private AppState() {
    }

    public static boolean isVodUnavailable() {
        return sections == null || sections.isEmpty();
    }

    public static List<Section> getSections() {
        return sections;
    }

    /** Loads the sections with their categories and filters. Blocks. */
    public static void load() throws IOException {
        JSONArray array = Backend.get("sections").optJSONArray("sections");
        List<Section> loaded = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject section = array.optJSONObject(i);
            JSONArray categories = section.optJSONArray("categories");
            List<Category> list = new ArrayList<>();
            for (int j = 0; categories != null && j < categories.length(); j++) {
                JSONObject category = categories.optJSONObject(j);
                Map<String, List<String>> filters = new LinkedHashMap<>();
                JSONObject json = category.optJSONObject("filters");
                if (json != null) {
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        List<String> values = new ArrayList<>();
                        JSONArray valuesJson = json.optJSONArray(key);
                        for (int k = 0; valuesJson != null && k < valuesJson.length(); k++) values.add(valuesJson.optString(k));
                        filters.put(key, values);
                    }
                }
                list.add(new Category(category.optString("title"), category.optString("route"), filters));
            }
            loaded.add(new Section(section.optString("title"), list));
        }
        sections = loaded;
    }
}
