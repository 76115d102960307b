/*
 * Keeps one process-wide list of the photos chosen for the collage, each tagged with the cell
 * index it fills, reached through a lazily created shared instance.
 */
package com.bramerel.collage.core;

import android.net.Uri;

import com.bramerel.collage.dasgwewe.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class SelectedPhotos {

	private static SelectedPhotos instance;

	private List<PhotoItem> photos;

	public SelectedPhotos() {
		photos = new ArrayList<PhotoItem>();
	}

	public static SelectedPhotos getInstance() {
		if (instance == null) {
			instance = new SelectedPhotos();
		}
		return instance;
	}

	public List<PhotoItem> getPhotos() {
		return photos;
	}

	/**
	 * Removing first means a photo already present, by equals, is not duplicated but moved to the
	 * end.
	 */
	public void addPhoto(PhotoItem photoItem) {
		photos.remove(photoItem);
		photos.add(photoItem);
	}

	public void clearPhotos() {
		photos.clear();
	}

	/**
	 * Returns the Uri of the first photo whose cell index matches, or null when no photo fills
	 * that cell.
	 */
	public Uri getUri(int index) {
		for (PhotoItem item : photos) {
			if (index == item.getIndex()) {
				return item.getUri();
			}
		}
		return null;
	}

	public void removeByIndex(int index) {
		for (int i = 0; i < photos.size(); i++) {
			if (index == photos.get(i).getIndex()) {
				photos.remove(i);
			}
		}
	}
}
