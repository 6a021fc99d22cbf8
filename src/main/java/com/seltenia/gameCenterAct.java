/*
 * Shows the Google Play Games leaderboard for the stored best score. After the base activity
 * reports sign-in, JniObject.setBestScore is submitted and the leaderboard screen is started with
 * request code 123; its return closes this activity, as does a failed sign-in. Pausing and
 * resuming hide and show the PopUtils window.
 */
package com.seltenia;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.muzhiwan.embed.sdk.PopUtils;
import com.seltenia.takoyakiActionPay.R;

import java.lang.reflect.Method;

public class gameCenterAct extends BaseGameActivity {
	 @Override
	 public void onSignInFailed() {
		 finish();
		 	}
	 
	 @Override
	 public void onSignInSucceeded() {
		 Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_point), JniObject.setBestScore);
	     startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), getString(R.string.leaderboard_point)), 123);
	 }

	 @Override
	 public Resources getResources() {
		 // Calls getBaseContext by reflection and returns that context's resources; if the lookup
		 // or the call throws, the trace is printed and the superclass resources are returned.
		 try  
		 {  
			 Method method = getClass().getMethod("getBaseContext");  
			 Context context = (Context) method.invoke(this);  
			 return context.getResources();
		 }  
		 catch (Exception e)  
		 {  
			 e.printStackTrace();  
		 }  

		 return super.getResources();
	 }
	 
	 @Override
	 protected void onActivityResult(int request, int response, Intent data) {
	 super.onActivityResult(request, response, data);
	   if (request == 123) {
	   finish();
	  }
	 }
	 
	 public void LeaderScoreUpdate(int nScore) {
	 }		 
	 
	 @Override
	 protected void onPause() {
		super.onPause();
		PopUtils.hideWindow(this);
	 }

	 @Override
	 protected void onResume() {
		super.onResume();
		PopUtils.showWindow(this);
	 }
	 
}
