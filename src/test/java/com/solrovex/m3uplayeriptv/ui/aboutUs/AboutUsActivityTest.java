package com.solrovex.m3uplayeriptv.ui.aboutUs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.solrovex.m3uplayeriptv.R;

import app.ads.AdManager;
import app.ads.AdManagerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutUsActivityTest {

    @Before
    public void codes() {
        AdManager.adRequest = null;
        AdManager.consentGiven = false;
        AdManager.instance.setConfig(AdManagerTest.codes("{banner:'b'}"), Robolectric.buildActivity(android.app.Activity.class).get());
    }

    private AboutUsActivity open(boolean consentApplies) {
        AdManager.loading = consentApplies;
        ActivityController<AboutUsActivity> controller = Robolectric.buildActivity(AboutUsActivity.class);
        // The app's Hilt graph is not built here; nothing is injected into this screen.
        controller.get().injected = true;
        // The screen brings its own toolbar; AppTheme still has a window action bar.
        return controller.setup().get();
    }

    @Test
    public void termsLinkOpensThePolicyAndUpGoesBack() {
        AboutUsActivity activity = open(false);
        activity.findViewById(R.id.tos_title).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/policies", intent.getData().toString());

        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.adView)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.cv_consent).getVisibility());
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentEntryShowsTheFormAndKeepsTheChoice() {
        AboutUsActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_consent).getVisibility());
        activity.findViewById(R.id.consent_title).performClick();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(AdManager.consentGiven);
        // The rebuilt request is personalised: no "npa" extras.
        assertTrue(AdManager.adRequest.a.a.isEmpty());
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.d(activity).getConsentStatus());

        activity.findViewById(R.id.consent_title).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(AdManager.consentGiven);
        assertEquals("1", AdManager.adRequest.a.a.values().iterator().next().getString("npa"));
    }
}
