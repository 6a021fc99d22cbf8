/*
 * Never loads an ad; only a gray background is set.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for AdMob's banner; no ad is fetched. It shows as a plain solid bar.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x40, 0x40, 0x40));
    }
}
