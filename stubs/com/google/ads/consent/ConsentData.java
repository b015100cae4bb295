// Stand-in: the consent SDK's stored consent data. With no network the request location is taken
// as one where consent is asked.
package com.google.ads.consent;

public final class ConsentData {
    /** Whether the request comes from where consent must be asked (in the EEA or unknown). */
    public boolean g() {
        return true;
    }
}
