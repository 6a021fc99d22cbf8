/*
 * Holds the purchase catalogue and the index of the item being bought, and opens the purchase and
 * game-center screens. A caller sets the index with setPurchaseNum before purchaseAct;
 * actPurchaseAND then reads it to choose both the product code and the reward.
 */
package com.seltenia.takoyakiActionPay.data;

import android.app.Activity;
import android.content.Intent;

import com.seltenia.gameCenterAct;

public class PurchaseData {

	/**
	 * Indexed directly by the purchase number, so entry 0 is never a reward item and 1 to 7 line
	 * up with the grant branches in actPurchaseAND.onActivityResult.
	 */
	public static final String[] ITEM_CODE_GOOGLE = {		
		"0",
		"200gold_get_p",
		"500gold_gett_p",
		"1200gold_gett_p",
		"2900gold_gett_p",
		"18000gold_gett_p",
		"10oct_gett_p",
		"perfect_play",
	};
	
	public static final String[] PACKAGE_NAME = {
		"com.npeoplegame.flagworld",
		"com.seltenia.bb",
		"com.seltenia.basket",
	};
	
	public static final String[] PACKAGE_URL = {
		"market://details?id=com.npeoplegame.flagworld",
		"market://details?id=com.seltenia.bb",
		"market://details?id=com.seltenia.basket",
	};
	
	/**
	 * Matches PACKAGE_NAME and PACKAGE_URL by index and holds the same amounts as
	 * PACKAGE_GOLD_PRESENT, once as text and once as numbers.
	 */
	public static final String[] PACKAGE_GOLD = {
		"150",
		"100",
		"100",		
	};
	
	public static final int[] PACKAGE_GOLD_PRESENT = {
		150,
		100,
		100,
	};
	
	public static int setPackageDownNum = 0;
	
	/**
	 * Shared static state that keeps its value until the next setPurchaseNum call, across activity
	 * instances.
	 */
	public static int nPurchaseNum = 0;
	
	public static boolean packageDownCheck = false;
	
	public static void setPurchaseNum(int no){
		nPurchaseNum = no;
	}
	
	public static int getPurchaseNum(){
		return nPurchaseNum;
	}
	
	/**
	 * Any exception from startActivity is swallowed, so a failed launch produces no error for the
	 * caller.
	 */
	public static void purchaseAct(Activity act) {
		try {
			Intent i = new Intent(act, actPurchaseAND.class);			
			act.startActivity(i);
		} catch (Exception e) {
		}
	}
	
	public static void gamecenterAct(Activity act) {
		
		try {
			Intent i = new Intent(act, gameCenterAct.class);			
			act.startActivity(i);
		} catch (Exception e) {
		}
	}
}
