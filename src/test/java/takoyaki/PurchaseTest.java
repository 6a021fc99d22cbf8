/*
 * Runs each purchase from the engine call to the store's answer. The call starts actPurchaseAND,
 * whose setup opens the purchase screen for a result; answer feeds that screen a result code and
 * reads the result actPurchaseAND finishes with. IabHelper's test controls mark a SKU paid or
 * already owned. A paid purchase must give the engine exactly one reward call and leave the SKU
 * consumed; an unpaid or cancelled one shows an error dialog and rewards nothing.
 */
package takoyaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.billing.bill.IabHelper;
import com.seltenia.JniObject;
import com.seltenia.takoyakiActionPay.data.PurchaseData;
import com.seltenia.takoyakiActionPay.data.actPurchaseAND;

import engine.ShadowJniObject;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class PurchaseTest extends GameTest {
    /** The engine's call starts actPurchaseAND, whose setup opens the store's purchase screen. */
    actPurchaseAND buy(Runnable engineCall) throws InterruptedException {
        fromEngine(engineCall);
        // started() is the intent the engine call produced, so actPurchaseAND is built with what
        // the launcher activity asked for.
        return Robolectric.buildActivity(actPurchaseAND.class, started()).setup().get();
    }

    /** The purchase screen answers; returns the result that actPurchaseAND ends with. */
    static int answer(actPurchaseAND purchase, int resultCode) {
        ShadowActivity shadow = shadowOf(purchase);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, new Intent());
        // Lets work posted while the result is handled run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(purchase.isFinishing());
        return shadow.getResultCode();
    }

    void paid(Runnable engineCall, int item, String engineHears) throws InterruptedException {
        String sku = PurchaseData.ITEM_CODE_GOOGLE[item];
        IabHelper.markPaid(sku);
        actPurchaseAND purchase = buy(engineCall);
        // Cleared just before answering, so calls made while launching stay out of the comparison.
        ShadowJniObject.calls.clear();
        assertEquals(Activity.RESULT_OK, answer(purchase, Activity.RESULT_OK));
        assertEquals(Collections.singletonList(engineHears), ShadowJniObject.calls);
        assertFalse(IabHelper.owns(sku));
    }

    @Test
    public void paidPurchasesReachTheEngineAndAreConsumed() throws Exception {
        // The item index passed to paid is the same number the engine call carries, so each SKU
        // comes from ITEM_CODE_GOOGLE at that index.
        paid(() -> JniObject.doGoldPurchase(1), 1, "saveGold(1)");
        paid(() -> JniObject.doGoldPurchase(4), 4, "saveGold(4)");
        paid(() -> JniObject.doHeartPurchase(0), 6, "okHeart(6)");
        paid(() -> JniObject.doGoodChoice(0), 7, "okGookChoice(0)");
    }

    @Test
    public void unpaidOrCancelledPurchasesShowTheErrorAndGiveNothing() throws Exception {
        // RESULT_OK without a paid mark fails like a cancel: result 0, the error dialog, and no
        // engine call.
        for (int resultCode : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            actPurchaseAND purchase = buy(() -> JniObject.doGoldPurchase(2));
            ShadowJniObject.calls.clear();
            assertEquals(0, answer(purchase, resultCode));
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                    .startsWith("Error: Error purchasing"));
            assertEquals(Collections.emptyList(), ShadowJniObject.calls);
        }
    }

    @Test
    public void anOwnedPurchaseOfTheItemIsConsumedAtSetup() throws Exception {
        String sku = PurchaseData.ITEM_CODE_GOOGLE[5];
        IabHelper.giveOwned(sku);
        // Setup alone must consume an item that is already owned; no answer is given.
        buy(() -> JniObject.doGoldPurchase(5));
        assertFalse(IabHelper.owns(sku));
    }

    @Test
    public void phoneNumberFallsBackToTheDeviceId() {
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = game.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("358240051111110");
        shadowOf(telephony).setLine1Number("01012345678");
        assertEquals("01012345678", actPurchaseAND.getPhoneNumber2(game));
        // An empty line number makes getPhoneNumber2 fall back to the device id.
        shadowOf(telephony).setLine1Number("");
        assertEquals("358240051111110", actPurchaseAND.getPhoneNumber2(game));
    }
}
