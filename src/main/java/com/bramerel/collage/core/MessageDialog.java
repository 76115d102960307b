/*
 * Shows a dark-themed alert with a title, a message, the app icon and a single OK button, which
 * back presses and outside taps cannot cancel.
 */
package com.bramerel.collage.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bramerel.editor.mavin.R;

public class MessageDialog extends AlertDialog {

	private Context context;

	private DialogInterface.OnClickListener positiveListener;

	public MessageDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * The dialog shown is a new one built from the stored context, not this AlertDialog instance;
	 * any exception while building or showing it is discarded without a log, and no dialog
	 * appears.
	 */
	public void showMessage(String title, String message) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context,
					AlertDialog.THEME_HOLO_DARK);
			builder.setTitle(title);
			builder.setMessage(message);
			builder.setIcon(R.drawable.ic_launcher);
			// positiveListener is passed as it stands; when it is null the OK button only closes
			// the dialog.
			builder.setPositiveButton(R.string.ok, positiveListener);
			builder.setCancelable(false);
			builder.create().show();
		} catch (Exception e) {
		}

	}
}
