/*
 * Serves as a static bridge between the game's native code and the Android side: the native
 * methods declared here get their bodies from a native library, while the static do* methods hand
 * requests on to gameUtil. Package choices, the best score and a language number are kept in
 * static fields, so any caller in the process sees the latest value written. Most do* methods
 * forward without their int argument; doFreePopup, doMissionNotOpen, doPartyEvent, doTakoLockOpen,
 * doGoldPurchase and doAdGame pass it on.
 */
package com.seltenia;

import com.seltenia.takoyakiActionPay.util.gameUtil;

public class JniObject {

	/**
	 * Holds the value given to setLanguageNum and stays 0 until that is called.
	 */
	public static int language_num;
	/**
	 * Native declarations: the bodies must come from a native library loaded and linked before the
	 * first call, or the JVM throws UnsatisfiedLinkError; what the returned int means is decided
	 * on the native side.
	 */
	public native static 	int setMetepsPoints(int nSetMetepsPoints);
	public native static 	int setCountry(int nCountry);
	public native static	int setLanguage(int nSetLanguage);
	public native static	int setAdGameSelect(int nAdGameSelect);	
	public native static	int setAdGameGold(int nSetAdGameGold);
	public static int m_nSetCountry;	

	/**
	 * Each of these fields shares its name with a setter below. Java keeps fields and methods
	 * apart, so setPackage1 = value writes the field while setPackage1(value) calls the method.
	 * All start at 0.
	 */
	public static int setPackage1 = 0;
	public static int setPackage2 = 0;
	public static int setPackagePop = 0;
	public static int setPackagePopupNum = 0;
	/**
	 * Written by doLeaderBoardScore and read by gameCenterAct when sign-in succeeds, so it must be
	 * set before that screen is opened for the submitted score to be current.
	 */
	public static int setBestScore = 0;

	public static void setPackage1(int value) {
		setPackage1 = value;
	}
	public static void setPackage2(int value) {
		setPackage2 = value;
	}
	public static void setPackagePop(int value) {
		setPackagePop = value;
	}
	public static void setPackagePopupNum (int value) {
		setPackagePopupNum = value;
	}

	public static int getPackage1() {
		return setPackage1;
	}
	public static int getPackage2() {
		return setPackage2;
	}
	public static int getPackagePop() {
		return setPackagePop;
	}
	public static int getPackagePopupNum () {
		return setPackagePopupNum;
	}	

	/**
	 * Also native; the coin count goes straight to the native library.
	 */
	public native static int saveGold(
			int nCoin
	);
	
	public static void doMeteps (int nIndex) {
		gameUtil.doMeteps();	
	}
	
	public static void doReadyAdview (int nIndex) {
		gameUtil.doReadyAdview();
	}
	
	public static void doReadyAdviewClose (int nIndex) {
		gameUtil.doReadyAdviewClose();
	}

	public static void doLeaderBoard (int nIndex) {
		gameUtil.doLeaderBoard ();
	}	

	/**
	 * Only records the score; nothing is submitted until gameCenterAct signs in and reads
	 * setBestScore. Each call overwrites the last one, so a score of 50 after 80 leaves 50 stored.
	 */
	public static void doLeaderBoardScore (int nScore) {
		setBestScore = nScore;
	}	

	public static void doExitPopupClose (int nIndex) {
		gameUtil.doExitPopupClose();
	}	

	/**
	 * Writes the three package fields in order through their setters and leaves setPackagePopupNum
	 * unchanged. For example, doSetPackage(1, 2, 0) makes getPackage1() return 1, getPackage2()
	 * return 2 and getPackagePop() return 0.
	 */
	public static void doSetPackage (int nPackage1, int nPackage2, int nPackagePop) {
		setPackage1 (nPackage1);
		setPackage2 (nPackage2);
		setPackagePop (nPackagePop);
	}	

	public static void doFreePopup (int nPackage1) {
		gameUtil.doFreePopup (nPackage1);
	}

	public static void doFreeCheck (int nIndex) {	
		gameUtil.doFreeCheck ();
	}

	public static void doMissionNotOpen (int nType) {	
		gameUtil.doMissionNotOpen (nType);
	}	

	/**
	 * Unlike doMissionNotOpen, the type is not passed on, so gameUtil gets the same call for every
	 * type.
	 */
	public static void doSubMissionNotOpen (int nType) {
		gameUtil.doSubMissionNotOpen ();		
	}	

	public static void doAdmobShow (int nType) {				
		gameUtil.doAdmobShow ();		

	}	

	public static void doAdAllHas (int nType) {	
		gameUtil.doAdAllHas ();		
	}	

	public static void doAdAllView (int nType) {
		gameUtil.doAdAllView ();		

	}	

	public static void doAdmobHide (int nType) {
		gameUtil.doAdmobHide ();
	}	

