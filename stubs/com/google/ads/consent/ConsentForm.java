// Stand-in: the consent SDK's ConsentForm and its Builder. With no network, g() (load) succeeds at
// once; h() (show) opens a plain two-choice dialog (personalised or not) and reports the choice,
// which ConsentInformation keeps.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    private final Builder builder;
    public AlertDialog dialog;

    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
    }

    /** Loads the form. */
    public void g() {
        if (builder.listener != null) builder.listener.c();
    }

    /** Shows the form. */
    public void h() {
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
        if (builder.listener != null) builder.listener.d();
    }

    private void close(ConsentStatus status) {
        ConsentInformation.d(builder.context).setConsentStatus(status);
        if (builder.listener != null) builder.listener.a(status, false);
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

        public Builder g(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalised ads. */
        public Builder i() {
            personalized = true;
            return this;
        }

        /** Offers non-personalised ads. */
        public Builder h() {
            nonPersonalized = true;
            return this;
        }
    }
}
