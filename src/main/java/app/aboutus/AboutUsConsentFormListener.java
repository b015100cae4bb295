package app.aboutus;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.solrovex.m3uplayeriptv.ui.aboutUs.AboutUsActivity;

import app.ads.AdManager;

/**
 * Consent choices made from the About screen go to AdManager, and a new ad request is built.
 */
public final class AboutUsConsentFormListener extends ConsentFormListener {
    public final AboutUsActivity activity;

    public AboutUsConsentFormListener(AboutUsActivity activity) {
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
    }

    /**
     * Called when the form finishes loading successfully; shows the form.
     */
    @Override
    public void onConsentFormLoaded() {
        ConsentForm consentForm = this.activity.consentForm;
        // The activity must have stored the form before it finishes loading; a null form throws
        // here.
        consentForm.show();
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
        AdManager.consentGiven = (consentStatus == ConsentStatus.PERSONALIZED);
        // The ad request is rebuilt so it reflects the consent just chosen.
        AdManager.instance.buildAdRequest();
    }
}
