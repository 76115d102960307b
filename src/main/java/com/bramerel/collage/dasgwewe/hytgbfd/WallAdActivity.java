/*
 * Subclasses must call loadWall before startWall, because startWall uses the handler that loadWall
 * creates. preloadAd asks the SDK from MobVistaSDKFactory to prepare the same unit again without a
 * handler.
 */
package com.bramerel.collage.dasgwewe.hytgbfd;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvWallHandler;

import java.util.Map;

/**
 * A screen with an ad button that opens the ad SDK's app wall.
 */
public class WallAdActivity extends BaseActivity {

	/**
	 * The one unit id that both the handler and the preload request are built from.
	 */
	private static final String wallUnitId = "YOUR_MOBVISTA_WALL_UNIT_ID";
	private MvWallHandler wallHandler;

	/**
	 * Creates the wall handler and asks the SDK to prepare the wall; called from onCreate.
	 */
	protected void loadWall() {
		wallHandler = new MvWallHandler(MvWallHandler.getWallProperties(wallUnitId), this);
		wallHandler.load();
	}

	/**
	 * Asks the SDK to have the wall ready again; called from onResume.
	 */
	protected void preloadAd() {
		MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
		Map<String, Object> preloadMap = MvWallHandler.getWallProperties(wallUnitId);
		sdk.preload(preloadMap);
	}

	/**
	 * Opens the app wall.
	 */
	protected void startWall() {
		wallHandler.startWall();
	}
}
