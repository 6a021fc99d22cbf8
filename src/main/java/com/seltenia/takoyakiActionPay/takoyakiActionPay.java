/*
 * Turns the native engine's requests into Android actions: each do* method either starts a
 * purchase, a store page or the leaderboard, shows a Yes/No or OK popup, a toast or the bottom
 * banner, or answers at once through a JniObject native. Popups are shown through runOnUiThread,
 * and a button press runs the engine callback wrapped by click. The last popup is kept in mPopup
 * so the engine can close it. PurchaseData's static fields carry partner-install state from
 * doAdGame to doFreeCheck. mAdView must be created by addAllHas before the banner methods have any
 * effect.
 */
package com.seltenia.takoyakiActionPay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.meteps.Meteps;
import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;
import com.seltenia.JniObject;
import com.seltenia.takoyakiActionPay.data.PurchaseData;
import com.seltenia.takoyakiActionPay.util.callShop;
import com.seltenia.takoyakiActionPay.util.gameUtil;

import java.util.Locale;

/**
 * The launcher activity. The native engine calls JniObject.doXxx from its own thread, gameUtil
 * hands each call here, and the answers go back through JniObject's natives.
 */
public class takoyakiActionPay extends Activity {
	static {
		// Runs once, when the class is first initialised, so the library is loaded before any
		// method here reaches a JniObject native.
		System.loadLibrary("game");
	}

