/*
 * Filled by setters while a config is read. getFolder and getIconPath put element/ in front of the
 * stored name and thumbnail, and the folder is the argument that Element.getThumbPath expects.
 */
package com.bramerel.collage.dasgwewe.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of stickers from elementconfig.xml. Its icon and its stickers' thumbnails sit under
 * element/ in the assets, the thumbnails in a folder named after the group.
 */
public class ElementType {

	private String name;

	private String typeThumb;

	private List<Element> elements = new ArrayList<Element>();

	public void setName(String name) {
		this.name = name;
	}

	public void setTypeThumb(String typeThumb) {
		this.typeThumb = typeThumb;
	}

	public void addElement(Element element) {
		elements.add(element);
	}

	/**
	 * Returns the live list, so changes made by the caller show in this group.
	 */
	public List<Element> getElements() {
		return elements;
	}

	public String getFolder() {
		return "element/" + name;
	}

	public String getIconPath() {
		return "element/" + typeThumb;
	}
}
