/*
 * Feeds a RecyclerView grid of movie tiles. Each tile shows the title, year and poster, and
 * clicking one starts LoadingActivity with the movie and the category's route. Movies enter the
 * list only through addMovies, which the constructor and refreshMovies both call. That method
 * appends rather than replaces and drops any movie whose id was already added, so repeated pages
 * never show a tile twice. Each bind attaches fresh click and focus listeners; focus swaps the
 * tile's two colours and scales it up slightly.
 */
package app.vod.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.videos.activity.LoadingActivity;

import app.model.Category;
import app.model.Movie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {
    private List<Movie> movies = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds each id added so far, as both key and value, though only the keys are read, to reject
     * duplicates. It is never cleared, so an id once added stays excluded for the adapter's
     * lifetime.
     */
    private Map<String,String> movieIds = new HashMap<>();
    private Category category;

    private int focusColor;
    private int normalColor;

    public MovieAdapter(Context context, List<Movie> movies, Category category) {
        addMovies(movies);
        inflater = LayoutInflater.from(context);
        this.context = context;

        this.category = category;
        // Both colours are resolved once here. The focus listener swaps them between background
        // and text: a focused tile is dark with light-grey text, and an unfocused tile is the
        // reverse.
        this.focusColor = context.getResources().getColor(R.color.colorPrimaryDark);
        this.normalColor = context.getResources().getColor(R.color.light_grey);
    }

    public void refreshMovies(List<Movie> filteredMovies) {

        // Appends only movies with unseen ids, then redraws every row. For example, holding ids
        // a,b and given b,c, the list becomes a,b,c.
        addMovies(filteredMovies);
        notifyDataSetChanged();
    }

   float scaleFocused = 1.05f;
   float scaleNormal = 1.0f;

    public class MovieViewHolder extends RecyclerView.ViewHolder  {
        TextView titleView;
        TextView yearView;
        ImageView posterView;
        RelativeLayout container;

        public MovieViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(org.videolan.R.id.text);
            yearView = itemView.findViewById(R.id.year);
            posterView = itemView.findViewById(org.videolan.R.id.image);
            container = itemView.findViewById(R.id.premium_movie_container);
        }

        public void bind(Movie movie) {

          titleView.setText(movie.getName());

            yearView.setText(String.valueOf(movie.getYear()));

            Glide.with(context).load(movie.getImageUrl()).placeholder(R.drawable.orca_logo).error(R.drawable.orca_logo).into(posterView);
        }

    }


    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_movie, parent, false);
        return new MovieViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MovieViewHolder holder, final int position) {
        final Movie movie = movies.get(position);

        // Listeners are replaced on every bind, so a recycled holder opens and styles the movie
        // now at this position, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoadingActivity.class);
                intent.putExtra("LOADING_CODE", 1);
                intent.putExtra("item", movie);
                intent.putExtra("route",category.getRoute());
                context.startActivity(intent);

            }
        });

        holder.itemView.setFocusable(true);
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                holder.container.setBackgroundColor( hasFocus ? focusColor : normalColor);
                holder.titleView.setTextColor( hasFocus ? normalColor : focusColor);
                holder.yearView.setTextColor( hasFocus ? normalColor : focusColor);


                holder.itemView.animate().scaleY(hasFocus ?  scaleFocused : scaleNormal).scaleX(hasFocus? scaleFocused : scaleNormal).start();
            }
        });

        holder.bind(movie);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }


    // movies whose id is already in movieIds are skipped
    private void addMovies(List<Movie> movies) {
        for(Movie movie : movies)
            if ( ! movieIds.containsKey(movie.getId()) ) {

                // Recording the id inside the loop means a second copy later in the same input
                // list is skipped too, not only copies from earlier calls.
                movieIds.put(movie.getId(), movie.getId());
                this.movies.add(movie);
            }
    }
}
