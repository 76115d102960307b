/*
 * Registers itself for SysApplication.exit and starts the editor from the start button. It
 * consumes the back key so that back opens NativeAdActivity instead of closing this screen.
 */
package com.bramerel.collage.dasgwewe.hytgbfd;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bramerel.collage.core.SysApplication;
import com.bramerel.editor.mavin.R;

/**
 * The home screen: its button opens the collage editor, and back opens the exit screen.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		SysApplication.getInstance().addActivity(this);
		findViewById(R.id.start_collage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MadasdasdghActivity.class));
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true stops the default back handling, so this screen stays open under the
			// exit screen.
			startActivity(new Intent(MainActivity.this, NativeAdActivity.class));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
