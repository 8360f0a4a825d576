// Stand-in for Play Billing's PurchaseHistoryRecord (not the real SDK). The billing stand-in's
// purchase history is always empty, so it never hands one out.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseHistoryRecord {

    private final List<String> skus;

    PurchaseHistoryRecord(List<String> skus) {
        this.skus = new ArrayList<>(skus);
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(skus);
    }
}
