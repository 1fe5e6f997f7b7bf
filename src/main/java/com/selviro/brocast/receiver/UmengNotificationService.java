/*
 * Receives Umeng push messages and forwards them to MyNotificationService, but only when
 * HomeActivity is not in the activity stack. The raw "body" extra is passed on unchanged as
 * "UmengMsg", and MyNotificationService parses it and posts the notification.
 */
package com.selviro.brocast.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.umeng.message.UmengMessageService;

public class UmengNotificationService extends UmengMessageService {


	@Override
	public void onMessage(Context context, Intent intent) {
		Log.e("NotificationService6","hngj");
		// While HomeActivity is present the message is only logged and no notification is posted.
		if(ActivityStack.getInstance().hasActivityOfClass(HomeActivity.class)){
			Log.e("NotificationService0","NotificationService0");
		}else{
			if(intent != null) {
				if(intent.hasExtra("body")) {
					String body=intent.getStringExtra("body").toString();
					if(!TextUtils.isEmpty(body)){

						Log.e("NotificationService2",body+"--");
						Intent intentService = new Intent();
						intentService.setClass(context, MyNotificationService.class);
						intentService.putExtra("UmengMsg", body);
						// The service is started, not bound, so each message triggers its own
						// onStartCommand.
						context.startService(intentService);

					}
				}
			}
		}
	}


}
