/*
 * Holds fixed lists of image file names for stickers, background patterns and sketch thumbnails as
 * public static arrays; it defines no method and loads no image itself. Three arrays are filled in
 * their declarations and stickerPngNames in the static block, all during class initialization,
 * while reservedNames stays null. Entries are bare file names with extensions, grouped by prefix
 * in case-insensitive alphabetical order with numbers rising inside each group, so an index picks
 * the file at that position in the array.
 */
package com.prisario.photoedit;

/**
 * Every member is static and final, but final fixes only the array reference: any code can
 * overwrite an element, and every reader of the shared array sees that change.
 */
public class StickerResources
{

    /**
     * Declared without a value so the static block can assign it; Java allows a static final field
     * exactly one assignment, and that block makes it.
     */
    public static final String stickerPngNames[];
    /**
     * Seventeen JPEG pattern names from pattern_a4 to pattern_e9 in sorted order; for example,
     * patternNames[3] is pattern_b1.jpg.
     */
    public static final String patternNames[] = {
        "pattern_a4.jpg", "pattern_a5.jpg", "pattern_a7.jpg", "pattern_b1.jpg", "pattern_b3.jpg", "pattern_b5.jpg", "pattern_b6.jpg", "pattern_c2.jpg", "pattern_c5.jpg", "pattern_c6.jpg", 
        "pattern_d0.jpg", "pattern_d1.jpg", "pattern_d7.jpg", "pattern_e2.jpg", "pattern_e3.jpg", "pattern_e7.jpg", "pattern_e9.jpg"
    };
    /**
     * Sixteen thumbnail names sorted by number, not as strings, so sketch_thumb_12 follows
     * sketch_thumb_6; sketchThumbNames[4] is sketch_thumb_12.jpg.
     */
    public static final String sketchThumbNames[] = {
        "sketch_thumb_1.jpg", "sketch_thumb_3.jpg", "sketch_thumb_5.jpg", "sketch_thumb_6.jpg", "sketch_thumb_12.jpg", "sketch_thumb_15.jpg", "sketch_thumb_16.jpg", "sketch_thumb_19.jpg", "sketch_thumb_20.jpg", "sketch_thumb_23.jpg", 
        "sketch_thumb_26.jpg", "sketch_thumb_28.jpg", "sketch_thumb_30.jpg", "sketch_thumb_33.jpg", "sketch_thumb_34.jpg", "sketch_thumb_35.jpg"
    };
    /**
     * Holds null rather than an empty array, so reading its length or looping over it throws
     * NullPointerException unless callers check for null first.
     */
    public static final String reservedNames[] = null;

