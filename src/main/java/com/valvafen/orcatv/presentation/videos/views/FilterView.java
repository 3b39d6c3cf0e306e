/*
 * Builds, for each filter in the map's iteration order, a label with the filter's name followed by
 * one button per value. A click reports the filter's key and the clicked value to the listener set
 * at that moment, so setListener may be called after construction.
 */
package com.valvafen.orcatv.presentation.videos.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import app.vod.listener.FilterListener;

/**
 * The filter bar: each filter's name and one button per value. Picking a value tells the listener.
 */
public class FilterView extends LinearLayout {
    /**
     * Read on every click; clicks that come before setListener are ignored.
     */
    private FilterListener listener;

    public FilterView(Context context, Map<String, List<String>> filters) {
        super(context);
        // A null map gives an empty bar instead of an error.
        if (filters == null) return;
        for (final Map.Entry<String, List<String>> filter : filters.entrySet()) {
            TextView name = new TextView(context);
            name.setText(filter.getKey());
            addView(name);
            for (final String value : filter.getValue()) {
                Button choice = new Button(context);
                choice.setText(value);
                choice.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onFilterSelected(filter.getKey(), value);
                    }
                });
                addView(choice);
            }
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }
}
