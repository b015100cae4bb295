/*
 * Holds five ad unit ids read from a JSON object with the keys banner, interstitial, native, pub
 * and reward, and gives value equality, hashing and a readable dump over all five.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class AdsCodes {

    /**
     * No constructor or setter assigns these fields, so Gson fills them by reflection, and a key
     * missing from the JSON leaves its field null.
     */
    @com.google.gson.annotations.SerializedName("banner")
    private String bannerId;

    @com.google.gson.annotations.SerializedName("interstitial")
    private String interstitialId;

    @com.google.gson.annotations.SerializedName("native")
    private String nativeId;

    @com.google.gson.annotations.SerializedName("pub")
    private String pub;

    @com.google.gson.annotations.SerializedName("reward")
    private String rewardId;

    public final String getBannerId() {
        return this.bannerId;
    }

    public final String getInterstitialId() {
        return this.interstitialId;
    }

    public final String getNativeId() {
        return this.nativeId;
    }

    public final String getPub() {
        return this.pub;
    }

    public final String getRewardId() {
        return this.rewardId;
    }

    @Override
    public boolean equals(Object obj) {
        // Intrinsics.areEqual treats two nulls as equal, so two instances that both lack the same
        // keys still match.
        if (this != obj) {
            if (obj instanceof AdsCodes) {
                AdsCodes adsCodes = (AdsCodes) obj;
                if (Intrinsics.areEqual(this.bannerId, adsCodes.bannerId) && Intrinsics.areEqual(this.interstitialId, adsCodes.interstitialId) && Intrinsics.areEqual(this.nativeId, adsCodes.nativeId) && Intrinsics.areEqual(this.rewardId, adsCodes.rewardId) && Intrinsics.areEqual(this.pub, adsCodes.pub)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.bannerId;
        int pubHash = 0;
        // Uses a 31-multiplier hash in the order bannerId, interstitialId, nativeId, rewardId,
        // pub, with null counting as 0. For example, bannerId "a" (hash 97) with the rest null
        // gives 97 × 31^4 = 89,581,537.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.interstitialId;
        int result2 = ((result + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.nativeId != null ? this.nativeId.hashCode() : 0);
        String str3 = this.rewardId;
        int result3 = ((result2 * 31) + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.pub;
        if (str4 != null) {
            pubHash = str4.hashCode();
        }
        return result3 + pubHash;
    }

    @Override
    public String toString() {
        // Fields are printed in the order bannerId, interstitialId, nativeId, rewardId, pub, which
        // differs from their declaration order.
        StringBuilder builder = new StringBuilder("AdsCodes(bannerId=");
        builder.append(this.bannerId);
        builder.append(", interstitialId=");
        builder.append(this.interstitialId);
        builder.append(", nativeId=");
        builder.append(this.nativeId);
        builder.append(", rewardId=");
        builder.append(this.rewardId);
        builder.append(", pub=");
        builder.append(this.pub);
        builder.append(")");
        return builder.toString();
    }
}
