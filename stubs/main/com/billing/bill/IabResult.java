/*
 * Every nonzero code counts as failure.
 */
package com.billing.bill;

/**
 * Stand-in for the in-app billing helper's result: a response code (0 is success) and a message.
 */
public class IabResult {
    final int mResponse;
    final String mMessage;

    IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public boolean isSuccess() {
        return mResponse == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage + " (response: " + mResponse + ")";
    }
}
