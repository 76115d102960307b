package com.bramerel.collage.dasgwewe.model;

/**
 * A background from backgroundconfig.xml.
 */
public class BackgroundEntity extends Entity {
}
