/*
 * mTried makes only the first onStart attempt sign-in; later starts never retry.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the games sample's base activity: it tries sign-in once, on start, then calls
 * onSignInSucceeded or onSignInFailed.
 */
public abstract class BaseGameActivity extends Activity {
    final GoogleApiClient mClient = new GoogleApiClient();
    boolean mTried;

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();

    public GoogleApiClient getApiClient() {
        return mClient;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mTried) {
            return;
        }
        mTried = true;
        if (mClient.connect()) {
            onSignInSucceeded();
        } else {
            onSignInFailed();
        }
    }
}
