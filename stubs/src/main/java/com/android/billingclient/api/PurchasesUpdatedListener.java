// Stand-in for Play Billing's PurchasesUpdatedListener (not the real SDK). A Java interface with a
// java.util.List parameter, so Kotlin overrides may declare List<Purchase>? or MutableList<Purchase>?.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
