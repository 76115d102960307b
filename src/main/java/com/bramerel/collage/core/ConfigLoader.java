/*
 * Reads element, background and frame catalogues from XML files in the app's assets with a pull
 * parser. Model objects are created when their start tags arrive and added to a list when their
 * end tags close. Element types are parsed once and then served from a static cache, while entity
 * lists are parsed again on every call. Parse and I/O errors are printed and swallowed, so callers
 * get the list built so far, or null if parsing never started.
 */
package com.bramerel.collage.core;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import com.bramerel.collage.dasgwewe.model.BackgroundEntity;
import com.bramerel.collage.dasgwewe.model.Element;
import com.bramerel.collage.dasgwewe.model.ElementType;
import com.bramerel.collage.dasgwewe.model.Entity;
import com.bramerel.collage.dasgwewe.model.FrameEntity;

public class ConfigLoader {
    /**
     * Set by the first loadElements call. It stays null only when that call fails before the
     * START_DOCUMENT event, so a later call tries again.
     */
    private static ArrayList<ElementType> cachedElements;

    /**
     * Returns the raw list of ElementType. A list that is only partly built because of a mid-file
     * error is cached and returned as if complete.
     */
    public static ArrayList loadElements(Context context) {
        if (cachedElements != null) {
            return cachedElements;
        }
        ArrayList<ElementType> elementTypes = null;
        InputStream is = null;
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            is = context.getAssets().open("elementconfig.xml");
            pullParser.setInput(is, "UTF-8");
            ElementType elementType = null;
            Element element = null;
            // getEventType yields START_DOCUMENT first, and next() moves forward. Each nextText
            // call already consumes a leaf tag's text and its END_TAG, so the loop's next() moves
            // past that leaf.
            for (
                    int event = pullParser.getEventType();
                    event != XmlPullParser.END_DOCUMENT;
                    event = pullParser.next()) {
                // getName is null for document and text events, so every comparison below puts the
                // literal first to avoid a NullPointerException.
                String tag = pullParser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        elementTypes = new ArrayList<ElementType>();
                        break;

                    case XmlPullParser.START_TAG:
                        // The expected nesting is type holding name, type_thumb and element
                        // children, with each element holding thumb and res. The name and
                        // type_thumb tags need an open type, and the thumb and res tags need an
                        // open element.
                        if ("type".equals(tag)) {
                            elementType = new ElementType();
                        } else if ("element".equals(tag)) {
                            element = new Element();
                        } else if ("name".equals(tag)) {
                            elementType.setName(pullParser.nextText());
                        } else if ("type_thumb".equals(tag)) {
                            elementType.setTypeThumb(pullParser.nextText());
                        } else if ("thumb".equals(tag)) {
                            element.setThumb(pullParser.nextText());
                        } else if ("res".equals(tag)) {
                            element.setRes(pullParser.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // Closing an element attaches it to the enclosing type. Closing a type
                        // adds it to the result, so a type without a closing tag is dropped.
                        if ("element".equals(tag)) {
                            elementType.addElement(element);
                            element = null;
                        } else if ("type".equals(tag)) {
                            elementTypes.add(elementType);
                            elementType = null;
                        }
                        break;
                    default:
                        break;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This caches whatever was built, including null or a partial list.
        cachedElements = elementTypes;
        // The stream is closed after the catch, so it is released whether or not parsing failed.
        closeQuietly(is);
        return elementTypes;
    }

    // entityType：1 加载背景配置，0 加载边框配置
    public static ArrayList loadEntities(Context context, int entityType) {
        // Stays null if the file cannot be opened, because the list is created only at the
        // START_DOCUMENT event.
        ArrayList<Entity> entities = null;
        InputStream is = null;
        try {
            Entity entity = null;
            String configFileName = "";
            if (entityType == 1) {
                configFileName = "backgroundconfig.xml";
            } else if (entityType == 0) {
                configFileName = "frameconfig.xml";
            }

            XmlPullParser pullParser = Xml.newPullParser();
            is = context.getAssets().open(configFileName);
            pullParser.setInput(is, "UTF-8");
            for (int event = pullParser.getEventType();
                 event != XmlPullParser.END_DOCUMENT;
                 event = pullParser.next()) {
                String tag = pullParser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        entities = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        if ("entity".equals(tag)) {
                            // The same flag that picked the file picks the subclass, so a
                            // background file yields BackgroundEntity objects and a frame file
                            // yields FrameEntity objects.
                            if (entityType == 1) {
                                entity = new BackgroundEntity();
                            } else if (entityType == 0) {
                                entity = new FrameEntity();
                            }
                        } else if ("thumb".equals(tag)) {
                            entity.setThumb(pullParser.nextText());
                        } else if ("res".equals(tag)) {
                            entity.setRes(pullParser.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if ("entity".equals(tag)) {
                            // Only a completed entity block adds to the list. A duplicate block
                            // adds a second, separate object.
                            entities.add(entity);
                            entity = null;
                        }
                        break;
                    default:
                        break;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        closeQuietly(is);
        return entities;
    }

    /**
     * Accepts null and ignores any error from close, so it can be called in any cleanup path.
     */
    public static void closeQuietly(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {
            }
        }
    }
}
