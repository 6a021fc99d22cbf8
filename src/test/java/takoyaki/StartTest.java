/*
 * Launches the game activity under Robolectric, checks that a JniObject call shows a toast, and
 * checks that pausing and resuming the activity pauses and resumes the engine's music, as read
 * from the calls ShadowJniObject records.
 */
package takoyaki;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.seltenia.JniObject;
import com.seltenia.takoyakiActionPay.takoyakiActionPay;

import engine.ShadowJniObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsJoinsTheBridgeAndPausesAndResumesTheEngine() throws Exception {
        // The recorded list is static and outlives each test, so it is emptied before launch.
        ShadowJniObject.calls.clear();
        ActivityController<Activity> controller = Launch.start();
        assertEquals(takoyakiActionPay.class, controller.get().getClass());

        JniObject.doNoItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You have no item.", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        // Calls made during launch count too, since the list was cleared before it.
        assertEquals(Arrays.asList("soundResumeMusic(0)", "soundPauseMusic(0)", "soundResumeMusic(0)"),
                ShadowJniObject.calls);
    }
}
