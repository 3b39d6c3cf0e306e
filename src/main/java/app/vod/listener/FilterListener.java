package app.vod.listener;

/**
 * Hears the filter values picked in a FilterView.
 */
public interface FilterListener {

    void onFilterSelected(String key, String value);
}
