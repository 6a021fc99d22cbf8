/*
 * connect returns at once, unlike Play services' void, callback-driven connect.
 */
package com.google.android.gms.common.api;

/**
 * Stand-in for the Play services client; no sign-in service is reached. It connects only as the
 * player that a test's own call to setPlayer named; with none set, sign-in fails.
 */
public class GoogleApiClient {
    static String sPlayer;

    String mPlayer;

    public static void setPlayer(String player) {
        sPlayer = player;
    }

    public boolean connect() {
        mPlayer = sPlayer;
        return isConnected();
    }

    public boolean isConnected() {
        return mPlayer != null;
    }
}
