/*
 * Receives the LinkFetcher result for one Fetch and does nothing once the LoadingActivity is
 * finishing. An error posts ErrorPost to the UI thread. A success stores the details on the
 * activity, named after its item, and starts the movie fetch with the same route and the item's
 * id.
 */
package com.valvafen.orcatv.presentation.videos.activity;

import core.data.vod.model.video.MovieDetails;
import core.data.vod.network.video.LinkCallback;

public class FetchCallback implements LinkCallback {
    public final Fetch fetch;

    public FetchCallback(Fetch fetch) {
        this.fetch = fetch;
    }

    @Override
    public void onError(String message) {
        if (!fetch.activity.isFinishing()) {
            fetch.activity.runOnUiThread(new ErrorPost(this, message));
        }
    }

    @Override
    public void onSuccess(MovieDetails details) {
        if (!fetch.activity.isFinishing()) {
            details.setName(fetch.activity.getItem().getName());

            fetch.activity.details = details;
            fetch.activity.details.setName(fetch.activity.getItem().getName());

            fetch.activity.startFetch(fetch.activity, fetch.route, fetch.activity.getItem().getId());
        }
    }
}
