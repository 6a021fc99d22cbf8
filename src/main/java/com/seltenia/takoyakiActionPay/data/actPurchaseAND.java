/*
 * Runs one in-app purchase each time it is launched. onCreate sets up the billing helper, and once
 * setup succeeds it queries the inventory and then starts the purchase flow for the SKU picked by
 * PurchaseData's purchase number. The purchase listener consumes the bought item so it can be
 * bought again and records success in bBuyItem. onActivityResult hands the billing result to the
 * helper and, if the helper handled it, grants the reward through JniObject, sets RESULT_OK or
 * RESULT_CANCELED and finishes. Failures in any step are shown as alert dialogs.
 */
package com.seltenia.takoyakiActionPay.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.billing.bill.IabHelper;
import com.billing.bill.IabResult;
import com.billing.bill.Inventory;
import com.billing.bill.Purchase;
import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;
import com.seltenia.JniObject;

import java.lang.reflect.Method;

public class actPurchaseAND extends Activity {
    static final String TAG = "Suda";

    IabHelper mHelper;

    // (arbitrary) request code for the purchase flow
    static final int RC_REQUEST = 10001;

    /**
     * Static, so it keeps the last chosen SKU across instances; BuyItem sets it before the flow
     * starts, and both the inventory and purchase listeners compare against it.
     */
    static String SKU_ID = "";
    String mOrderId;

    /**
     * Set true only when a purchase of SKU_ID comes back successful; a failed purchase clears it,
     * and onActivityResult uses it to choose between granting the reward and reporting a cancel.
     */
    private boolean bBuyItem = false;

