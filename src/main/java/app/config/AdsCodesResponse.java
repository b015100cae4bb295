/*
 * Maps the JSON envelope whose response key holds an AdsCodes object and whose status key holds a
 * status string.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class AdsCodesResponse {
    @com.google.gson.annotations.SerializedName("response")
    private AdsCodes codes;
    @com.google.gson.annotations.SerializedName("status")
    private String status;

    /**
     * Returns null when the response key is absent or null in the JSON.
     */
    public final AdsCodes getCodes() {
        return this.codes;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdsCodesResponse) {
                AdsCodesResponse adsCodesResponse = (AdsCodesResponse) obj;
                // codes is compared through AdsCodes.equals, so two responses match only when the
                // status and all five ad ids are equal.
                if (Intrinsics.areEqual(this.status, adsCodesResponse.status) && Intrinsics.areEqual(this.codes, adsCodesResponse.codes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.status;
        int codesHash = 0;
        // The result is the status hash times 31 plus the AdsCodes hash, each 0 when null, so both
        // fields null gives 0.
        int result = (str != null ? str.hashCode() : 0) * 31;
        AdsCodes adsCodes = this.codes;
        if (adsCodes != null) {
            codesHash = adsCodes.hashCode();
        }
        return result + codesHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AdsCodesResponse(status=");
        builder.append(this.status);
        builder.append(", codes=");
        builder.append(this.codes);
        builder.append(")");
        return builder.toString();
    }
}
