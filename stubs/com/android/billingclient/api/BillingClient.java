package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing client (not served on Maven Central). It connects at once, knows no
 * purchases and answers every purchase flow with BILLING_UNAVAILABLE, so the user always stays unpaid.
 * Only a test's own call to {@link #setPurchasesForTest} can make it report a purchase.
 */
public class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    private static List<String> purchasesForTest = new ArrayList<>();

    public interface StateListener {
        void onBillingSetupFinished(int responseCode);
    }

    public interface PurchasesListener {
        void onPurchasesUpdated(int responseCode, List<String> productIds);
    }

    private final PurchasesListener listener;
    private boolean ready;

    public BillingClient(Context context, PurchasesListener listener) {
        this.listener = listener;
    }

    public static void setPurchasesForTest(List<String> productIds) {
        purchasesForTest = new ArrayList<>(productIds);
    }

    public void startConnection(StateListener stateListener) {
        ready = true;
        // The setup callback runs at once, inside startConnection, whereas the Play Billing
        // library reports setup later, asynchronously.
        stateListener.onBillingSetupFinished(OK);
    }

    public boolean isReady() {
        return ready;
    }

    /** The product ids that the user owns. */
    public List<String> queryPurchases() {
        return new ArrayList<>(purchasesForTest);
    }

    public int launchBillingFlow(Activity activity, String productId) {
        listener.onPurchasesUpdated(BILLING_UNAVAILABLE, new ArrayList<>());
        return BILLING_UNAVAILABLE;
    }

    public void endConnection() {
        ready = false;
    }
}
