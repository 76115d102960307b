package com.bramerel.collage.dasgwewe.hytgbfd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bramerel.collage.core.SysApplication;
import com.bramerel.editor.mavin.R;

@SuppressLint("HandlerLeak")
public class SplashActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_welcome);
		SysApplication.getInstance().addActivity(this);
		scheduleNavigation();

	}

	/**
	 * Waits 2000 ms on a worker thread, then posts message 100 to the handler. The handler runs
	 * openHome on the main thread, where starting activities is allowed.
	 */
	private void scheduleNavigation()
	{
		Thread thread=new Thread()
		{
			public void run()
			{
				try
				{
					// If the sleep is interrupted, the exception is swallowed and no message is
					// sent, so the splash stays open.
					Thread.sleep(2000);
					Message message=new Message();
					message.what=100;
					handler.sendMessage(message);
				}
				catch(Exception e)
				{

				}

			}
		};
		thread.start();
	}
	/**
	 * This handler is created while the activity is constructed on the main thread, so it delivers
	 * to the main looper. A splash that is already finishing (left with back) opens nothing.
	 */
	private Handler handler=new Handler()
	{
		public void handleMessage(Message message)
		{
			if(message.what==100 && !isFinishing())
			{
				openHome();
			}
		}
	};
	private void openHome()
	{
		/**
		 * 跳转到MainActivity
		 */
		startActivity(new Intent(SplashActivity.this,MainActivity.class));
		finish();
	}
}
