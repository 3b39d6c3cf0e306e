/*
 * Backs a list of a season's episodes, drawing each row with the episode name and a watched icon,
 * and highlighting the single row at selectedIndex. Rows are recycled through a view holder stored
 * as the row's tag, so getView sets every property it changes in both branches. setSelectedIndex
 * only stores the index, and rows show it when the list next asks for views, such as after
 * notifyDataSetChanged.
 */
package app.vod.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.esp.technology.orca.zuma.R;

import app.model.Episode;

import java.util.List;

public class SeasonAdapter extends BaseAdapter {
 private Context context;
 private List<Episode> episodes;
 private int selectedIndex;

    public SeasonAdapter(Context context, List<Episode> episodes) {
        this.context = context;
        this.episodes = episodes;
        // -1 matches no position, so no row starts highlighted.
        this.selectedIndex = -1;
    }

    @Override
    public Episode getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the episode list keeps its
        // order.
        return position;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        SeasonViewHolder seasonViewHolder;
        // A fresh row is inflated and its holder attached as the tag. A recycled row reuses that
        // holder and skips the view lookups.
        if (convertView == null) {
            convertView = ViewGroup.inflate(context, R.layout.layout_saison, null);
            seasonViewHolder =  new SeasonViewHolder();
            seasonViewHolder.titleView = convertView.findViewById(R.id.serie_text);
            seasonViewHolder.watchedIcon = convertView.findViewById(R.id.watched);
            convertView.setTag(seasonViewHolder);
        } else {
            seasonViewHolder = (SeasonViewHolder) convertView.getTag();
        }
        Log.d("SERIE_VOD_ACTIVITY", "" + selectedIndex);
        if (position == selectedIndex) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.rating_star_purple));
            seasonViewHolder.titleView.setTextColor(Color.WHITE);
            // The selected row shows the watched image for watched episodes and no image for the
            // others, even in a recycled row.
            if(getItem(selectedIndex).isWatched()){
                seasonViewHolder.watchedIcon.setImageResource(R.drawable.premium_watched_eye);
            }
            else seasonViewHolder.watchedIcon.setImageDrawable(null);
            seasonViewHolder.watchedIcon.setVisibility(View.VISIBLE);

        } else {
            // Unselected rows use the purple as text colour instead of background. A watched
            // episode shows the normal eye, and an unwatched one hides the icon with INVISIBLE,
            // which still keeps its space in the layout.
            seasonViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.rating_star_purple));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.layout_movie_container_name_color));
            if(getItem(position).isWatched()){
                seasonViewHolder.watchedIcon.setImageResource(R.drawable.premium_normal_eye);
                seasonViewHolder.watchedIcon.setVisibility(View.VISIBLE);
            }
           else  seasonViewHolder.watchedIcon.setVisibility(View.INVISIBLE);

        }

        seasonViewHolder.titleView.setText(episodes.get(position).getName());
        return convertView;
    }

    private static class SeasonViewHolder  {
      TextView titleView;
      ImageView watchedIcon;

    }
}
