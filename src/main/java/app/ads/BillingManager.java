/*
 * Keeps an IS_PREMIUM flag in Preferences in step with the billing client. Once the connection
 * callback reports OK, the flag is set from the owned purchases, and each purchase update sets it
 * again from the product ids it returns. Only OK responses write the flag; any other code leaves
 * the stored value as it was.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;

import java.util.List;

import app.pdf.util.Preferences;

/**
 * Connects to the billing service and keeps IS_PREMIUM equal to whether the user owns the premium
 * product. DocUtils.isPremium reads that flag.
 */
public class BillingManager implements BillingClient.PurchasesListener {
    public static final String PREMIUM_PRODUCT = "premium";
    private final Preferences preferences;
    private final BillingClient billingClient;

    public BillingManager(Context context) {
        preferences = new Preferences(context);
        billingClient = new BillingClient(context, this);
    }

    public void connectBilling() {
        billingClient.startConnection(responseCode -> {
            if (responseCode == BillingClient.OK) {
                preferences.putBoolean2("IS_PREMIUM", billingClient.queryPurchases().contains(PREMIUM_PRODUCT));
            }
        });
    }

    /** Starts the purchase of the premium product; the answer comes to onPurchasesUpdated. */
    public int buyPremium(Activity activity) {
        return billingClient.launchBillingFlow(activity, PREMIUM_PRODUCT);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<String> productIds) {
        if (responseCode == BillingClient.OK) {
            // An OK update without the premium id writes false, so the flag can be turned off here
            // as well as on.
            preferences.putBoolean2("IS_PREMIUM", productIds.contains(PREMIUM_PRODUCT));
        }
    }
}
