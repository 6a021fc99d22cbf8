/*
 * Points are static and nothing here resets them, so they carry over between tests.
 */
package com.meteps;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the Meteps offerwall; no offer server is reached. The wall is a plain dialog, and
 * the player's points are 0 unless a test's own call to addPoints adds some.
 */
public class Meteps {
    static int sPoints;

    public static void addPoints(int points) {
        sPoints += points;
    }

    public static int getPoints() {
        return sPoints;
    }

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Meteps")
                .setMessage("Offerwall: " + sPoints + " points")
                .setNeutralButton("OK", null)
                .show();
    }
}
