// Stand-in: the consent SDK's ConsentStatus. Callers branch on the ordinals in this order.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
