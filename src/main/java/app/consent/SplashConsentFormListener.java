package app.consent;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.solrovex.m3uplayeriptv.ui.SplashActivity;

import app.ads.AdManager;

/**
 * Consent choices from the splash form go to AdManager, and the playlist download then continues.
 */
public final class SplashConsentFormListener extends ConsentFormListener {
    public final SplashActivity activity;

    public SplashConsentFormListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the form is opened.
     */
    @Override
    public void onConsentFormOpened() {

    }

    /**
     * Called when the form fails to load, with an errorDescription containing the cause.
     */
    @Override
    public void onConsentFormError(String errorDescription) {
        // A form that fails to load records no consent; startup still reaches the playlist
        // download.
        AdManager.consentGiven = false;
        activity.downloadPlaylist();
    }

    /**
     * Called when the form finishes loading successfully; shows the form.
     */
    @Override
    public void onConsentFormLoaded() {
        ConsentForm consentForm = activity.consentForm;
        // The form is shown only if the activity has already stored it.
        if (consentForm != null) consentForm.show();
    }

    /**
     * Called when the form is closed. At this point, the form's selections should be finalized,
     * and the user returns to the containing activity.
     *
     * @param consentStatus representing the user's choice of publisher and ad provider
     *                      preferences.
     * @param userPrefersAdFree provide the user's response to whether they paid for
     *                          an experience with no ads.
     */
    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Unboxing throws NullPointerException on a null value, before consent is recorded.
        userPrefersAdFree.booleanValue();
        // Only PERSONALIZED counts as consent; any other status clears it, and the download runs
        // either way.
        AdManager.consentGiven = (consentStatus == ConsentStatus.PERSONALIZED);
        activity.downloadPlaylist();
    }
}
