/*
 * Runs on the UI thread after a link fetch fails. It opens ErrorVodActivity with three extras: the
 * message, the route of the Fetch, and the LoadingActivity's current item. It then finishes that
 * LoadingActivity.
 */
package com.valvafen.orcatv.presentation.videos.activity;

import android.content.Intent;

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
        startIntent.putExtra("route", callback.fetch.route);
        startIntent.putExtra("item", callback.fetch.activity.getItem());
        callback.fetch.activity.startActivity(startIntent);
        callback.fetch.activity.finish();
    }
}
