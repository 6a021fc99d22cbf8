/*
 * Builds ACTION_VIEW intents for two store pages and leaves starting them to the caller. If
 * building the intent throws, each method prints the stack trace and returns null, so callers must
 * check for null.
 */
package com.seltenia.takoyakiActionPay.util;

import android.content.Intent;
import android.net.Uri;

public class callShop {
	// 중국스토어 연결
	public static final Intent shopSearchChina() {
		Intent i1 = null;
		try {
			Uri shop = Uri
					.parse("http://wapgame.189.cn/hd/yx?CAF=20110041");
			i1 = new Intent(Intent.ACTION_VIEW, shop);
		}
		catch(Exception e){ e.printStackTrace(); }
		return i1;
	}
	
	// 구글 스토어 연결
	public static final Intent shopSearchGoogle(String sID) {
		Intent i1 = null;
		try {
			Uri shop = Uri
					.parse("market://search?q=pub:" + sID);
			i1 = new Intent(Intent.ACTION_VIEW, shop);
		}
		catch(Exception e){ e.printStackTrace(); }
		return i1;
	}
}
