package com.valvafen.orcatv.presentation.videos.activity;

import android.content.Intent;

/**
 * Posted to the UI thread by FetchCallback.onError.
 */
public class ErrorPost implements Runnable {
    public final FetchCallback callback;
    public final String message;

    public ErrorPost(FetchCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Intent startIntent = new Intent(callback.fetch.activity, ErrorVodActivity.class);
        startIntent.putExtra("error", message);
        // Only error and route are passed and item is not, so a retry from ErrorVodActivity ends
        // in LoadingActivity finishing.
        startIntent.putExtra("route", callback.fetch.route);
        callback.fetch.activity.startActivity(startIntent);
        callback.fetch.activity.finish();
    }
}
