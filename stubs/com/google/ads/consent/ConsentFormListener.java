// Stand-in: the consent SDK's ConsentFormListener: c() loaded, d() opened, a(status, adFree)
// closed with the choice, b(error) failed to load.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void c() {
    }

    public void d() {
    }

    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void b(String errorDescription) {
    }
}
