/*
 * Lazily created shared registry. Screens register in onCreate, and exit finishes them in
 * registration order, empties the list and ends the process with status 0.
 */
package com.bramerel.collage.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's activities so that leaving the app can close them all.
 */
public class SysApplication {

	private static SysApplication instance;

	private List<Activity> activities = new ArrayList<Activity>();

	public static SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every registered activity, then ends the process.
	 */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
		System.exit(0);
	}
}
