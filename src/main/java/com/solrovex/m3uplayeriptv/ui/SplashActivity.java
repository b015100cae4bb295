/*
 * Starts a consent info update whose result goes to SplashConsentInfoListener. downloadPlaylist
 * resets the shared Utils state, then runs two independent loads: the ad codes through Retrofit,
 * and the preload JSON copied into the cache directory on a background thread. Both server
 * addresses are read from the app_pref preferences. On the ad path every outcome, whether an
 * unparsable address, a response or a failure, ends in showInterstitial with true; the preload
 * outcome goes to ImportSuccessListener or ImportFailureListener.
 */
package com.solrovex.m3uplayeriptv.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.tasks.Tasks;

import app.ads.AdManager;
import app.config.AdsCodesResponse;
import app.consent.SplashConsentInfoListener;
import app.startup.ImportFailureListener;
import app.startup.ImportSuccessListener;
import app.startup.PlaylistService;
import app.startup.Utils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Launcher: asks for consent, then fetches the ad codes and imports the preload list; whichever of
 * the two finishes second opens the main screen.
 */
public final class SplashActivity extends AppCompatActivity {
    /** Preference keys (in "app_pref") of the two server addresses; neither has a default host. */
    public static final String ADS_CODES_URL = "ads_codes_url";
    public static final String PRELOAD_LIST_URL = "preload_list_url";

    public ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes an empty array of publisher ids; the listener keeps this activity to continue
        // from the result.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[0], new SplashConsentInfoListener(this));
    }

    public void downloadPlaylist() {
        // A new load meets its two steps afresh, not those of an earlier start in this process.
        Utils.isDownloading = false;
        Utils.isParsing = false;
        Utils.currentActivity = null;
        SharedPreferences preferences = getSharedPreferences("app_pref", MODE_PRIVATE);
        loadAdsCodes(preferences.getString(ADS_CODES_URL, ""));
        String preloadUrl = preferences.getString(PRELOAD_LIST_URL, "");
        // A fixed cache path; REPLACE_EXISTING overwrites a file left by an earlier run, so on
        // success the listener reads this download's bytes.
        File file = new File(getCacheDir(), "preload.json");
        // Each call creates a new single-thread executor for the blocking download. Tasks.call
        // delivers the returned file or the thrown exception to listeners registered with this
        // activity, which Play services removes when the activity stops.
        Tasks.call(Executors.newSingleThreadExecutor(), () -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(preloadUrl).openConnection();
            // try-with-resources closes the stream before the finally block disconnects; an error
            // status makes getInputStream throw, which fails the task.
            try (InputStream input = connection.getInputStream()) {
                Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } finally {
                connection.disconnect();
            }
            return file;
        }).addOnSuccessListener(this, new ImportSuccessListener<File>(file, this))
                .addOnFailureListener(this, new ImportFailureListener(this));
    }

    private void loadAdsCodes(String adsCodesUrl) {
        // HttpUrl.parse returns null for text it can't read as an http or https address; the
        // interstitial is then shown at once, just as after a failed request.
        HttpUrl url = HttpUrl.parse(adsCodesUrl);
        if (url == null) {
            AdManager.instance.showInterstitial(this, true);
            return;
        }
        // Retrofit needs a base url, so the address's root is used, while loadPlaylist is passed
        // the full address.
        PlaylistService service = new Retrofit.Builder().baseUrl(url.resolve("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(PlaylistService.class);
        service.loadPlaylist(adsCodesUrl).enqueue(new Callback<AdsCodesResponse>() {
            @Override
            public void onResponse(Call<AdsCodesResponse> call, Response<AdsCodesResponse> response) {
                // Retrofit gives a null body for an error status, so the existing ad config stays
                // in place.
                AdsCodesResponse body = response.body();
                if (body != null && body.getCodes() != null) {
                    AdManager.instance.setConfig(body.getCodes(), SplashActivity.this);
                }
                // Retrofit delivers this callback on the main thread on Android, so AdManager is
                // called from the UI thread.
                AdManager.instance.showInterstitial(SplashActivity.this, true);
            }

            @Override
            public void onFailure(Call<AdsCodesResponse> call, Throwable error) {
                AdManager.instance.showInterstitial(SplashActivity.this, true);
            }
        });
    }
}
