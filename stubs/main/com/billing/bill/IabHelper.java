/*
 * A purchase runs as launchPurchaseFlow, then the activity's result passed to
 * handleActivityResult, which pays once per markPaid and adds to the static owned map that
 * inventory queries copy and consumes remove from.
 */
package com.billing.bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the in-app billing helper; no store is reached. Setup succeeds, and the store's
 * purchase screen is an activity started for a result. A purchase answers unpaid unless a test's
 * own call to markPaid marked its SKU paid. The purchases owned and not consumed are kept here;
 * a test's own call to giveOwned hands the player one.
 */
public class IabHelper {
    public static final String ACTION_PURCHASE = "com.billing.bill.PURCHASE";

    static final Set<String> sPaid = new HashSet<String>();
    static final Map<String, Purchase> sOwned = new HashMap<String, Purchase>();
    static int sOrders;

    final Handler mMainHandler = new Handler(Looper.getMainLooper());
    boolean mDebugLog;
    int mRequestCode = -1;
    String mSku;
    String mPayload;
    OnIabPurchaseFinishedListener mPurchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Both arguments are ignored, so no purchase signature is checked against the key.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public static void markPaid(String sku) {
        sPaid.add(sku);
    }

    public static void giveOwned(String sku) {
        sOwned.put(sku, new Purchase(sku, "order-" + (++sOrders), ""));
    }

    public static boolean owns(String sku) {
        return sOwned.containsKey(sku);
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // The listener runs at once on the caller's thread, with no billing service bound.
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String payload) {
        mSku = sku;
        mRequestCode = requestCode;
        mPurchaseListener = listener;
        mPayload = payload;
        act.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra("sku", sku), requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode) {
            return false;
        }
        mRequestCode = -1;
        if (mDebugLog) {
            Log.d("IabHelper", "Purchase screen answered " + resultCode + " for " + mSku);
        }
        if (resultCode != Activity.RESULT_OK) {
            mPurchaseListener.onIabPurchaseFinished(new IabResult(1, "User cancelled."), null);
        } else if (!sPaid.remove(mSku)) {
            mPurchaseListener.onIabPurchaseFinished(new IabResult(6, "Not paid: " + mSku), null);
        } else {
            Purchase purchase = new Purchase(mSku, "order-" + (++sOrders), mPayload);
            sOwned.put(mSku, purchase);
            mPurchaseListener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
        }
        return true;
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        mMainHandler.post(() -> listener.onQueryInventoryFinished(
                new IabResult(0, "Inventory refresh successful."), new Inventory(sOwned)));
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        mMainHandler.post(() -> listener.onConsumeFinished(purchase, sOwned.remove(purchase.getSku()) != null
                ? new IabResult(0, "Consumed " + purchase.getSku())
                : new IabResult(8, "Not owned: " + purchase.getSku())));
    }

    public void dispose() {
        mRequestCode = -1;
        mPurchaseListener = null;
    }
}
