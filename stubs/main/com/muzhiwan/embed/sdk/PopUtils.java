/*
 * Windows are weakly keyed by activity, so showing or hiding before xiaozemaliya, or for another
 * activity, does nothing.
 */
package com.muzhiwan.embed.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Muzhiwan embed SDK's floating window: a small solid square in the top corner
 * of the activity that made it, shown while the activity runs and hidden while it is paused.
 */
public class PopUtils {
    static final Map<Activity, View> sWindows = new WeakHashMap<Activity, View>();

    public static void xiaozemaliya(Activity activity) {
        View window = new View(activity);
        window.setBackgroundColor(Color.rgb(0x30, 0x80, 0xD0));
        int size = (int) (40 * activity.getResources().getDisplayMetrics().density);
        activity.addContentView(window, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        sWindows.put(activity, window);
    }

    public static void showWindow(Activity activity) {
        setVisibility(activity, View.VISIBLE);
    }

    public static void hideWindow(Activity activity) {
        setVisibility(activity, View.GONE);
    }

    static void setVisibility(Activity activity, int visibility) {
        View window = sWindows.get(activity);
        if (window != null) {
            window.setVisibility(visibility);
        }
    }
}
