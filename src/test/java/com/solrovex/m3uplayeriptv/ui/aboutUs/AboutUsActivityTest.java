/*
 * Opens the about screen the way a user does, from the main screen's drawer footer, and checks its
 * terms link, banner, up navigation and consent entry. Before each test AdManager's static request
 * and consent flag are cleared and a config with only a banner code is applied. The open helper
 * writes its flag into AdManager.loading, and the two tests show that flag hiding or showing the
 * consent card. The consent test accepts and then declines, and checks the stored status and the
 * rebuilt request after each choice.
 */
package com.solrovex.m3uplayeriptv.ui.aboutUs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.solrovex.m3uplayeriptv.R;
import com.solrovex.m3uplayeriptv.ui.main.MainActivity;

import app.ads.AdManager;
import app.ads.AdManagerTest;
import app.core.ContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void codes() {
        // AdManager keeps these as static fields that outlive a test, so they are cleared before
        // the config is applied.
        AdManager.adRequest = null;
        AdManager.consentGiven = false;
        AdManager.instance.setConfig(AdManagerTest.codes("{banner:'b'}"), Robolectric.buildActivity(android.app.Activity.class).get());
    }

    /** The drawer's sticky item tagged so, as the user taps it. */
    static View item(View view, String tag) {
        // Depth-first search: a view matches when its tag is an IDrawerItem whose own tag equals
        // tag. Children are tried in order, the first match wins, and null comes back when none
        // matches.
        if (view.getTag() instanceof IDrawerItem && tag.equals(((IDrawerItem<?, ?>) view.getTag()).getTag())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = item(((ViewGroup) view).getChildAt(i), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the about screen from the main screen's drawer. */
    private AboutUsActivity open(boolean consentApplies) {
        AdManager.loading = consentApplies;
        Robolectric.setupContentProvider(ContextProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records an intent on the shadow. The next line reads it, and the about
        // screen is built from that intent, so whatever the main screen puts in it reaches
        // AboutUsActivity.
        item(main.drawerMenu.baseActivity.getStickyFooter(), "contact_us").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
    }

    @Test
    public void termsLinkOpensThePolicyAndUpGoesBack() {
        AboutUsActivity activity = open(false);
        activity.findViewById(R.id.tos_title).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/policies", intent.getData().toString());

        // One child in the adView layout means a banner view was added for the banner code set in
        // codes().
        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.adView)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.cv_consent).getVisibility());
        // onSupportNavigateUp returns true and finishes the activity, returning to the screen
        // below.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentEntryShowsTheFormAndKeepsTheChoice() {
        AboutUsActivity activity = open(true);
        // With AdManager.loading true the consent card is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_consent).getVisibility());
        activity.findViewById(R.id.consent_title).performClick();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog click before the flag, request
        // and stored status are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(AdManager.consentGiven);
        // The rebuilt request is personalised: no "npa" extras.
        assertTrue(AdManager.adRequest.a.a.isEmpty());
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(activity).getConsentStatus());

        // A second tap reopens the form, and declining must undo the earlier acceptance.
        activity.findViewById(R.id.consent_title).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(AdManager.consentGiven);
        // After declining, the request's first extras bundle carries npa set to "1" and
        // consentGiven is false again.
        assertEquals("1", AdManager.adRequest.a.a.values().iterator().next().getString("npa"));
    }
}