	public static void doNotFormal (int nType) {			
	    gameUtil.doNotFormal ();
	}	

	public static void doNotFormalOk (int nType) {
		gameUtil.doNotFormalOk ();										
	}	

	public static void doFormalQu (int nType) {			
		gameUtil.doFormalQu  ();								
	}

	public static void doPartyEvent (int nPartyState) {
		gameUtil.doPartyEvent (nPartyState);													
	}	

	public static void doSmsExit (int nType) {
		gameUtil.doSmsExit ();								
	}	

	public static void doAviewPopup (int nType) {
		gameUtil.doAviewPopup  ();									
	}

	public static void doTakoLockOpen (int nType) {
		gameUtil.doTakoLockOpen (nType);										
	}	

	public static void doFormal (int nType) {		
		gameUtil.doFormal ();	
	}	
	
	public static void doExitToast (int nType) {	        
		gameUtil.doExitToast ();
	}

	public static void doGoldPurchase(int nIndex) {
		gameUtil.doGoldPurchase(nIndex);
	}		
	public static void doNoGold(int nIndex) {
		gameUtil.doNoGold();				
	}		
	public static void doNoHeart(int nIndex) {

		gameUtil.doNoHeart();				
	}	
	public static void doNoHeartResult(int nIndex) {
		gameUtil.doNoHeartResult ();
	}
	public static void doShopUpgrade(int nIndex) {
		gameUtil.doShopUpgrade ();
	}
	public static void doNoUpgradeGold(int nIndex) {
		gameUtil.doNoUpgradeGold ();		
	}


	public static void doNoGoldItem(int nIndex) {

		gameUtil.doNoGoldItem (); 

	}					
	public static void doNoItem(int nIndex) {
		gameUtil.doNoItem ();
	}
	public static void doNoItem2(int nIndex) {			
		gameUtil.doNoItem2 ();
	}					
	public static void doMoreGame(int nIndex) {
		gameUtil.doMoreGame ();
	}
	public static void doGoodChoice(int nIndex) { 

		gameUtil.doGoodChoice (); 
	}		
	public static void doHeartPurchase(int nIndex) {					
		gameUtil.doHeartPurchase (); 
	}
	public static void doGameContinue(int nIndex) {
		gameUtil.doGameContinue (); 
	}
	
	public static void doNotBuyItem(int nIndex) {

		gameUtil.doNotBuyItem(); 		
	}
	
	public static void doResumePopupCancle (int nIndex) {	
		gameUtil.doResumePopupCancle ();					
	}
	
	public static void doExitPopup (int nIndex) {	
		gameUtil.doExitPopup ();					
	}
		
	public static void doMetepsIconView (int nIndex) {	
		gameUtil.doMetepsIconView ();					
	}	
	
	public static void doStartAllView (int nIndex) {	
		gameUtil.doStartAllView ();					
	}
	
	public static void doAdGameCheck (int nIndex) {	
		gameUtil.doAdGameCheck ();					
	}
	
	public static void doAdGame (int nIndex) {	
		gameUtil.doAdGame (nIndex);					
	}
	
	public static void doAdGameCountryCheck (int nIndex) {	
		gameUtil.doAdGameCountryCheck ();					
	}
	
	/**
	 * The type is not passed on; the stored language number changes only through setLanguageNum.
	 */
	public static void doSetLanguage (int nType) {
		gameUtil.doSetLanguage ();										
	}
	
	public static void setLanguageNum (int nValue) {
		language_num = nValue; 										
	}	
	
	public static int getLanguageNum () {
		return language_num ;										
	}		
	
	/**
	 * More native calls; like the ones above, each needs the native library linked before its
	 * first use.
	 */
	public native static int setTitle(int nTitle);
	public native static int setPackage(int nPackage);
	public native static int setPackageT2(int nPackage);
	public native static int setPackageT3(int nPackage);	
	public native static int doPopupCheck(int nResult);
	public native static int okdoFormal(int nResult);
	public native static int saveMissionOpen(int nSaveMissionOpen);
	public native static int okHeart(int nOkHeart);
	public native static int noHeartMain(int nNoHeartMain);
	public native static int okHeartPurchase(int nOkHeartPurchase);	
	public native static int okGameContinue(int nOkGameContinue);					
	public native static int okGookChoice(int nOkGookChoice);
	public native static int okTakoLockOpen(int nOkTakoLockOpen);
	public native static int upgradeShop(int nUpgradeShop);
	public native static int itemShopGoldShop(int nItemShopGoldShop);
	public native static int upgradeGoldShop(int nUpgradeGoldShop);
	public native static int goldShop(int nGoldShop);
	public native static int exitGame(int nExitGame);
	public native static int aviewOk(int nAviewOk);
	public native static int soundPauseMusic(int nSoundPauseMusic);
	public native static int soundResumeMusic(int nSoundResumeMusic);	
}
