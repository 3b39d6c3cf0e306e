package app.client.tv.ui.carousel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esp.technology.orca.zuma.R;

import java.util.List;

import app.client.tv.data.model.Section;

/**
 * The sections in the carousel, by title; the selected one is highlighted.
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.ViewHolder> {
    private final Context context;
    private final List<Section> sections;
    private final int layout;
    private int selectedIndex = 0;

    public CarouselAdapter(Context context, List<Section> sections, int layout) {
        this.context = context;
        this.sections = sections;
        this.layout = layout;
    }

    /** Highlights a section once the items are next drawn. */
    public void selectItem(int index) {
        selectedIndex = index;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean selected = position == selectedIndex;
        holder.title.setText(sections.get(position).getTitle());
        holder.title.setBackgroundColor(context.getResources().getColor(selected ? R.color.rating_star_purple : R.color.light_grey));
        holder.title.setTextColor(context.getResources().getColor(selected ? R.color.light_grey : R.color.colorPrimaryDark));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.menu_item_title);
        }
    }
}
