/*
 * Holds only the SKU, order id and payload given, with no purchase JSON or signature.
 */
package com.billing.bill;

/**
 * Stand-in for the in-app billing helper's record of one bought item.
 */
public class Purchase {
    final String mSku;
    final String mOrderId;
    final String mDeveloperPayload;

    Purchase(String sku, String orderId, String developerPayload) {
        mSku = sku;
        mOrderId = orderId;
        mDeveloperPayload = developerPayload;
    }

    public String getSku() {
        return mSku;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }
}
