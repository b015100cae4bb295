/*
 * About screen. It sets up the toolbar with an up arrow, shows a banner ad and wires two text rows
 * to PolicyClickListener: one opens the policy page and the other opens the ad consent form. The
 * consent row is clickable only when AdManager.loading is true; otherwise its whole card is
 * hidden.
 */
package com.solrovex.m3uplayeriptv.ui.aboutUs;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.ads.AdManager;
import app.aboutus.BaseAboutUsActivity;

import com.google.ads.consent.ConsentForm;
import com.solrovex.m3uplayeriptv.R;

public final class AboutUsActivity extends BaseAboutUsActivity {
    /**
     * Set by PolicyClickListener to the form it builds and loads. It is null until the consent row
     * is clicked.
     */
    public ConsentForm consentForm;
    public static final int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.findViewById(R.id.about_us_toolbar);
        this.setSupportActionBar((Toolbar)view);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        view = this.findViewById(R.id.adView);
        RelativeLayout binding = (RelativeLayout)view;
        AdManager.showBanner(this, binding);
        TextView tosTitle = (TextView)this.findViewById(R.id.tos_title);
        // Type 0 selects the policy-page action in PolicyClickListener, and type 1 below selects
        // the consent form.
        tosTitle.setOnClickListener(new PolicyClickListener(0,this));

        TextView consentTitle = (TextView)this.findViewById(R.id.consent_title);
        if(AdManager.loading){
            consentTitle.setOnClickListener(new PolicyClickListener(1,this));
        }else{
            view = this.findViewById(R.id.cv_consent);
            CardView v = (CardView)view;
            // 8 is View.GONE, so the consent card takes no space in the layout.
            v.setVisibility(8);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the back-press dispatcher, so it acts like the system back
        // action. Returning true marks it as handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
