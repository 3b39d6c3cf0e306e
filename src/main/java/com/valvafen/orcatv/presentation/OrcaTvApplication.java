package com.valvafen.orcatv.presentation;

import android.app.Application;

import java.io.File;

import io.paperdb.Paper;

/**
 * The application: opens the local store and keeps the players' media cache.
 */
public class OrcaTvApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
    }

    /** The folder the players cache media in. */
    public File getCache() {
        return new File(getCacheDir(), "media");
    }
}
