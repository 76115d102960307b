package com.bramerel.collage.dasgwewe.model;

/**
 * A frame from frameconfig.xml.
 */
public class FrameEntity extends Entity {
}
