/*
 * A mutable holder whose equality and hash use only index, so looking up an item by cell ignores
 * the uri.
 */
package com.bramerel.collage.dasgwewe.model;

import android.net.Uri;

/**
 * A chosen photo and the index of the collage cell that shows it. Two items are equal when their
 * indexes are, so a cell holds one photo.
 */
public class PhotoItem {

	private int index;

	private Uri uri;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PhotoItem && ((PhotoItem) o).index == index;
	}

	@Override
	public int hashCode() {
		// Returning index keeps equal items in the same hash bucket.
		return index;
	}
}
