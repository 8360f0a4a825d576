// Stand-in for Play Billing's ProductDetailsResponseListener (not the real SDK). A Java interface
// with a java.util.List parameter, so a Kotlin lambda may declare MutableList<ProductDetails>.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