	/**
	 * Only the most recently shown popup; each show replaces it, so doExitPopupClose can close
	 * only the latest one.
	 */
	AlertDialog mPopup;
	/**
	 * Null until addAllHas creates it; until then banner drops every visibility request instead of
	 * queueing it.
	 */
	AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameUtil.newUtil(this);
		PopUtils.xiaozemaliya(this);
		SDKUtils.setUnCaughtHandler(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JniObject.soundPauseMusic(0);
		PopUtils.hideWindow(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JniObject.soundResumeMusic(0);
		PopUtils.showWindow(this);
	}

	// Purchases

	void purchase(int nPurchaseNum) {
		// purchaseAct receives only the activity, so the item number has to be stored in
		// PurchaseData first.
		PurchaseData.setPurchaseNum(nPurchaseNum);
		PurchaseData.purchaseAct(this);
	}

	public void doGoldPurchase(int nGold) {
		purchase(nGold);
	}

	public void doHeartPurchase() {
		purchase(6);
	}

	public void doGoodChoice() {
		purchase(7);
	}

	// Popups and toasts

	DialogInterface.OnClickListener click(final Runnable call) {
		// A null action gives a null listener, so the button still closes the dialog but the
		// engine hears nothing, as with the No of most popups here.
		return call == null ? null : (dialog, which) -> call.run();
	}

	void show(final AlertDialog.Builder builder) {
		// builder.show() creates and displays the dialog, so it must run on the UI thread; its
		// result becomes mPopup.
		runOnUiThread(() -> mPopup = builder.show());
	}

	void dialog(String message, Runnable yes, Runnable no) {
		show(new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton("Yes", click(yes)).setNegativeButton("No", click(no)));
	}

	void notice(String message, Runnable ok) {
		show(new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", click(ok)));
	}

	void toast(final String text) {
		runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
	}

	public void doNoGold() {
		dialog("Not enough gold. Go to the gold shop?", () -> JniObject.goldShop(0), null);
	}

	public void doNoUpgradeGold() {
		dialog("Not enough gold to upgrade. Go to the gold shop?", () -> JniObject.upgradeGoldShop(0), null);
	}

	public void doNoGoldItem() {
		dialog("Not enough gold for this item. Go to the gold shop?", () -> JniObject.itemShopGoldShop(0), null);
	}

	public void doShopUpgrade() {
		dialog("Go to the upgrade shop?", () -> JniObject.upgradeShop(0), null);
	}

	public void doNoHeart() {
		// Here No also reaches the engine, with the same noHeartMain(0) that doNoHeartResult's OK
		// sends.
		dialog("No hearts left. Buy hearts?", () -> JniObject.okHeartPurchase(0), () -> JniObject.noHeartMain(0));
	}

	public void doNoHeartResult() {
		notice("No hearts left.", () -> JniObject.noHeartMain(0));
	}

	public void doGameContinue() {
		dialog("Continue the game?", () -> JniObject.okGameContinue(0), null);
	}

	public void doTakoLockOpen(final int nTakoCard) {
		dialog("Unlock this takoyaki?", () -> JniObject.okTakoLockOpen(nTakoCard), null);
	}

	public void doMissionNotOpen(final int nType) {
		dialog("This mission is locked. Open it?", () -> JniObject.saveMissionOpen(nType), null);
	}

	public void doPartyEvent(final int nCount) {
		notice("A party event has started!", () -> JniObject.doPopupCheck(nCount));
	}

	public void doFormalQu() {
		// Both answers go to okdoFormal, 1 for Yes and 0 for No, so the engine is told either way.
		dialog("Play the full version?", () -> JniObject.okdoFormal(1), () -> JniObject.okdoFormal(0));
	}

	public void doFormal() {
		open("market://details?id=" + getPackageName());
	}

	public void doNotFormal() {
		notice("This is not open in this version.", null);
	}

	public void doNotFormalOk() {
		dialog("Get the full version from the store?", this::doFormal, null);
	}

	public void doSubMissionNotOpen() {
		toast("Clear the previous mission first.");
	}

	public void doNoItem() {
		toast("You have no item.");
	}

	public void doNoItem2() {
		toast("You have no item to use.");
	}

	public void doNotBuyItem() {
		toast("You can't buy this item now.");
	}

	public void doExitToast() {
		toast("Press back again to exit.");
	}

	public void doExitPopup() {
		// Yes runs doSmsExit, which tells the engine exitGame(0) before finishing; calling
		// doSmsExit directly skips the question.
		dialog("Exit the game?", this::doSmsExit, null);
	}

	public void doSmsExit() {
		JniObject.exitGame(0);
		finish();
	}

	public void doExitPopupClose() {
		runOnUiThread(() -> {
			// Posted to the UI thread like show, so a show posted earlier by the same thread runs
			// first and its popup is the one closed; with nothing shown it does nothing.
			if (mPopup != null && mPopup.isShowing()) {
				mPopup.dismiss();
			}
		});
	}

	public void doResumePopupCancle() {
		doExitPopupClose();
	}

	// Store links, leaderboard, language and country

	void open(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void doMoreGame() {
		// The country is read from the default locale on every call: "CN" starts callShop's China
		// search, any other country the other store search.
		startActivity("CN".equals(Locale.getDefault().getCountry())
				? callShop.shopSearchChina() : callShop.shopSearchGoogle("Seltenia"));
	}

	public void doLeaderBoard() {
		PurchaseData.gamecenterAct(this);
	}

	public void doLeaderBoardScore(int nScore) {
		JniObject.doLeaderBoardScore(nScore);
	}

	public void doSetLanguage() {
		String sLang = Locale.getDefault().getLanguage();
		// Only the language is read, so zh-TW and zh-CN both give 3; ko gives 0, ja 2, and any
		// other, for example fr, gives 1.
		int nLanguage = sLang.equals("ko") ? 0 : sLang.equals("ja") ? 2 : sLang.equals("zh") ? 3 : 1;
		JniObject.setLanguageNum(nLanguage);
		JniObject.setLanguage(nLanguage);
	}

	public void doAdGameCountryCheck() {
		// Only KR gives 1; every other country, an empty one included, gives 0.
		JniObject.setCountry("KR".equals(Locale.getDefault().getCountry()) ? 1 : 0);
	}

	// Partner games

	boolean installed(String packageName) {
		try {
			// A missing package is signalled by NameNotFoundException, not by a return value.
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void doFreePopup(final int nType) {
		// nType must be a valid index into PACKAGE_NAME, PACKAGE_GOLD and, on Yes, PACKAGE_URL;
		// otherwise the array access throws on the calling thread.
		dialog("Install " + PurchaseData.PACKAGE_NAME[nType] + " and get " + PurchaseData.PACKAGE_GOLD[nType]
				+ " gold free?", () -> doAdGame(nType), null);
	}

	public void doAdGame(int nCount) {
		PurchaseData.setPackageDownNum = nCount;
		PurchaseData.packageDownCheck = true;
		open(PurchaseData.PACKAGE_URL[nCount]);
	}

	public void doFreeCheck() {
		int n = PurchaseData.setPackageDownNum;
		// Returns unless a download was armed and that partner is now installed; an early check
		// therefore leaves the flag armed for a later one.
		if (!PurchaseData.packageDownCheck || !installed(PurchaseData.PACKAGE_NAME[n])) {
			return;
		}
		// Cleared before the reward, so one install pays once and any further check returns at the
		// test above.
		PurchaseData.packageDownCheck = false;
		int nGold = PurchaseData.PACKAGE_GOLD_PRESENT[n];
		// Slot 0 pays through setPackage, slot 1 through setPackageT2 and any higher slot through
		// setPackageT3, each with that slot's PACKAGE_GOLD_PRESENT amount.
		if (n == 0) {
			JniObject.setPackage(nGold);
		} else if (n == 1) {
			JniObject.setPackageT2(nGold);
		} else {
			JniObject.setPackageT3(nGold);
		}
	}

	public void doAdGameCheck() {
		// Partners are checked in array order and the first one missing is reported with its gift;
		// with only partner 0 installed the engine hears slot 1. If all are installed, -1 is sent
		// and no gold.
		for (int k = 0; k < PurchaseData.PACKAGE_NAME.length; k++) {
			if (!installed(PurchaseData.PACKAGE_NAME[k])) {
				JniObject.setAdGameSelect(k);
				JniObject.setAdGameGold(PurchaseData.PACKAGE_GOLD_PRESENT[k]);
				return;
			}
		}
		JniObject.setAdGameSelect(-1);
	}

	// Ads and offerwalls

	public void addAllHas() {
		runOnUiThread(() -> {
			if (mAdView != null) {
				return;
			}
			mAdView = new AdView(this);
			mAdView.setVisibility(View.GONE);
			// 50 density-independent pixels in pixels, truncated by the cast: density 2.0 gives
			// 100 and density 1.5 gives 75.
			int nHeight = (int) (50 * getResources().getDisplayMetrics().density);
			addContentView(mAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, nHeight, Gravity.BOTTOM));
		});
	}

	void banner(final int nVisibility) {
		runOnUiThread(() -> {
			if (mAdView != null) {
				mAdView.setVisibility(nVisibility);
			}
		});
	}

	/**
	 * showAdmob, doReadyAdview, addAllView and doStartAllView all just show the banner; hideAdmob
	 * and doReadyAdviewClose hide it.
	 */
	public void showAdmob() {
		banner(View.VISIBLE);
	}

	public void doReadyAdview() {
		banner(View.VISIBLE);
	}

	public void addAllView() {
		banner(View.VISIBLE);
	}

	public void doStartAllView() {
		banner(View.VISIBLE);
	}

	public void hideAdmob() {
		banner(View.GONE);
	}

	public void doReadyAdviewClose() {
		banner(View.GONE);
	}

	public void doAviewPopup() {
		dialog("Get free gold from the app wall?", () -> JniObject.aviewOk(1), null);
	}

	public void doMetepsIconView() {
		runOnUiThread(() -> Meteps.show(this));
	}

	public void doMeteps() {
		JniObject.setMetepsPoints(Meteps.getPoints());
	}
}
