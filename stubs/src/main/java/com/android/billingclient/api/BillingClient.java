// Stand-in for Play Billing's BillingClient (not the real SDK): an offline client that always
// answers "unpaid". startConnection reports OK; product / SKU queries answer OK with one entry per
// requested id, sorted by product id (as the app's panels expect); the purchase history is always
// empty; launchBillingFlow logs what it would sell (tag "BillingClient") and reports USER_CANCELED
// (to its caller and, posted on the main looper, to the PurchasesUpdatedListener) so nothing is
// ever bought; consumeAsync answers OK with the token.
// Every listener is called on the main looper, after the calling method has returned.
// There is no switch that makes it answer "paid": tests construct paid purchases and hand them to
// the app's PurchasesUpdatedListener (see Purchase).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        BillingResult result = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    public void endConnection() {
        connected = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!connected) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku, params.getSkuType()));
        }
        details.sort(Comparator.comparing(SkuDetails::getSku));
        BillingResult result = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> listener.onSkuDetailsResponse(result, details));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!connected) {
            mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        details.sort(Comparator.comparing(ProductDetails::getProductId));
        BillingResult result = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> listener.onProductDetailsResponse(result, details));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        BillingResult result = connected ? result(BillingResponseCode.OK, "") : disconnected();
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(result, new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.d("BillingClient", "launchBillingFlow " + params);
        BillingResult result = connected
                ? result(BillingResponseCode.USER_CANCELED, "Purchase canceled (billing stand-in never sells).")
                : disconnected();
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
        return result;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = connected ? result(BillingResponseCode.OK, "") : disconnected();
        String token = params.getPurchaseToken();
        mainHandler.post(() -> listener.onConsumeResponse(result, token));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not connected; call startConnection first.");
    }
}
