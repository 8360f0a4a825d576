// Stand-in for Play Billing's SkuDetails (old API, not the real SDK): the SKU id and its type.
package com.android.billingclient.api;

public final class SkuDetails {

    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "SkuDetails{sku=" + sku + ", type=" + type + "}";
    }
}
