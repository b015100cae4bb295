// Stand-in: the consent SDK's ConsentForm and its Builder. With no network, load() succeeds at
// once; show() opens a plain two-choice dialog (personalised or not) and reports the choice,
// which ConsentInformation keeps.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    private final Builder builder;
    public AlertDialog dialog;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form. */
    public void load() {
        // load() reports success at once without fetching anything, whereas the consent SDK's form
        // loads its page and can report onConsentFormError.
        if (builder.listener != null) builder.listener.onConsentFormLoaded();
    }

    /** Shows the form. */
    public void show() {
        // show() here needs no prior load(), unlike the SDK, which reports an error through the
        // listener when the form has not loaded.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setTitle("Ads and your data")
                .setMessage(builder.privacyUrl != null ? "Privacy policy: " + builder.privacyUrl : null)
                .setCancelable(false);
        if (builder.personalized) {
            dialogBuilder.setPositiveButton("Personalised ads", (d, which) -> close(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalized) {
            dialogBuilder.setNegativeButton("Non-personalised ads", (d, which) -> close(ConsentStatus.NON_PERSONALIZED));
        }
        dialog = dialogBuilder.show();
        if (builder.listener != null) builder.listener.onConsentFormOpened();
    }

    private void close(ConsentStatus status) {
        ConsentInformation.getInstance(builder.context).setConsentStatus(status);
        if (builder.listener != null) builder.listener.onConsentFormClosed(status, false);
    }

    public static final class Builder {
        final Context context;
        final URL privacyUrl;
        ConsentFormListener listener;
        boolean personalized;
        boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalised ads. */
        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        /** Offers non-personalised ads. */
        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
