/*
 * Runnable that LoadingActivity.resolveLink starts on a new thread. It asks LinkFetcher for the
 * link by route and id, and passes a FetchCallback that reads the activity and route back from
 * this object.
 */
package com.valvafen.orcatv.presentation.videos.activity;

import core.data.vod.network.video.LinkFetcher;

public class Fetch implements Runnable {
    public final LoadingActivity activity;
    public final String route;
    public final String id;

    public Fetch(LoadingActivity activity, String route, String id) {
        this.activity = activity;
        this.route = route;
        this.id = id;
    }

    @Override
    public void run() {
        new LinkFetcher(new FetchCallback(this)).fetch(route, id);
    }
}
