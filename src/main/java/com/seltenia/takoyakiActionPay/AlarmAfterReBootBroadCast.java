/*
 * Schedules two alarms each time it receives a broadcast. One is a daily repeating RTC_WAKEUP
 * alarm, starting at the next 21:00, that fires AlarmBroadCast. The other is a single alarm for
 * Saturday at 10:00 that fires AlarmWeekBroadCast.
 */
package com.seltenia.takoyakiActionPay;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class AlarmAfterReBootBroadCast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
	    Calendar cal = Calendar.getInstance();
	    int mPushHour = 21;
	    int time = cal.get(Calendar.HOUR_OF_DAY);
		   
		// Finds the next 21:00: at 14:30 today's 21:00 is kept, while at 22:30 the date moves one
		// day ahead so the first trigger lies in the future.
		if(time<mPushHour){
		  cal.set(Calendar.HOUR_OF_DAY, mPushHour);
		  Log.d("TEST","OK Cal1");
		}
		else{
		  cal.set(Calendar.HOUR_OF_DAY, mPushHour);
		  cal.add(Calendar.DATE, 1);
		  Log.d("TEST","OK Cal2");
		}
		
		Log.d("TEST","OK Cal2");
		cal.set(Calendar.MINUTE,0);
		cal.set(Calendar.SECOND,0);
		
	   Intent myintent = new Intent(context.getApplicationContext(),AlarmBroadCast.class);
	   myintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);		   
		   
	   // setRepeating with an equal PendingIntent replaces the earlier alarm, so each broadcast
	   // resets the daily alarm instead of adding another.
	   PendingIntent sender = PendingIntent.getBroadcast(context.getApplicationContext(), 0, myintent, 0);
		  
	   AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	   // Repeats daily.
	   am.setRepeating(AlarmManager.RTC_WAKEUP,cal.getTimeInMillis(),AlarmManager.INTERVAL_DAY,sender);	   		
	   
	   
       Calendar calWeek = Calendar.getInstance();

       // Moves to Saturday within the calendar's current week; if Saturday 10:00 has already
       // passed, AlarmManager delivers the alarm at once.
       calWeek.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
       calWeek.set(Calendar.HOUR_OF_DAY,10);
       calWeek.set(Calendar.MINUTE,0);
       calWeek.set(Calendar.SECOND,0);

      Intent weekintent = new Intent(context.getApplicationContext(),AlarmWeekBroadCast.class);

      weekintent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      PendingIntent senderWeek = PendingIntent.getBroadcast(context.getApplicationContext(), 0, weekintent, PendingIntent.FLAG_UPDATE_CURRENT);

      am.set(AlarmManager.RTC_WAKEUP,calWeek.getTimeInMillis(),senderWeek);
      
	}
	
}
