/*
 * Keeps its own copy of the owned map, so later buys or consumes leave it unchanged.
 */
package com.billing.bill;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-app billing helper's inventory: the purchases owned and not consumed, by SKU.
 */
public class Inventory {
    final Map<String, Purchase> mPurchases;

    Inventory(Map<String, Purchase> purchases) {
        mPurchases = new HashMap<String, Purchase>(purchases);
    }

    public Purchase getPurchase(String sku) {
        return mPurchases.get(sku);
    }
}
