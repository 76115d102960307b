/*
 * Loads a native ad for a fixed unit and fills icon, image, name, description, call-to-action and
 * star views from the first campaign returned. onCreate sets up the views, shows the spinner and
 * starts the load; the listener then swaps the spinner for the ad layout and queues a preload for
 * the next request. Both buttons end the app, one through SysApplication and one by exiting the
 * process.
 */
package com.bramerel.collage.dasgwewe.hytgbfd;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.bramerel.collage.core.ImageLoadTask;
import com.bramerel.collage.core.StarLevelLayoutView;
import com.bramerel.collage.core.SysApplication;
import com.bramerel.editor.mavin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one native ad campaign. The progress bar stays up and the ad layout stays hidden until the
 * first onAdLoaded callback; a load error stops the progress bar and keeps the layout hidden.
 */
public class NativeAdActivity extends BaseActivity {

	private ImageView iconView;
	private ImageView imageView;
	private TextView appNameView;
	private TextView ctaView;
	private TextView descView;
	private LinearLayout rootLayout;
	private MvNativeHandler nativeHandler;
	/**
	 * Ad unit id built from bytes; both loadNativeAd and preloadAd use it.
	 */
	private static final String unitId = new String(new byte[]{49,52,55,52,55});
	private StarLevelLayoutView starView;
	private ProgressBar progressBar;
	private TextView confirmButton;
	private TextView cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_native_ad);
		initViews();
		// Views must be found first, since showLoading uses progressBar and rootLayout.
		showLoading();
		loadNativeAd();
	}

	private void initViews() {
		iconView = (ImageView) findViewById(R.id.mobvista_feeds_icon);
		imageView = (ImageView) findViewById(R.id.mobvista_feeds_image);
		appNameView = (TextView) findViewById(R.id.mobvista_feeds_app_name);
		ctaView = (TextView) findViewById(R.id.mobvista_feeds_tv_cta);
		descView = (TextView) findViewById(R.id.mobvista_feeds_app_desc);
		rootLayout = (LinearLayout) findViewById(R.id.mobvista_feeds_ll_root);
		starView = (StarLevelLayoutView) findViewById(R.id.mobvista_feeds_star);
		progressBar = (ProgressBar) findViewById(R.id.mobvista_feeds_progress);
		confirmButton = (TextView) findViewById(R.id.btn_confirm);
		cancelButton = (TextView) findViewById(R.id.btn_cancel);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SysApplication.getInstance().exit();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NativeAdActivity.this.finish();
				// finish is followed by System.exit(0), which ends the whole process rather than
				// only this screen.
				System.exit(0);
			}
		});

	}

	private void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		rootLayout.setVisibility(View.GONE);
	}

	private void hideLoading() {
		progressBar.setVisibility(View.GONE);
		rootLayout.setVisibility(View.VISIBLE);
	}

	// 预加载
	public void preloadAd() {
		MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
		Map<String, Object> preloadMap = new HashMap<String, Object>();
		preloadMap.put("layout_type", 0);
		preloadMap.put("unit_id", unitId);
		List<MvNativeHandler.Template> lists = new ArrayList<MvNativeHandler.Template>();
		MvNativeHandler.Template mTemplate = new MvNativeHandler.Template(2, 1);
		lists.add(mTemplate);
		preloadMap.put("native_info",MvNativeHandler.getTemplateString(lists));

		sdk.preload(preloadMap);
	}

	public void loadNativeAd() {
		Log.v("xq_msg","2222");
		final Map<String, Object> nativeMap = MvNativeHandler
				.getNativeProperties(unitId);
		// The handler is kept in a field because showCampaign later calls registerView on it.
		nativeHandler = new MvNativeHandler(nativeMap,
				this);
		MvNativeHandler.Template mTemplate = new MvNativeHandler.Template(2, 1);
		nativeHandler.addTemplate(mTemplate );
		nativeHandler.setAdListener(new MvNativeHandler.NativeAdListener() {
			@Override
			public void onAdLoaded(List<Campaign> list, int template) {
				if(list!= null && list.size()>0) {
					Log.v("xq_msg","11111");
				} else {
					Log.v("xq_msg","0000");
				}

				// This runs even when the list is null or empty, so the layout is shown with blank
				// views.
				hideLoading();
				showCampaign(list);
				// A preload is started after every load callback, including one with no campaigns.
				preloadAd();
			}

			@Override
			public void onAdLoadError(String message) {
				Log.e("xq_msg", "onAdLoadError:" + message);
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onAdFramesLoaded(List<Frame> list) {
				Log.e("xq_msg", "list:" + list);
			}

			@Override
			public void onAdClick(Campaign campaign) {
				Log.e("xq_msg", "onAdClick");
			}
		});
		nativeHandler.load();
	}
	protected void showCampaign(List<Campaign> campaigns) {
		// Only the first campaign is used; an empty or null list just logs and leaves the views
		// blank.
		if(campaigns!= null && campaigns.size()>0) {
			Campaign campaign = campaigns.get(0);
			// Each non-empty URL starts its own download; the two images arrive independently and
			// may appear in either order.
			if(!TextUtils.isEmpty(campaign.getIconUrl())){
				new ImageLoadTask(campaign.getIconUrl()){
					@Override
					public void onDrawableLoaded(Drawable drawable) {
						iconView.setImageDrawable(drawable);
					}
				}.execute();
			}
			if(!TextUtils.isEmpty(campaign.getImageUrl())){
				new ImageLoadTask(campaign.getImageUrl()){
					@Override
					public void onDrawableLoaded(Drawable drawable) {
						imageView.setImageDrawable(drawable);
					}
				}.execute();
			}

			Log.v("xq_msg","app_name: " + campaign.getAppName());
			// Concatenating with an empty string turns a null name into the text "null" rather
			// than throwing.
			appNameView.setText(""+campaign.getAppName());
			descView.setText(""+campaign.getAppDesc());
			ctaView.setText(campaign.getAdCall());
			// The cast drops the fraction, so 4.7 shows four stars; a rating below 1 becomes 0,
			// which setRating shows as five stars.
			int rating = (int) campaign.getRating();
			starView.setRating(rating);
			// Registration uses the root layout, so the whole ad area is tied to this campaign.
			nativeHandler.registerView(rootLayout, campaign);

		} else {
			Log.v("xq_msg","0");
		}
	}
}
