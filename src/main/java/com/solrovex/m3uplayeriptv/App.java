package com.solrovex.m3uplayeriptv;

import app.di.HiltBaseApplication;
import d.g.a.b;
import d.g.a.s.g_2;
import d.g.a.s.j_2;

public final class App extends HiltBaseApplication {

    @Override
    public void onLowMemory() {
        // The base class handles low memory first, then the caches reached from b.b(this) are
        // released.
        super.onLowMemory();
        b imageLoader = b.b(this);
        j_2.a();
        ((g_2) imageLoader.r).e(0L);
        imageLoader.q.b();
        imageLoader.u.b();
    }
}
