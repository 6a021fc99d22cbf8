package takoyaki;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import engine.ShadowJniObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the tests of the engine's calls share: the launched game, and the engine's calls made as
 * the engine makes them, from a thread of its own.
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent started() {
        return shadowOf(game).getNextStartedActivity();
    }
}
