/*
 * Shows the premium offer with a buy button and reflects the stored IS_PREMIUM preference.
 */
package net.ralritia.scanner.pro;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;

import app.ads.BillingManager;
import app.pdf.util.DocUtils;

import net.ralritia.scanner.R;

/**
 * The premium screen: buys the premium product through BillingManager, which stores the result
 * under IS_PREMIUM.
 */
public final class InAppActivity extends AppCompatActivity {
    private BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.premium_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        billingManager = new BillingManager(this);
        Button buy = findViewById(R.id.buy_premium);
        buy.setOnClickListener(v -> {
            // Any result other than OK shows the unavailable message. The state is reread
            // afterwards, so the screen changes only if the stored flag is already set.
            if (billingManager.buyPremium(this) != BillingClient.OK) {
                Toast.makeText(this, R.string.billing_unavailable, Toast.LENGTH_LONG).show();
            }
            showState();
        });
        showState();
    }

    private void showState() {
        // Read from the DocUtils preferences on each call; once the flag is true the buy button is
        // disabled, so a second purchase cannot be started here.
        boolean premium = DocUtils.getPrefs(this).getBoolean("IS_PREMIUM", false);
        ((TextView) findViewById(R.id.premium_state)).setText(premium ? R.string.premium_active : R.string.premium_text);
        findViewById(R.id.buy_premium).setEnabled(!premium);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen instead of starting a parent activity.
        finish();
        return true;
    }
}
