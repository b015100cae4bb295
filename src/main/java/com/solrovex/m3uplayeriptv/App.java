package com.solrovex.m3uplayeriptv;

import app.di.HiltBaseApplication;
import com.bumptech.glide.Glide;

public final class App extends HiltBaseApplication {

    @Override
    public void onLowMemory() {
        // The base class handles low memory first, then the image loader's memory caches are
        // released.
        super.onLowMemory();
        Glide imageLoader = Glide.get(this);
        imageLoader.clearMemory();
    }
}
