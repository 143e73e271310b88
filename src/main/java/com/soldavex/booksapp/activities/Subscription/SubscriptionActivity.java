/*
 * Sells the subscription through Google Play Billing and turns on premium when it is bought. The
 * subscribe button connects the BillingClient, and a successful setup queries the one product
 * named by R.string.subscription_product_id. The first product returned starts the purchase flow
 * with its first offer. Play reports the outcome to purchasesUpdatedListener, which sets the
 * static ConnectionClass flags, acknowledges new purchases and closes the screen. A failed setup
 * or query shows a message dialog instead, and onDestroy ends the connection.
 */
package com.soldavex.booksapp.activities.Subscription;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.Utils;

import jalvivo.mishkatsharifbangla.offline.R;
import jalvivo.mishkatsharifbangla.offline.databinding.ContentSubscriptionBinding;

import java.util.Collections;
import java.util.List;

public class SubscriptionActivity extends AppCompatActivity {

    /**
     * Built once in onCreate and used by every later step; the listener it is given already exists
     * then, because field initialisers run before onCreate.
     */
    private BillingClient billingClient;
    private String LOGS = "Payments";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentSubscriptionBinding binding = ContentSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The library requires enablePendingPurchases; a pending purchase then reaches the
        // listener in a state other than PURCHASED and is passed over.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        binding.close.setOnClickListener(view -> finish());
        // Each tap starts a fresh connection, so a second tap repeats the whole chain of setup,
        // query and purchase.
        binding.subscribeNowBtn.setOnClickListener(view -> startConnection());
    }

    private void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails();
                } else {
                    showBillingUnavailable();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; no retry is made here, and the next tap connects again.
                Log.d(LOGS, "SERVICE_DISCONNECTED");
            }
        });
    }

    /**
     * Asks for one subscription product; an OK answer with zero products is handled like a
     * failure.
     */
    private void queryProductDetails() {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(getString(R.string.subscription_product_id))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
                launchPurchaseFlow(productDetailsList.get(0));
            } else {
                showBillingUnavailable();
            }
        });
    }

    /**
     * Buys the product with the token of its first subscription offer. runOnUiThread runs the
     * launch directly when already on the UI thread, and otherwise posts it there.
     */
    private void launchPurchaseFlow(ProductDetails productDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build()))
                .build();
        runOnUiThread(() -> billingClient.launchBillingFlow(this, billingFlowParams));
    }

    /**
     * runOnUiThread brings the dialog onto the UI thread whichever billing callback calls this.
     */
    private void showBillingUnavailable() {
        runOnUiThread(() -> Utils.generalMessage(this, getString(R.string.billing_unavailable_title),
                getString(R.string.billing_unavailable_desc)));
    }

    /**
     * For each PURCHASED entry in an OK result, premium is set and the lock cleared. Only
     * purchases not yet acknowledged are acknowledged, since Play refunds purchases left
     * unacknowledged. Canceled or failed results only log their response code.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        ConnectionClass.premium = true;
                        ConnectionClass.locked = false;
                        if (!purchase.isAcknowledged()) {
                            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken()).build(),
                                    result -> Log.d(LOGS, "Acknowledged " + result.getResponseCode()));
                        }
                    }
                }
                // Checked after the loop, so one toast and one finish follow however many
                // purchases were handled.
                if (ConnectionClass.premium) {
                    Toast.makeText(SubscriptionActivity.this, getString(R.string.subscribed), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Log.d(LOGS, "Purchase result " + billingResult.getResponseCode());
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection opened by startConnection; the client is not used after this.
        billingClient.endConnection();
    }
}
