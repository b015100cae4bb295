// Stand-in: the consent SDK's ConsentInfoUpdateListener: told the status when the consent
// information is updated, or the error when the update fails.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
