/*
 * Runs the whole app inside Robolectric and prints what it shows, checking nothing. run() creates
 * the manifest's content providers, stores both URLs in "app_pref", builds the launcher activity
 * and then polls. Each poll idles the main looper and clicks the positive button of a showing
 * dialog. If the current activity started another, that one is built and becomes current. print()
 * records every activity reached and writes the visible texts that collect() gathers.
 */
package com.solrovex.m3uplayeriptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovex.m3uplayeriptv.ui.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command: launches the app from its launcher activity, answers the consent form with
 * its first choice, follows each activity started until the app settles, and prints every activity
 * reached and the texts it shows. Options: -Dads.url=... -Dpreload.url=... (no default host).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** The activities the last run reached, in order. */
    static final List<Class<? extends Activity>> reached = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // Without the options, empty strings are stored.
        run(System.getProperty("ads.url", ""), System.getProperty("preload.url", ""));
    }

    /** Runs the app from its launcher and returns the activity it settles on. */
    public static Activity run(String adsUrl, String preloadUrl) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers with the app; Robolectric leaves it to us.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
        }
        // commit() writes at once, so SplashActivity can read both values as soon as it is
        // created.
        app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
                .putString(SplashActivity.ADS_CODES_URL, adsUrl)
                .putString(SplashActivity.PRELOAD_LIST_URL, preloadUrl).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        reached.clear();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before printing.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        print(activity);
        for (int step = 0; step < 120; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the newest dialog is checked; each poll clicks its positive button while it
            // still shows.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog: " + shadowOf(dialog).getTitle());
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            // getNextStartedActivity takes the intent off the queue, so each start is followed
            // once; intents without a component are skipped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                print(activity);
                // Restarting the count means the loop ends only after 120 polls of about 25 ms
                // each, roughly three seconds, with no new activity started.
                step = 0;
            }
            Thread.sleep(25);
        }
        return activity;
    }

    private static void print(Activity activity) {
        reached.add(activity.getClass());
        // Idling first lets posted work fill in the views before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(System.lineSeparator() + "activity: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  text: " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with all its children, so only on-screen text is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; groups are walked depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
