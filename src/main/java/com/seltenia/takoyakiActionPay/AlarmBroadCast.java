/*
 * Posts a daily reminder notification when the alarm fires. The language of the device's default
 * locale picks one of four fixed title and text pairs, and tapping the notification opens the
 * takoyakiActionPay activity. The notification uses id 1, so a new one replaces any earlier one
 * still shown.
 */
package com.seltenia.takoyakiActionPay;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.Locale;

public class AlarmBroadCast extends BroadcastReceiver {
	 /**
	  * Rebuilt on every onReceive, so it carries nothing from one broadcast to the next.
	  */
	 private NotificationCompat.Builder mBuilder; 
	 @Override
	 public void onReceive(Context context, Intent intent) {
		       Log.d("TEST","OK Receiver3");
		  
		       NotificationManager manager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		       // Only the language code is compared, so locales such as ko_KR or zh_TW match by
		       // their language part. Any language not listed falls through to the English text.
		       String sLang2= Locale.getDefault().getLanguage();
		       // Every branch sets the same icon and auto-cancel, so the notification disappears
		       // once tapped; only the strings differ.
		       if(sLang2.equals("ko")){
		       mBuilder = new NotificationCompat.Builder(context)
		       .setSmallIcon(R.drawable.icon)
		       .setContentTitle("내일을 위해서 휴식하면서 함께 놀아주세요.")
		       .setContentText("오늘도 하루 즐겁게 보내셨나요?이제 게임해요.")
		       .setAutoCancel(true);
		       }
		       else if(sLang2.equals("zh")){
		    	   mBuilder = new NotificationCompat.Builder(context)
		           .setSmallIcon(R.drawable.icon)
		           .setContentTitle("要完成了一天的遊戲。")
		           .setContentText("發送整天跟這好玩嗎？從現在開始的遊戲時間！")
		           .setAutoCancel(true);
		       }
		       else if(sLang2.equals("ja")){
			       mBuilder = new NotificationCompat.Builder(context)
			       .setSmallIcon(R.drawable.icon)
			       .setContentTitle("さわやかな週末にあなたは何をしていますか")
			       .setContentText("ときめく心でこのゲ?ムを?しんでください。")
			       .setAutoCancel(true);
			       }
		       else{
		   
		       mBuilder = new NotificationCompat.Builder(context)
		               .setSmallIcon(R.drawable.icon)
		               .setContentTitle("To finish out the day with a game.")
		               .setContentText("Send all day with this fun? Game time from now on!")
		               .setAutoCancel(true);
		   
		       }
		        Intent intent2 = new Intent(context.getApplicationContext(),takoyakiActionPay.class);

		        PendingIntent pIntent = PendingIntent.getActivity(context.getApplicationContext(),0,intent2,Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		   

		        mBuilder.setContentIntent(pIntent);
		   

		        manager.notify(1,mBuilder.build());
		   
		 }	 
}
