/*
 * List adapter that shows one row per entry of a map from name to drawable resource id, each row
 * holding the name and a swatch drawn with that drawable.
 */
package app.subtitles.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.esp.technology.orca.zuma.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SubtitleColorAdapter extends BaseAdapter {

    public Context context;
    public TreeMap<String, Integer> colors;
    public List<String> names;

    public SubtitleColorAdapter(Context context, TreeMap<String, Integer> colors) {
        this.context = context;
        this.colors = colors;
        // Copies the keys in TreeMap order, so position i maps to the i-th name in natural String
        // order.
        names = new ArrayList<>(colors.keySet());
    }


    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the drawable resource id for row i, not the name.
        return colors.get(names.get(i));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are inflated once and then recycled; the ViewHolder stored as the view's tag saves
        // repeated findViewById calls.
        if (view == null) {
            view = ViewGroup.inflate(context, R.layout.subtitles_color_layout, null);
            holder = new ViewHolder();
            holder.label = view.findViewById(R.id.sub_color_text);
            holder.colorShape = view.findViewById(R.id.sub_color_shape);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.label.setText(names.get(i));
        holder.colorShape.setBackground(context.getResources().getDrawable(colors.get(names.get(i))));

        return view;
    }

    public static class ViewHolder {
        public TextView label;
        public View colorShape;
    }

}
