/*
 * fromEngine makes an engine call on a new thread, waits for it, then drains the main looper so
 * any work it posted with runOnUiThread has run before the test asserts anything. popup and press
 * build on it to fetch the newest dialog and click one of its buttons. startGame launches a fresh
 * game and empties the recorded engine calls before every test.
 */
package takoyaki;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import engine.ShadowJniObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the tests of the engine's calls share: the launched game, and the engine's calls made as
 * the engine makes them, from a thread of its own, and the popups that they open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    Activity game;

    @Before
    public void startGame() throws Exception {
        game = Launch.start().get();
        ShadowJniObject.calls.clear();
    }

    static void fromEngine(Runnable call) throws InterruptedException {
        Thread engine = new Thread(call);
        engine.start();
        engine.join();
        // Without this idle, a popup requested by the engine would still be queued and not yet
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog popup(Runnable engineCall) throws InterruptedException {
        fromEngine(engineCall);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static void press(AlertDialog dialog, int button) throws InterruptedException {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every press must also close the dialog it was made on.
        assertFalse(dialog.isShowing());
    }

    Intent started() {
        return shadowOf(game).getNextStartedActivity();
    }
}
