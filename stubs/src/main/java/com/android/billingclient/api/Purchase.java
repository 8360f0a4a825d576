// Stand-in for Play Billing's Purchase (not the real SDK). The billing stand-in never creates one:
// tests construct paid purchases and hand them to the app's PurchasesUpdatedListener, e.g.
//   new Purchase("golden_credit_bundle2", Purchase.PurchaseState.PURCHASED, "token-1")
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String productId;
    private final int purchaseState;
    private final String purchaseToken;

    public Purchase(String productId, int purchaseState, String purchaseToken) {
        this.productId = productId;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase{product=" + productId + ", state=" + purchaseState + ", token=" + purchaseToken + "}";
    }
}
