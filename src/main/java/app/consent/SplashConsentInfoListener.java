/*
 * Decides ad consent on the splash screen after the consent status refresh, then lets startup go
 * on to the playlist download. Outside the EEA-or-unknown region consent counts as given; inside
 * it, the status ordinal either loads a consent form, whose listener finishes startup later, or
 * sets the shared AdManager flag directly. A failed refresh also goes on, with consent off.
 */
package app.consent;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.solrovex.m3uplayeriptv.ui.SplashActivity;

import app.ads.AdManager;

import java.net.MalformedURLException;
import java.net.URL;

public final class SplashConsentInfoListener implements ConsentInfoUpdateListener {
    public final SplashActivity activity;

    public SplashConsentInfoListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity.getBaseContext());
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
            // The loading flag is set only on the in-region path.
            AdManager.loading = true;
            int ordinal = consentStatus.ordinal();
            // This branch returns early because SplashConsentFormListener calls downloadPlaylist
            // when the form closes or fails to load.
            if (ordinal == 0) {
                // No consent yet: load the consent form with the privacy policy link
                URL privacyUrl = null;
                // If the URL cannot be built, privacyUrl stays null and the builder receives null.
                try {
                    privacyUrl = new URL("https://privacy.example/policy");
                } catch (MalformedURLException e) {
                    // the URL is a constant, the form is built without it otherwise
                }
                ConsentForm.Builder builder = new ConsentForm.Builder(activity, privacyUrl);
                builder.withListener(new SplashConsentFormListener(activity));
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();
                (activity.consentForm = builder.build()).load();
                return;
            } else if (ordinal == 1) {
                AdManager.consentGiven = false;
                activity.downloadPlaylist();
                return;
            } else if (ordinal != 2) {
                return;
            } else {
                AdManager.consentGiven = true;
            }
        } else {
            AdManager.consentGiven = true;
        }
        activity.downloadPlaylist();
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // A failed status update records no consent; the splash screen still goes on.
        AdManager.consentGiven = false;
        activity.downloadPlaylist();
    }
}
