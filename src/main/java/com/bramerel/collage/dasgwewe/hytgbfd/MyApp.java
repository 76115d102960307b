/*
 * Application entry point that starts a background worker and the analytics scenario, then starts
 * the ad SDK on its own thread. It also holds a template type that any component can read and
 * write through the application object.
 */
package com.bramerel.collage.dasgwewe.hytgbfd;

import app.starter.WorkStarter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Looper;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

@SuppressLint("UseSparseArrays")
public class MyApp extends Application {
	/**
	 * The ad app id is assembled from a byte array rather than written as a literal.
	 */
	private String appId = new String(new byte[]{51, 51, 49, 50, 48});
	private String appKey = "YOUR_MOBVISTA_APP_KEY";
	private String applicationId = "com.bramerel.editor.mavin";
	/**
	 * Application-wide state with no persistence; it starts at 0 in each new process.
	 */
	private int templateType;

	@Override
	public void onCreate() {
		super.onCreate();
		WorkStarter.start(getApplicationContext());
		MobclickAgent.setScenarioType(getApplicationContext(),
				MobclickAgent.EScenarioType.E_UM_NORMAL);
		// Init runs on a new thread that has its own message queue, so the app's main thread does
		// not wait for the SDK setup.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// prepare must come before init so that anything the SDK posts to this thread has
				// a queue; loop then blocks and keeps the thread alive.
				Looper.prepare();
				MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
				Map<String, String> map = sdk.getMVConfigurationMap(appId, appKey);
				// The package name is added to the configuration map before init reads it.
				map.put("applicationID", applicationId);
				sdk.init(map, MyApp.this);
				Looper.loop();
			}
		}).start();
	}

	public int getTemplateType() {
		return templateType;
	}

	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}
}
