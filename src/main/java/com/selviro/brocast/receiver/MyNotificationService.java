/*
 * Turns a forwarded push message into a system notification. onStartCommand parses the JSON in the
 * "UmengMsg" extra with Gson, then parses its nested extend payload into a UMessageExtendsInfo and
 * hands it to handleMessage. handleMessage copies id, title, content, data and type into instance
 * fields and shows the notification through NotificationUtil. The tap action comes from an inner
 * provider that calls createPendingIntent. createPendingIntent picks the target screen from the
 * numeric type and reads those same fields, so they must be set before the notification is shown.
 */
package com.selviro.brocast.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.UMessageExtendsInfo;
import com.selviro.brocast.api.bean.UMessageInfo;
import com.selviro.brocast.module.common.WebCommonActivity;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetail1Activity;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.module.mine.messagePush.MessagePushDetailActivity;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.utils.NotificationUtil;
import com.umeng.message.UTrack;

import java.util.Random;

public class MyNotificationService extends Service {
    private static final String TAG = "NotificationBroadcast";

    /**
     * Values of message_type after parseInt; createPendingIntent maps each value to one activity.
     * For example, 5 opens WebCommonActivity with message_data as the push URL.
     */
    public static final int TYPE_HOME = 0; // 首页
    public static final int TYPE_NEWS = 1; // 新闻文章
    public static final int TYPE_LESSON = 2; // 课程详情

	public static final int TYPE_MALL = 3; 			// 积分商城
	public static final int TYPE_MALL_SECONDARY = 4;
	public static final int TYPE_WEB = 5;			// html
	public static final int TYPE_MESSAGE_PUSH = 6;	// 推送详情

    /**
     * handleMessage writes these and createPendingIntent reads them later, so a newer message
     * overwrites the values an earlier one left here.
     */
    private int messageType;
    private String messageId;
    private String messageTitle;
    private String messageContent;
    private String messageData;

	/**
	 * Static, so it outlives any one service instance; when it is non-null, each start asks UTrack
	 * to clear the previous message.
	 */
	public static UMessageInfo lastMessage = null;

