package com.vallator.tamiloldsongs;

import android.app.Application;

import app.storage.ImageLoaderFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.parse.Parse;

/**
 * Starts Parse against the server named in the string resources, and the image loader with the
 * app's own configuration.
 */
public class TamilOldSongsApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_app_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
        ImageLoader.getInstance().init(new ImageLoaderFactory(this).buildImageLoaderConfig());
    }
}