    /**
     * Runs once during class initialization, after the field initializers written above it, so by
     * the time any other class reads these fields all four have their final values.
     */
    static 
    {
        // Array positions do not follow the numbers in the names: accessorize_03 at index 2 is
        // followed by accessorize_05 at index 3, so code has to look names up by index or by exact
        // string. Prefix case differs between groups, as in animal_ and Baby_, and String
        // comparison is case-sensitive, so names must be matched exactly as written here.
        stickerPngNames = (new String[] {
            "accessorize_01.png", "accessorize_02.png", "accessorize_03.png", "accessorize_05.png", "accessorize_06.png", "accessorize_08.png", "accessorize_09.png", "accessorize_11.png", "accessorize_12.png", "accessorize_14.png", 
            "accessorize_15.png", "accessorize_16.png", "accessorize_17.png", "accessorize_19.png", "accessorize_21.png", "accessorize_22.png", "accessorize_23.png", "accessorize_24.png", "accessorize_25.png", "accessorize_26.png", 
            "accessorize_27.png", "animal_01.png", "animal_02.png", "animal_04.png", "animal_05.png", "animal_06.png", "animal_07.png", "animal_08.png", "animal_09.png", "animal_10.png", 
            "animal_11.png", "animal_12.png", "animal_13.png", "animal_14.png", "animal_15.png", "animal_16.png", "animal_18.png", "animal_19.png", "animal_20.png", "animal_21.png", 
            "animal_22.png", "animal_24.png", "Baby_01.png", "Baby_02.png", "Baby_03.png", "Baby_04.png", "Baby_05.png", "Baby_06.png", "Baby_07.png", "Baby_08.png", 
            "Baby_09.png", "Baby_10.png", "Baby_11.png", "Baby_12.png", "Baby_13.png", "Baby_14.png", "Baby_15.png", "Baby_16.png", "Baby_17.png", "Baby_18.png", 
            "Baby_20.png", "Baby_21.png", "Baby_22.png", "Baby_23.png", "Baby_24.png", "Baby_25.png", "Back_to_school_01.png", "Back_to_school_02.png", "Back_to_school_03.png", "Back_to_school_04.png", 
            "Back_to_school_05.png", "Back_to_school_06.png", "Back_to_school_07.png", "Back_to_school_08.png", "Back_to_school_09.png", "Back_to_school_10.png", "Back_to_school_11.png", "Back_to_school_12.png", "Back_to_school_13.png", "Back_to_school_14.png", 
            "Back_to_school_15.png", "Back_to_school_16.png", "Back_to_school_17.png", "Back_to_school_18.png", "Back_to_school_19.png", "Back_to_school_20.png", "Back_to_school_21.png", "Back_to_school_22.png", "Back_to_school_23.png", "Back_to_school_24.png", 
            "Back_to_school_25.png", "Birthday_01.png", "Birthday_02.png", "Birthday_03.png", "Birthday_04.png", "Birthday_05.png", "Birthday_06.png", "Birthday_07.png", "Birthday_08.png", "Birthday_09.png", 
            "Birthday_10.png", "Birthday_11.png", "Birthday_12.png", "Birthday_13.png", "Birthday_14.png", "Birthday_15.png", "Birthday_16.png", "Birthday_17.png", "Birthday_18.png", "Birthday_19.png", 
            "christmas_01.png", "christmas_02.png", "christmas_03.png", "christmas_04.png", "christmas_05.png", "christmas_07.png", "christmas_08.png", "christmas_09.png", "christmas_10.png", "christmas_11.png", 
            "christmas_12.png", "christmas_13.png", "christmas_14.png", "christmas_15.png", "christmas_16.png", "christmas_17.png", "christmas_18.png", "christmas_21.png", "christmas_22.png", "christmas_23.png", 
            "christmas_24.png", "christmas_25.png", "christmas_26.png", "faceale_01.png", "faceale_02.png", "faceale_03.png", "faceale_04.png", "faceale_05.png", "faceale_06.png", "faceale_07.png", 
            "faceale_08.png", "faceale_09.png", "faceale_10.png", "faceale_11.png", "faceale_12.png", "faceale_13.png", "faceale_14.png", "faceale_15.png", "faceale_16.png", "faceale_17.png", 
            "faceale_18.png", "faceale_19.png", "faceale_20.png", "faceale_21.png", "Food_01.png", "Food_02.png", "Food_03.png", "Food_04.png", "Food_05.png", "Food_06.png", 
            "Food_07.png", "Food_08.png", "Food_09.png", "Food_10.png", "Food_11.png", "Food_12.png", "Food_13.png", "Food_14.png", "Food_15.png", "Food_16.png", 
            "Food_17.png", "Food_18.png", "Food_19.png", "Food_20.png", "Food_21.png", "Food_24.png", "Food_25.png", "Food_26.png", "halloween_01.png", "halloween_02.png", 
            "halloween_03.png", "halloween_04.png", "halloween_05.png", "halloween_06.png", "halloween_07.png", "halloween_08.png", "halloween_09.png", "halloween_10.png", "halloween_11.png", "halloween_12.png", 
            "halloween_13.png", "halloween_14.png", "halloween_15.png", "halloween_16.png", "halloween_17.png", "halloween_18.png", "halloween_19.png", "halloween_20.png", "halloween_21.png", "halloween_22.png", 
            "halloween_23.png", "halloween_24.png", "halloween_25.png", "halloween_26.png", "halloween_27.png", "halloween_28.png", "Love_01.png", "Love_02.png", "Love_03.png", "Love_04.png", 
            "Love_05.png", "Love_06.png", "Love_07.png", "Love_08.png", "Love_09.png", "Love_12.png", "Love_15.png", "Love_16.png", "Love_17.png", "Love_18.png", 
            "Love_19.png", "Love_20.png", "Love_21.png", "Love_23.png", "Love_24.png", "Love_27.png", "Love_29.png", "Mask_01.png", "Mask_03.png", "Mask_04.png", 
            "Mask_07.png", "Mask_08.png", "Mask_09.png", "Mask_11.png", "Mask_12.png", "Mask_13.png", "Mask_14.png", "Mask_16.png", "Mask_18.png", "Mask_19.png", 
            "Mask_22.png", "Mask_23.png", "Mask_24.png", "Music_03.png", "Music_04.png", "Music_05.png", "Music_07.png", "Music_09.png", "Music_10.png", "Music_11.png", 
            "Music_13.png", "Music_14.png", "Music_15.png", "Music_16.png", "Music_18.png", "Music_19.png", "Music_20.png", "Music_21.png", "Music_22.png", "Music_23.png", 
            "Music_24.png", "ornament_01.png", "ornament_02.png", "ornament_03.png", "ornament_05.png", "ornament_07.png", "ornament_09.png", "ornament_10.png", "ornament_11.png", "ornament_12.png", 
            "ornament_13.png", "ornament_15.png", "ornament_16.png", "ornament_17.png", "ornament_18.png", "ornament_19.png", "ornament_20.png", "ornament_21.png", "ornament_23.png", "smiley_01.png", 
            "smiley_02.png", "smiley_03.png", "smiley_04.png", "smiley_05.png", "smiley_06.png", "smiley_07.png", "smiley_08.png", "smiley_09.png", "smiley_10.png", "smiley_13.png", 
            "smiley_14.png", "smiley_15.png", "smiley_16.png", "smiley_17.png", "smiley_18.png", "smiley_22.png", "smiley_23.png", "smiley_24.png", "smiley_25.png", "smiley_26.png", 
            "smiley_27.png", "smiley_28.png", "speech_bubble_01.png", "speech_bubble_02.png", "speech_bubble_03.png", "speech_bubble_05.png", "speech_bubble_06.png", "speech_bubble_07.png", "speech_bubble_08.png", "speech_bubble_09.png", 
            "speech_bubble_10.png", "speech_bubble_11.png", "speech_bubble_14.png", "speech_bubble_16.png", "speech_bubble_19.png", "speech_bubble_24.png", "speech_bubble_25.png", "speech_bubble_27.png", "speech_bubble_29.png", "speech_bubble_31.png", 
            "speech_bubble_32.png", "speech_bubble_34.png", "speech_bubble_35.png", "Sticer_01.png", "Sticer_02.png", "Sticer_03.png", "Sticer_04.png", "Sticer_05.png", "Sticer_06.png", "Sticer_07.png", 
            "Sticer_08.png", "Sticer_09.png", "Sticer_10.png", "Sticer_11.png", "Sticer_12.png", "Sticer_13.png", "Sticer_14.png", "Sticer_15.png", "Sticer_16.png", "Text_01.png", 
            "Text_02.png", "Text_03.png", "Text_04.png", "Text_05.png", "Text_06.png", "Text_07.png", "Text_08.png", "Text_09.png", "Text_11.png", "Text_13.png", 
            "Text_15.png", "Text_16.png", "Text_17.png", "Text_18.png", "Text_19.png", "Text_20.png", "Text_21.png", "Text_22.png", "Text_23.png", "Text_25.png", 
            "Text_26.png", "Text_27.png", "Text_28.png", "Text_29.png", "Text_30.png", "Text_31.png", "Text_32.png", "Text_34.png", "Text_35.png", "Text_36.png", 
            "Text_37.png", "Text_39.png", "Text_40.png", "Text_42.png", "Text_43.png", "Text_44.png", "Text_45.png", "Text_50.png", "Text_51.png", "thanksgiving_01.png", 
            "thanksgiving_02.png", "thanksgiving_03.png", "thanksgiving_04.png", "thanksgiving_05.png", "thanksgiving_06.png", "thanksgiving_07.png", "thanksgiving_08.png", "thanksgiving_09.png", "thanksgiving_10.png", "thanksgiving_11.png", 
            "thanksgiving_12.png", "thanksgiving_13.png", "thanksgiving_14.png", "thanksgiving_15.png", "thanksgiving_16.png", "thanksgiving_17.png", "thanksgiving_18.png", "thanksgiving_19.png", "thanksgiving_20.png", "thanksgiving_21.png", 
            "thanksgiving_22.png", "thanksgiving_23.png", "thanksgiving_24.png"
        });
    }
}