    // 리소스 얻어오기
    @Override
    public Resources getResources() {
        Resources mResources;

        try {
            // getBaseContext메서드를 호출하기위해 java reflect 이용
            Method getBaseContext = getClass().getMethod("getBaseContext");
            // 호출
            Context mContext = (Context) getBaseContext.invoke(this);
            mResources = mContext.getResources();
        }
        // 예외 발생시
        catch (Exception e) {
            e.printStackTrace();

            // 기존 방식으로 리소스 취득
            mResources = super.getResources();
        }

        // 리소스 리턴
        return mResources;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with showWindow in onResume, so the PopUtils window is visible only while this
        // activity is in the foreground.
        PopUtils.hideWindow(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PopUtils.showWindow(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PopUtils.xiaozemaliya(this);
        SDKUtils.setUnCaughtHandler(this);

        // The key is handed to IabHelper for signature checks; the check below throws a
        // RuntimeException if the string contains the marker text, which ends onCreate before
        // billing starts.
        String base64EncodedPublicKey="YOUR_BASE64_PUBLIC_KEY";

          if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
             throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
          }

        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(true);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    // On setup failure no purchase is started; the activity stays open behind the
                    // error dialog until the user leaves it.
                    complain("Problem setting up in-app billing: " + result);
                } else {
                    // IAB is fully set up. Now, let's get an inventory of stuff we own.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                    // Runs only after a successful setup, so BuyItem always finds mHelper ready.
                    BuyItem();
                }
            }
        });
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Is it a failure?
            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);
                return;
            }

            // An earlier purchase of the current item that was not consumed yet is consumed now
            Purchase checkPurchase = inventory.getPurchase(SKU_ID);
            if (checkPurchase != null && verifyDeveloperPayload(inventory.getPurchase(SKU_ID))) {
                mHelper.consumeAsync(inventory.getPurchase(SKU_ID), mConsumeFinishedListener);
            }
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // Failures include the user backing out of the flow; clearing bBuyItem makes
            // onActivityResult report RESULT_CANCELED.
            if (result.isFailure()) {
                complain("Error purchasing: " + result);
                bBuyItem = false;
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                complain("Error purchasing. Authenticity verification failed.");
                return;
            }

            // A purchase with a different SKU is neither consumed nor counted, and bBuyItem keeps
            // its previous value.
            if (purchase.getSku().equals(SKU_ID)) {
                bBuyItem = true;
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                mOrderId = purchase.getOrderId();
            }

        }
    };

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            // Nothing is granted here; the reward is given in onActivityResult, independently of
            // when consumption finishes.
            if (result.isSuccess()) {
            } else {
                complain("Error while consuming: " + result);
            }
        }
    };

    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper's billing connection when the activity goes away.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }

    void complain(String message) {
        alert("Error: " + message);
    }

    /**
     * The OK button has no listener, so it only dismisses the dialog.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        bld.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the helper does not recognise the request code the result goes to the default
        // handling and the activity stays open; otherwise this branch relies on bBuyItem having
        // been set by mPurchaseFinishedListener by the time it is read.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            if (bBuyItem) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                // Example: purchase number 3 makes BuyItem request "1200gold_gett_p" and then
                // calls JniObject.saveGold(3) here. Numbers 1 to 5 go to saveGold with the same
                // number, 6 to okHeart(6) and 7 to okGookChoice(0); any other number grants
                // nothing but still returns RESULT_OK.
                if (PurchaseData.getPurchaseNum() == 1) {                               // 구입
                    JniObject.saveGold(1);
                } else if (PurchaseData.getPurchaseNum() == 2) {
                    JniObject.saveGold(2);
                } else if (PurchaseData.getPurchaseNum() == 3) {
                    JniObject.saveGold(3);
                } else if (PurchaseData.getPurchaseNum() == 4) {
                    JniObject.saveGold(4);
                } else if (PurchaseData.getPurchaseNum() == 5) {
                    JniObject.saveGold(5);
                } else if (PurchaseData.getPurchaseNum() == 6) {
                    JniObject.okHeart(6);
                } else if (PurchaseData.getPurchaseNum() == 7) {
                    JniObject.okGookChoice(0);
                }
            } else { //구매를 중간에 취소한 경우
                Intent intent = new Intent();
                setResult(Activity.RESULT_CANCELED, intent);
            }
            // Reached in both the success and cancel cases, so each launch of this activity
            // handles exactly one purchase attempt.
            finish();
        }
    }

    int idx[] = {5, 4, 3, 2, 1, 1};

    /**
     * Verifies the developer payload of a purchase.
     */
    boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();

        /*
         * TODO: verify that the developer payload of the purchase is correct.
         * It will be the same one that you sent when initiating the purchase.
         *
         * WARNING: Locally generating a random string when starting a purchase
         * and verifying it here might seem like a good approach, but this will
         * fail in the case where the user purchases an item on one device and
         * then uses your app on a different device, because on the other device
         * you will not have access to the random string you originally
         * generated.
         *
         * So a good developer payload has these characteristics:
         *
         * 1. If two different users purchase an item, the payload is different
         * between them, so that one user's purchase can't be replayed to
         * another user.
         *
         * 2. The payload must be such that you can verify it even when the app
         * wasn't the one who initiated the purchase flow (so that items
         * purchased by the user on one device work on other devices owned by
         * the user).
         *
         * Using your own server to store and verify developer payloads across
         * app installations is recommended.
         */
        return true;
    }

    public void BuyItem() {
        // The purchase number indexes ITEM_CODE_GOOGLE directly; a value outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException here, and that exception is not caught below.
        SKU_ID = PurchaseData.ITEM_CODE_GOOGLE[PurchaseData.getPurchaseNum()];

        String payload = "";
        try {
            // A NullPointerException or IllegalStateException from starting the flow is swallowed,
            // leaving the activity open with no dialog and no result.
            mHelper.launchPurchaseFlow(this, SKU_ID, RC_REQUEST,
             mPurchaseFinishedListener, payload);
        } catch (NullPointerException e) {
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Returns the line number when it is non-empty. An empty line number, or any exception from
     * the lookup, falls back to the device ID. When getLine1Number returns null, the result stays
     * the empty string.
     */
    public static String getPhoneNumber2(Context context){

        TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber="";

        try{
            if(tMgr.getLine1Number()!=null){
                phoneNumber= tMgr.getLine1Number();
                if(phoneNumber.length()<=0)
                    phoneNumber = getDeviceId(context);
            }
        }catch(Exception e){
            phoneNumber = getDeviceId(context);
        }

        return phoneNumber;
    }

    /**
     * Adds a fixed per-position offset to each of the first ten bytes, and to the eleventh as well
     * when the number has more than ten characters. The shifted bytes are turned back into a
     * String with the platform default charset.
     */
    private String getPhoneNumber() {
        String sphonenumber = getPhoneNumber2(this);

        byte[] bKTPhone = sphonenumber.getBytes();

        int tmp = 0;

        bKTPhone[tmp++] += 0x21;
        bKTPhone[tmp++] += 0x2F;
        bKTPhone[tmp++] += 0x0F;
        bKTPhone[tmp++] += 0x11;
        bKTPhone[tmp++] += 0x13;
        bKTPhone[tmp++] += 0x15;
        bKTPhone[tmp++] += 0x17;
        bKTPhone[tmp++] += 0x19;
        bKTPhone[tmp++] += 0x1B;
        bKTPhone[tmp++] += 0x1D;
        if (sphonenumber.length() > 10) {
            bKTPhone[tmp++] += 0x1F;
        }

        String phoneno = new String(bKTPhone);

        return phoneno;
    }

    /**
     * Returns whatever TelephonyManager reports as the device ID, which can be null.
     */
    public static String getDeviceId(Context context){
        TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return tMgr.getDeviceId();
    }
}
