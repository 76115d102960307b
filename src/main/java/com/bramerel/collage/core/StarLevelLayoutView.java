/*
 * Shows a five-star rating as a row of ImageViews, with selected stars for the first level
 * positions and unselected ones after them.
 */
package com.bramerel.collage.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.editor.mavin.R;

public class StarLevelLayoutView extends LinearLayout {

	public StarLevelLayoutView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StarLevelLayoutView(Context context) {
		this(context, null);
	}

	@SuppressLint("NewApi")
	public StarLevelLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
	}

	/**
	 * 设置分数达到指定的等级
	 */
	public void setRating(int level) {
		// a rating of 0 is shown as the full five stars
		if (level == 0) {
			level = 5;
		}

		// Each call adds five new views without removing any, so a second call leaves ten stars in
		// the row. A level above 5 selects all five, and a negative level selects none.
		for (int i = 0; i < 5; i++) {
			ImageView imageView = new ImageView(getContext());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			if (i < level) {
				imageView.setImageResource(R.drawable.mobvista_wall_star_sel);
			} else {
				imageView.setImageResource(R.drawable.mobvista_wall_star_nor);
			}
			addView(imageView, params);
		}
	}

}
