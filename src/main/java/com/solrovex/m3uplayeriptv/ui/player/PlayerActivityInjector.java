package com.solrovex.m3uplayeriptv.ui.player;

/**
 * Entry point that generatedComponent() is cast to when PlayerActivity is injected.
 */
public interface PlayerActivityInjector {
    /**
     * Must set PlayerActivity's injected fields, dataSourceFactory among them, before its onCreate
     * body runs.
     */
    void injectPlayerActivity(PlayerActivity playerActivity);
}
