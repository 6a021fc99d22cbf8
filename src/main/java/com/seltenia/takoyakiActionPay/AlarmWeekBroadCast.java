/*
 * Posts the weekend notification that the Saturday alarm fires. The default locale's language
 * selects the title and text, and a tap opens the takoyakiActionPay activity. It uses notification
 * id 2, distinct from the daily reminder's id 1, so both can be shown together while a repeat of
 * either replaces its own earlier copy.
 */
package com.seltenia.takoyakiActionPay;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.Locale;

public class AlarmWeekBroadCast extends BroadcastReceiver {
	private NotificationCompat.Builder mWeekBuilder;
	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Matched on the language code alone; languages other than ko, zh and ja get the English
		// strings.
		String sLang2= Locale.getDefault().getLanguage();
		if(sLang2.equals("ko")){
		mWeekBuilder =  new NotificationCompat.Builder(context)
		.setSmallIcon(R.drawable.icon)
		.setContentTitle("상큼한 주말! 당신은 무엇을 하고 있나요?")
		.setContentText("설레이는 마음으로 누군가를 만나시면 좋겠어요.")
		.setAutoCancel(true);
		}
		else if(sLang2.equals("zh")){
		mWeekBuilder =  new NotificationCompat.Builder(context)
		.setSmallIcon(R.drawable.icon)
		.setContentTitle("清新的週末！你在做什麼呢？")
		.setContentText("我希望你遇到有人撲的心膟")
		.setAutoCancel(true);
		}
		else if(sLang2.equals("ja")){
		mWeekBuilder =  new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.icon)
			.setContentTitle("爽やか週末！何がこれをやっている？")
			.setContentText("私はあなたが心の誰かフラッタを満たす願っ")
			.setAutoCancel(true);
		}
		else {
		mWeekBuilder =  new NotificationCompat.Builder(context)
		.setSmallIcon(R.drawable.icon)
		.setContentTitle("A refreshing weekend! What are you doing this?")
		.setContentText("I hope you meet someone flutter of the heart.")
		.setAutoCancel(true);
		}
		Intent intentWeek = new Intent(context.getApplicationContext(),takoyakiActionPay.class);

		// Uses request code 0 and the same target activity as the daily notification's intent, so
		// a tap on either one opens the same activity.
		PendingIntent pIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intentWeek, Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		mWeekBuilder.setContentIntent(pIntent);
		
		    manager.notify(2, mWeekBuilder.build());
	}
	

}
