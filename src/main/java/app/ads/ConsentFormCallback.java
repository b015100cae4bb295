/*
 * Passes a reward callback to a close listener: when c runs, the listener is notified first and
 * then a new rewarded ad is loaded for the stored activity.
 */
package app.ads;

import android.app.Activity;

import d.i.b.c.a.o_2;

public final class ConsentFormCallback implements o_2 {

    public final CloseListener closeListener;

    public final Activity activity;

    public ConsentFormCallback(CloseListener closeListener, Activity activity) {
        this.closeListener = closeListener;
        this.activity = activity;
    }

    @Override
    public final void c(d.i.b.c.a.c0.a reward) {
        closeListener.onClosed();
        AdManager.instance.loadRewardedAd(activity);
    }
}
