/*
 * Builds a MAIN/LAUNCHER intent limited to this app's package, lets the package manager resolve
 * which activity answers it, loads that class by name and drives it through create, start and
 * resume with setup. GameTest uses start for every test, and the launch test only prints the
 * activity and the engine calls recorded so far.
 */
package takoyaki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import engine.ShadowJniObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the program under Robolectric, its host here: the activity that the manifest names for
 * MAIN/LAUNCHER is resolved and launched as Android does. `mvn -q test -Dtest=Launch` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // If the manifest names no launcher activity, resolveActivity returns null and the next
        // line throws NullPointerException.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        return (ActivityController<Activity>) Robolectric.buildActivity(activity, intent).setup();
    }

    @Test
    public void launch() throws ClassNotFoundException {
        Activity activity = start().get();
        System.out.println("Started " + activity.getClass().getName() + "; the engine has heard " + ShadowJniObject.calls);
    }
}
