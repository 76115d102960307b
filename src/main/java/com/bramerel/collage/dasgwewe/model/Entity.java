/*
 * A plain holder filled by setters. isAsset decides by whether res starts with a slash, so res
 * must be set before isAsset is called.
 */
package com.bramerel.collage.dasgwewe.model;

/**
 * A material from a config file: its thumbnail, always an asset path, and its image, an asset
 * path or, for a material that the resource app copied to external storage, an absolute path.
 */
public class Entity {

	private String thumb;

	private String res;

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setRes(String res) {
		this.res = res;
	}

	public String getThumbPath() {
		return thumb;
	}

	public String getPath() {
		return res;
	}

	public boolean isAsset() {
		return !res.startsWith("/");
	}
}
