/*
 * Static forwarding layer: newUtil stores the main activity in a shared field, and every other
 * method passes its call, with arguments unchanged, to a method on that activity. Callers that
 * hold no activity reference can reach it this way. newUtil must run first; until then tako is
 * null and every forwarding method throws NullPointerException. Calls run on the caller's thread,
 * because nothing here switches threads.
 */
package com.seltenia.takoyakiActionPay.util;

import com.seltenia.takoyakiActionPay.takoyakiActionPay;

public class gameUtil {
		
	/**
	 * The only target of every forwarding call; each newUtil call replaces it, and the static
	 * field keeps the stored activity reachable until it is replaced.
	 */
	static takoyakiActionPay tako;
	/**
	 * Ignores its argument, so creating an instance never sets tako; only newUtil does.
	 */
	public gameUtil(takoyakiActionPay mainActivity){
		
	}
		
	public static void newUtil(takoyakiActionPay mainActivity){					
		tako = mainActivity;
	}
	
	public static void doAdGameCheck(){
		tako.doAdGameCheck();
	}
	
	/**
	 * nCount is forwarded unchanged; no range check is made here.
	 */
	public static void doAdGame( int nCount){
		tako.doAdGame(nCount);
	}
	
	public static void doAdGameCountryCheck(){
		tako.doAdGameCountryCheck();
	}
	
	public static void doSetLanguage(){
		tako.doSetLanguage();
	}
	
	public static void doMeteps(){
		tako.doMeteps();
	}
	
	public static void doMetepsIconView(){
		tako.doMetepsIconView();
	}
	public static void doStartAllView(){
		tako.doStartAllView();
	}
	
	public static void doFreeCheck(){
		tako.doFreeCheck();
	}
	
	public static void doFreePopup( int nType){
		tako.doFreePopup(nType);
	}
	
	public static void doMissionNotOpen( int nType){
		tako.doMissionNotOpen(nType);
	}
	
	public static void doReadyAdview(){
		tako.doReadyAdview();
	}
	
	public static void doReadyAdviewClose(){
		tako.doReadyAdviewClose();
	}
	
	public static void doSubMissionNotOpen(){
		tako.doSubMissionNotOpen();
	}
	
	public static void doLeaderBoard(){
		tako.doLeaderBoard();
	}
	
	public static void doLeaderBoardScore( int nScore){
		tako.doLeaderBoardScore(nScore);
	}
	
	public static void doExitPopupClose(){
		tako.doExitPopupClose();
	}
		
	public static void doNotFormal(){
		tako.doNotFormal();
	}
	
	public static void doNotFormalOk(){
		tako.doNotFormalOk();
	}
	
	public static void doPartyEvent(int nCount){
		tako.doPartyEvent(nCount);
	}
	
	//광고 a 포함 모든 시작 시점에 한번만 불러준다.
	public static void doAdAllHas(){
		// Forwards to addAllHas; this and the next three methods call targets whose names differ
		// from their own.
		tako.addAllHas();
	}
	
	//광고 a 포함 모든 광고 시작해라
	public static void doAdAllView(){
		// Forwards to addAllView.
		tako.addAllView();
	}
	//애드몹 보여줘
		public static void doAdmobShow(){
			// Forwards to showAdmob.
			tako.showAdmob();
		}
		//애드몹 없어져
		public static void doAdmobHide(){
			// Forwards to hideAdmob.
			tako.hideAdmob();
		}
	// 앱월 팝업
	public static void doAviewPopup(){
		tako.doAviewPopup();
	}
	
	// 종료 팝업 비노출 만료 다음 팝업 보여줌
	public static void doExitPopup(){
		tako.doExitPopup();
	}
	//리쥼 팝업
	public static void doResumePopupCancle(){
		tako.doResumePopupCancle();
	}
	
	public static void doFormalQu(){
		tako.doFormalQu();
	}
	
	public static void doHeartPurchase(){
		tako.doHeartPurchase();
	}
	
	public static void doGameContinue(){
		tako.doGameContinue();
	}
	
	public static void doNotBuyItem(){
		tako.doNotBuyItem();
	}
	
	/**
	 * nTakoCard is forwarded unchanged to the activity method of the same name.
	 */
	public static void doTakoLockOpen(int nTakoCard){
		tako.doTakoLockOpen(nTakoCard);
	}
	
	public static void doGoodChoice(){
		tako.doGoodChoice();
	}
	
	public static void doMoreGame(){
		tako.doMoreGame();
	}

	public static void doSmsExit(){
		tako.doSmsExit();
	}
	
	public static void doExitToast(){
		tako.doExitToast();
	}
	
	/**
	 * nGold is passed straight through; this class does not check it or look it up in
	 * PurchaseData.
	 */
	public static void doGoldPurchase(int nGold){
		tako.doGoldPurchase(nGold);
	}
	
	public static void doNoGold(){
		tako.doNoGold();
	}
	
	public static void doNoUpgradeGold(){
		tako.doNoUpgradeGold();
	}
	
	public static void doNoHeart(){
		tako.doNoHeart();	
	}
	public static void doNoHeartResult(){
		tako.doNoHeartResult();	
	}
	
	public static void doShopUpgrade(){
		tako.doShopUpgrade();	
	}
	
	public static void doNoGoldItem(){
		tako.doNoGoldItem();	
	}
	
	public static void doNoItem(){
		tako.doNoItem();	
	}
	
	public static void doNoItem2(){
		tako.doNoItem2();	
	}
	
	public static void doFormal(){
		tako.doFormal();	
	}
}
