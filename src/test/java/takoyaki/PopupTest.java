/*
 * Raises each engine popup and toast from an engine thread, presses the buttons and checks exactly
 * which engine callback is heard. check opens a fresh popup for each button, so a Yes/No popup is
 * raised twice and a notice once. The exit test also checks that the activity finishes, and the
 * close test that the engine can dismiss the latest popup.
 */
package takoyaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.seltenia.JniObject;

import engine.ShadowJniObject;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PopupTest extends GameTest {
    /** Yes, then No, reach the engine as named ("" for nothing); a notice (no No) has its one button. */
    static void check(Runnable engineCall, String yes, String no) throws InterruptedException {
        // A null No marks a notice, tested through its neutral button alone; otherwise Yes and No
        // are each pressed on a popup of their own.
        int[] buttons = no == null ? new int[] {DialogInterface.BUTTON_NEUTRAL}
                : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        for (int button : buttons) {
            AlertDialog dialog = popup(engineCall);
            // Cleared after the popup opens, so only what the press itself causes is compared.
            ShadowJniObject.calls.clear();
            press(dialog, button);
            String heard = button == DialogInterface.BUTTON_NEGATIVE ? no : yes;
            // An empty expected name means the button must reach the engine with nothing.
            assertEquals(heard.isEmpty() ? Collections.emptyList() : Collections.singletonList(heard), ShadowJniObject.calls);
        }
    }

    @Test
    public void eachPopupAnswersTheEngine() throws Exception {
        check(() -> JniObject.doNoGold(0), "goldShop(0)", "");
        check(() -> JniObject.doNoUpgradeGold(0), "upgradeGoldShop(0)", "");
        check(() -> JniObject.doNoGoldItem(0), "itemShopGoldShop(0)", "");
        check(() -> JniObject.doShopUpgrade(0), "upgradeShop(0)", "");
        check(() -> JniObject.doNoHeart(0), "okHeartPurchase(0)", "noHeartMain(0)");
        check(() -> JniObject.doGameContinue(0), "okGameContinue(0)", "");
        check(() -> JniObject.doTakoLockOpen(4), "okTakoLockOpen(4)", "");
        check(() -> JniObject.doMissionNotOpen(3), "saveMissionOpen(3)", "");
        check(() -> JniObject.doFormalQu(0), "okdoFormal(1)", "okdoFormal(0)");
        check(() -> JniObject.doAviewPopup(0), "aviewOk(1)", "");
        check(() -> JniObject.doNoHeartResult(0), "noHeartMain(0)", null);
        check(() -> JniObject.doPartyEvent(2), "doPopupCheck(2)", null);
        check(() -> JniObject.doNotFormal(0), "", null);
    }

    @Test
    public void exitAsksFirstButSmsExitDoesNot() throws Exception {
        press(popup(() -> JniObject.doExitPopup(0)), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        press(popup(() -> JniObject.doExitPopup(0)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Collections.singletonList("exitGame(0)"), ShadowJniObject.calls);
        assertTrue(game.isFinishing());

        // The first half finished the game, so a fresh launch is needed to try doSmsExit on a live
        // activity; startGame also clears the recorded calls.
        startGame();
        fromEngine(() -> JniObject.doSmsExit(0));
        assertEquals(Collections.singletonList("exitGame(0)"), ShadowJniObject.calls);
        assertTrue(game.isFinishing());
    }

    @Test
    public void theEngineClosesTheOpenPopup() throws Exception {
        // Closing when no popup is open must do nothing and not fail.
        fromEngine(() -> JniObject.doExitPopupClose(0));
        fromEngine(() -> JniObject.doResumePopupCancle(0));
        for (Runnable close : new Runnable[] {() -> JniObject.doExitPopupClose(0), () -> JniObject.doResumePopupCancle(0)}) {
            AlertDialog dialog = popup(() -> JniObject.doGameContinue(0));
            fromEngine(close);
            assertFalse(dialog.isShowing());
        }
        // A dismiss from the engine runs no button listener, so the engine hears nothing.
        assertEquals(Collections.emptyList(), ShadowJniObject.calls);
    }

    @Test
    public void toastsAndTheFullVersionsStorePage() throws Exception {
        String[] texts = {"Clear the previous mission first.", "You have no item.", "You have no item to use.",
            "You can't buy this item now.", "Press back again to exit."};
        Runnable[] calls = {() -> JniObject.doSubMissionNotOpen(0), () -> JniObject.doNoItem(0),
            () -> JniObject.doNoItem2(0), () -> JniObject.doNotBuyItem(0), () -> JniObject.doExitToast(0)};
        for (int i = 0; i < calls.length; i++) {
            fromEngine(calls[i]);
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }

        // Yes here goes through doFormal, so the started intent views this app's own store page.
        press(popup(() -> JniObject.doNotFormalOk(0)), DialogInterface.BUTTON_POSITIVE);
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.seltenia.takoyakiActionPay"), store.getData());
    }
}
