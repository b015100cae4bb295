// Stand-in: the consent SDK's ConsentInformation. With no network it answers that consent is
// asked, with the status last picked (kept in the app's preferences; UNKNOWN until one is).
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** The consent information of the application (its state lives in the preferences). */
    public static ConsentInformation getInstance(Context context) {
        // A new object on every call; the SDK returns one shared instance.
        return new ConsentInformation(context);
    }

    /** With no network the request location is taken as one where consent is asked. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    /** Answers the listener at once with the status last picked. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(getConsentStatus());
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).apply();
    }
}
