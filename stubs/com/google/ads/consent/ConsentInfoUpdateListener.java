// Stand-in: the consent SDK's ConsentInfoUpdateListener: b(status) when the consent information
// is updated, a(error) when the update fails.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void b(ConsentStatus consentStatus);

    void a(String errorDescription);
}