	@Override
	public void onCreate() {
		super.onCreate();
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		try {

			// The extra holds the whole push JSON, and its extra.extend part is itself JSON that
			// is parsed a second time below.
			String content = intent.getStringExtra("UmengMsg");
			//创建Gson
			Gson gson = new Gson();
			//通过fromJson方法把json转换为bean对象
			UMessageInfo uMessageInfo = gson.fromJson(content, UMessageInfo.class);
			String extend = uMessageInfo.getExtra().getExtend().toString();

			//通过fromJson方法把json转换为bean对象
			UMessageExtendsInfo uMessageTypeInfo = gson.fromJson(extend, UMessageExtendsInfo.class);

			if(lastMessage!=null){
				UTrack.getInstance(getApplicationContext()).setClearPrevMessage(true);
			}

			if(uMessageTypeInfo!=null){
				handleMessage(uMessageTypeInfo);
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void showNotification(Context context, UMessageExtendsInfo mTypeInfo) {
		// A fresh random id gives each push its own entry rather than replacing an earlier
		// notification posted with the same id.
		int nid = new Random(System.nanoTime()).nextInt();
		NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context)
				.setTicker("rrer")
				.setSmallIcon(R.mipmap.ic_launcher)
				.setWhen(System.currentTimeMillis())
				.setDefaults(Notification.DEFAULT_SOUND
						| Notification.DEFAULT_VIBRATE);
		Intent[] intents = createIntentStack(this, mTypeInfo);
		String title =  mTypeInfo.getMessage_title();
		String content = mTypeInfo.getMessage_content();
		intents[1].setAction(Intent.ACTION_MAIN);
		intents[1].addCategory(Intent.CATEGORY_LAUNCHER);
		intents[1].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, intents,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// build() exists only from API 16, so on older devices nothing is posted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			Notification notification = builder.setContentIntent(pendingIntent)
					.setContentTitle(title)
					.setContentText(content).build();
			// Plain assignment replaces any other flags; auto-cancel removes the entry once it is
			// tapped.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			manager.notify(nid, notification);
		}
	}

	public Intent[] createIntentStack(Context context, UMessageExtendsInfo mTypeInfo) {
		String type = mTypeInfo.getMessage_type();
		// Without a type there is nothing to route, so the caller gets null.
		if(TextUtils.isEmpty(type)) {
			return null;
		}

		String messageId = mTypeInfo.getMessage_id();
		String messageTitle =  mTypeInfo.getMessage_title();
		String messageContent = mTypeInfo.getMessage_content();
		String messageData = mTypeInfo.getMessage_data();

		Intent[] intents = new Intent[2];
		// The restart-task intent clears the task and makes HomeActivity its root as the first
		// entry of the stack.
		intents[0] = Intent.makeRestartActivityTask(
				new ComponentName(context, HomeActivity.class));

		return intents;
	}

	public void handleMessage(UMessageExtendsInfo mTypeInfo){

		int nid = new Random(System.nanoTime()).nextInt();

		messageId = mTypeInfo.getMessage_id();
		messageTitle =  mTypeInfo.getMessage_title();
		messageContent = mTypeInfo.getMessage_content();
		messageData = mTypeInfo.getMessage_data();
		// Throws NumberFormatException for a type such as "news"; onStartCommand catches it before
		// anything is shown.
		messageType = Integer.parseInt(mTypeInfo.getMessage_type());

		NotificationUtil mNotification = new NotificationUtil(MyNotificationService.this);
		mNotification.getBuilder().setContentTitle(messageTitle)
				.setContentText(messageContent)
				.setTicker(messageTitle) //通知首次出现在通知栏，带上升动画效果的
				.setWhen(System.currentTimeMillis()) //通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
				.setPriority(Notification.PRIORITY_DEFAULT) //设置该通知优先级
				.setOngoing(false)//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
				.setDefaults(-1)//向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性，可以组合
				.setSmallIcon(R.mipmap.ic_launcher);
		// The provider reads messageType and the other fields when it is called, not when it is
		// constructed, so they must already hold this message's values.
		mNotification.setPendingIntentProvider(new NotificationPendingIntentProvider());
		mNotification.show(nid, (NotificationManager) getSystemService(NOTIFICATION_SERVICE));
	}

	class NotificationPendingIntentProvider implements NotificationUtil.PendingIntentProvider{

		@Override
		public PendingIntent getPendingIntent() {

			return createPendingIntent(messageType);
		}
	}
	public PendingIntent createPendingIntent(int messageType) {

		Intent intent = null;

		// Worked case: type "2" gives TYPE_LESSON, so LessonDetail1Activity opens with lesson_id
		// set to message_id and an empty column_title.
		if(messageType == TYPE_HOME) {
			intent = new Intent(MyNotificationService.this, HomeActivity.class);
			intent.putExtra("message_id", messageId);
			intent.putExtra("message_content", messageContent);
		} else if(TYPE_NEWS == this.messageType) {
			intent = new Intent(MyNotificationService.this, NewsArticleActivity.class);
			intent.putExtra("article_id", messageId);
			intent.putExtra("column_title", "");
			intent.putExtra("file_type", "");
		} else if(TYPE_LESSON == messageType) {
			intent = new Intent(MyNotificationService.this, LessonDetail1Activity.class);
			intent.putExtra("lesson_id", messageId);
			intent.putExtra("column_title", "");
		} else if(TYPE_MALL == messageType) {
			intent = new Intent(MyNotificationService.this, IntegrationActivity.class);
		} else if(TYPE_MALL_SECONDARY == messageType) {
			intent = new Intent(MyNotificationService.this, IntegrationActivity.class);
		} else if(TYPE_WEB == messageType) {
			intent = new Intent(MyNotificationService.this, WebCommonActivity.class);
			intent.putExtra("push_url", messageData);
			intent.putExtra("push_title", messageTitle);
		} else if(TYPE_MESSAGE_PUSH == messageType) {
			intent = new Intent(MyNotificationService.this, MessagePushDetailActivity.class);
			intent.putExtra("message_id", messageId);
			intent.putExtra("message_content", messageContent);
		}

		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// A request code of its own gives each notification its own PendingIntent, so a newer push
		// of the same type does not overwrite the extras of an earlier one.
		return  PendingIntent.getActivity(MyNotificationService.this, (int) System.nanoTime(),  intent,PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
