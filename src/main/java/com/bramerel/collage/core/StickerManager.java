/*
 * Holds the stickers placed on the collage so a touched sticker can mark itself selected and every
 * other one unselected.
 */
package com.bramerel.collage.core;

import java.util.ArrayList;
import java.util.List;

public class StickerManager {

	private static StickerManager instance;

	/**
	 * The list is static, so every instance, including any made with the public constructor,
	 * shares it.
	 */
	private static List<StickerView> stickers = new ArrayList<StickerView>();

	public StickerManager() {
	}

	public static StickerManager getInstance() {
		if (instance == null) {
			instance = new StickerManager();
		}
		return instance;
	}

	public List<StickerView> getStickers() {
		return stickers;
	}

	public void addSticker(StickerView sticker) {
		stickers.add(sticker);
	}

	public void clearStickers() {
		stickers.clear();
	}
}
