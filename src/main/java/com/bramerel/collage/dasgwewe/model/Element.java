/*
 * Joins a folder and the stored thumbnail name with a slash, as in element/shapes plus a file
 * name.
 */
package com.bramerel.collage.dasgwewe.model;

/**
 * A sticker from elementconfig.xml. Its thumbnail is named relative to its type's folder.
 */
public class Element extends Entity {

	public String getThumbPath(String folder) {
		return folder + "/" + getThumbPath();
	}
}
