/*
 * Shows a small popup of photo actions for one cell of the collage: turn the photo, replace it,
 * delete it, or close the popup. One shared instance is reused; setup stores the host context,
 * screen offsets, the cell index, the tapped view and its bitmap, and show must come after it
 * because show and every button listener read those fields. Turning and deleting act on the
 * CustomView at that index among the children of the layout held by ImageLoader, and replacing
 * starts the system picker with the index as request code. Each of these three actions first calls
 * resetSavedImage on the host activity.
 */
package com.bramerel.collage.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.CustomView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.hytgbfd.MadasdasdghActivity;
import com.bramerel.editor.mavin.R;

public class PhotoOptionsPopup {

	/**
	 * Created lazily by getInstance; each setup overwrites the previous cell's data, so only one
	 * popup state exists at a time.
	 */
	private static PhotoOptionsPopup instance;

	private View anchorView;

	private Button editButton;

	private Button updateButton;

	private Button deleteButton;

	private Button cancelButton;

	private Context context;

	private PopupWindow popupWindow;

	private Bitmap bitmap;

	/**
	 * Pixel offsets passed to showAtLocation with LEFT and TOP gravity, so they place the popup's
	 * top-left corner within the window of anchorView.
	 */
	private int offsetX;

	private int offsetY;

	/**
	 * Cell index, handled as 0 to 6 in the listeners' branches; it selects the layout child,
	 * serves as the picker's request code and keys the entry in SelectedPhotos.
	 */
	private int index;

	/**
	 * Per-cell matrices read by the rotate listener; rotateImage builds a local Matrix when the
	 * one passed is null and does not store it back into these fields.
	 */
	private Matrix rotationMatrix0;

	private Matrix rotationMatrix1;

	private Matrix rotationMatrix2;

	private Matrix rotationMatrix3;

	private Matrix rotationMatrix4;

	private Matrix rotationMatrix5;

	private Matrix rotationMatrix6;

	public PhotoOptionsPopup() {
	}

	public static PhotoOptionsPopup getInstance() {
		if (instance == null) {
			instance = new PhotoOptionsPopup();
		}
		return instance;
	}

	public void setup(Context context, int offsetX, int offsetY, int index,
			View anchorView, Bitmap bitmap) {
		this.context = context;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.index = index;
		this.anchorView = anchorView;
		this.bitmap = bitmap;
	}

	public void show(Activity activity) {
		// Closing any popup still open keeps at most one window shown by this instance.
		dismiss();

		LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.activity_photo_showwind, null);

		editButton = (Button) layout.findViewById(R.id.editphoto);
		updateButton = (Button) layout.findViewById(R.id.updatephoto);
		deleteButton = (Button) layout.findViewById(R.id.deletephoto);
		cancelButton = (Button) layout.findViewById(R.id.cencalphoto);

		updateButton.setOnClickListener(updateListener);
		editButton.setOnClickListener(rotateListener);
		deleteButton.setOnClickListener(deleteListener);
		cancelButton.setOnClickListener(cancelListener);

		popupWindow = new PopupWindow(context);
		// PopupWindow needs a background drawable for setOutsideTouchable to close it on outside
		// taps; an empty BitmapDrawable supplies one without drawing anything.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(layout);
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP,
				offsetX, offsetY);
		popupWindow.update();
	}

	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * The update listener passes the cell index as requestCode, so the chooser's result comes back
	 * to the activity carrying that index.
	 */
	public void pickImage(int requestCode, Activity activity) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		activity.startActivityForResult(
				Intent.createChooser(intent, "Select Picture"), requestCode);
	}

	private View.OnClickListener rotateListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			Log.e("===>", "旋转图片");
			((MadasdasdghActivity) context).resetSavedImage();
			// Only indexes 0 to 6 do anything; each picks its own matrix field and the same child
			// position.
			if (index == 0) {
				rotateImage(rotationMatrix0, 0, bitmap);
			} else if (index == 1) {
				rotateImage(rotationMatrix1, 1, bitmap);
			} else if (index == 2) {
				rotateImage(rotationMatrix2, 2, bitmap);
			} else if (index == 3) {
				rotateImage(rotationMatrix3, 3, bitmap);
			} else if (index == 4) {
				rotateImage(rotationMatrix4, 4, bitmap);
			} else if (index == 5) {
				rotateImage(rotationMatrix5, 5, bitmap);
			} else if (index == 6) {
				rotateImage(rotationMatrix6, 6, bitmap);
			}
		}
	};

	private View.OnClickListener updateListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// The popup closes before the picker starts.
			dismiss();
			((MadasdasdghActivity) context).resetSavedImage();
			pickImage(index, (MadasdasdghActivity) context);
		}
	};

	private View.OnClickListener deleteListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			dismiss();
			((MadasdasdghActivity) context).resetSavedImage();
			RelativeLayout layout = ImageLoader.getInstance().getLayout();
			CustomView customView = null;
			// Each branch equals getChildAt(index) for indexes 0 to 6.
			if (index == 0) {
				customView = (CustomView) layout.getChildAt(0);
			} else if (index == 1) {
				customView = (CustomView) layout.getChildAt(1);
			} else if (index == 2) {
				customView = (CustomView) layout.getChildAt(2);
			} else if (index == 3) {
				customView = (CustomView) layout.getChildAt(3);
			} else if (index == 4) {
				customView = (CustomView) layout.getChildAt(4);
			} else if (index == 5) {
				customView = (CustomView) layout.getChildAt(5);
			} else if (index == 6) {
				customView = (CustomView) layout.getChildAt(6);
			}
			// Clearing the bitmap empties the cell; the showingPlaceholder flag is static and so
			// shared by every CustomImageView, and the photo for this index then leaves the
			// selected list.
			customView.setBitmap(null);
			CustomImageView.showingPlaceholder = false;
			((CustomImageView) anchorView).resetMatrix();
			SelectedPhotos.getInstance().removeByIndex(index);
		}
	};

	private View.OnClickListener cancelListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			dismiss();
		}
	};

	/**
	 * Makes a filtered copy of bitmap turned 90 degrees clockwise and shows it in the cell; the
	 * source stays unchanged and width and height swap, so a 400x300 bitmap becomes 300x400. The
	 * index parameter hides the field of the same name.
	 */
	private void rotateImage(Matrix matrix, int index, Bitmap bitmap) {
		CustomView view = (CustomView) ImageLoader.getInstance().getLayout()
				.getChildAt(index);
		if (matrix == null) {
			matrix = new Matrix();
		}
		matrix.postRotate(90);
		view.setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true));
		((CustomImageView) anchorView).resetMatrix();
		dismiss();
	}
}
