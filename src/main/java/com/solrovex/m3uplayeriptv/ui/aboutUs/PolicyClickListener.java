/*
 * One click listener class serves both About rows and picks its action by type. Type 0 opens the
 * policy page through a VIEW intent. Type 1 builds and loads a consent form that offers both
 * personalized and non-personalized ads and stores it on the activity. In both cases target is
 * cast to AboutUsActivity, so it must be that activity.
 */
package com.solrovex.m3uplayeriptv.ui.aboutUs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.aboutus.AboutUsConsentFormListener;

import com.google.ads.consent.ConsentForm;

import java.net.MalformedURLException;
import java.net.URL;

public final class PolicyClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        URL privacyUrl = null;
        switch(type){
            case 0:{
                Context context = (AboutUsActivity)target;

                Uri uri = Uri.parse("https://privacy.example/policies");
                Intent intent = new Intent("android.intent.action.VIEW", uri);

                try {
                    // If no installed app can handle the link, the exception is printed and the
                    // click has no other effect.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }

                return ;
            }
            case 1:{
                AboutUsActivity _this = (AboutUsActivity)target;
                int DEFAULT_ID = AboutUsActivity.DEFAULT_ID;

                try{
                    // If parsing failed, privacyUrl would stay null when it reaches the builder.
                    privacyUrl = new URL("https://privacy.example/policies");
                } catch (MalformedURLException ignored) {
                }
                ConsentForm.Builder builder = new ConsentForm.Builder(_this, privacyUrl);
                builder.withListener(new AboutUsConsentFormListener(_this));
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();
                ConsentForm form = builder.build();
                // The form is stored on the activity before load(), so the activity holds a
                // reference while the form loads.
                _this.consentForm = form;
                form.load();
                return;
            }
            default:
                // Any type other than 0 or 1 ends in a NullPointerException, because throwing null
                // raises one.
                throw null;
        }
    }

    public PolicyClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
