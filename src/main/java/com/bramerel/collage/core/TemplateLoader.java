/*
 * Builds one collage template inside the activity's content area. load clears the container,
 * inflates content_view into it, shrinks the stored size by the margin and then picks one layout
 * builder by the numeric type. Each builder gets the context, the compile_lin RelativeLayout and
 * the reduced size, and its entry method is called at once. The loader keeps no reference to the
 * builder, so the builder must attach its own views to the parent it is given.
 */
package com.bramerel.collage.core;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.hytgbfd.MadasdasdghActivity;
import com.bramerel.collage.dasgwewe.dasdasd.BottomStepLayout;
import com.bramerel.collage.dasgwewe.dasdasd.CenterCrossLayout;
import com.bramerel.collage.dasgwewe.dasdasd.CollageTemplateFive;
import com.bramerel.collage.dasgwewe.dasdasd.CollageTemplateFour;
import com.bramerel.collage.dasgwewe.dasdasd.CollageTemplateOne;
import com.bramerel.collage.dasgwewe.dasdasd.CollageTemplateThree;
import com.bramerel.collage.dasgwewe.dasdasd.CollageTemplateTwo;
import com.bramerel.collage.dasgwewe.dasdasd.CornerSplitLayout;
import com.bramerel.collage.dasgwewe.dasdasd.CornerSquaresLayout;
import com.bramerel.collage.dasgwewe.dasdasd.CornerStepLayout;
import com.bramerel.collage.dasgwewe.dasdasd.CornerTriangleLayout;
import com.bramerel.collage.dasgwewe.dasdasd.CrossCollageLayout;
import com.bramerel.collage.dasgwewe.dasdasd.DiagonalCollageLayout;
import com.bramerel.collage.dasgwewe.dasdasd.DiagonalFivePieceLayout;
import com.bramerel.collage.dasgwewe.dasdasd.DiagonalSplitLayout;
import com.bramerel.collage.dasgwewe.dasdasd.DiagonalSplitLayout2;
import com.bramerel.collage.dasgwewe.dasdasd.DiamondLayout;
import com.bramerel.collage.dasgwewe.dasdasd.FourColumnLayout;
import com.bramerel.collage.dasgwewe.dasdasd.GapFourGridLayout;
import com.bramerel.collage.dasgwewe.dasdasd.GridLayoutFour;
import com.bramerel.collage.dasgwewe.dasdasd.HalfSplitLayout;
import com.bramerel.collage.dasgwewe.dasdasd.HexSlantLayout;
import com.bramerel.collage.dasgwewe.dasdasd.HorizontalSplitLayout;
import com.bramerel.collage.dasgwewe.dasdasd.LeftHalfCollageBuilder;
import com.bramerel.collage.dasgwewe.dasdasd.LeftSplitCollage;
import com.bramerel.collage.dasgwewe.dasdasd.LeftStripLayout;
import com.bramerel.collage.dasgwewe.dasdasd.LeftTallRightTwoLayout;
import com.bramerel.collage.dasgwewe.dasdasd.LeftThreeRightTwoLayout;
import com.bramerel.collage.dasgwewe.dasdasd.MixedGridCollageLayout;
import com.bramerel.collage.dasgwewe.dasdasd.MixedLayoutFive;
import com.bramerel.collage.dasgwewe.dasdasd.MixedLayoutFour;
import com.bramerel.collage.dasgwewe.dasdasd.MixedThreeLayout;
import com.bramerel.collage.dasgwewe.dasdasd.NotchedSquaresLayout;
import com.bramerel.collage.dasgwewe.dasdasd.QuadSplitLayout;
import com.bramerel.collage.dasgwewe.dasdasd.RightSplitCollage;
import com.bramerel.collage.dasgwewe.dasdasd.RightStripLayout;
import com.bramerel.collage.dasgwewe.dasdasd.RightTallLeftTwoLayout;
import com.bramerel.collage.dasgwewe.dasdasd.RowCollageLayout;
import com.bramerel.collage.dasgwewe.dasdasd.SideTriangleLayout;
import com.bramerel.collage.dasgwewe.dasdasd.SingleCellLayout;
import com.bramerel.collage.dasgwewe.dasdasd.SlantFourLayout;
import com.bramerel.collage.dasgwewe.dasdasd.SlantLayoutFour;
import com.bramerel.collage.dasgwewe.dasdasd.SlantLayoutThree;
import com.bramerel.collage.dasgwewe.dasdasd.SlantedBandLayout;
import com.bramerel.collage.dasgwewe.dasdasd.SlantedSplitLayout;
import com.bramerel.collage.dasgwewe.dasdasd.ThirdsCollageBuilder;
import com.bramerel.collage.dasgwewe.dasdasd.ThirdsColumnCollage;
import com.bramerel.collage.dasgwewe.dasdasd.ThreeColumnCollageLayout;
import com.bramerel.collage.dasgwewe.dasdasd.ThreeColumnLayout;
import com.bramerel.collage.dasgwewe.dasdasd.ThreeColumnLayout2;
import com.bramerel.collage.dasgwewe.dasdasd.ThreeColumnLayout3;
import com.bramerel.collage.dasgwewe.dasdasd.ThreeRowLayout;
import com.bramerel.collage.dasgwewe.dasdasd.TopHalfCollageBuilder;
import com.bramerel.collage.dasgwewe.dasdasd.TopHalfDiagonalLayout;
import com.bramerel.collage.dasgwewe.dasdasd.TopHalfTwoBottomLayout;
import com.bramerel.collage.dasgwewe.dasdasd.TopSplitCollage;
import com.bramerel.collage.dasgwewe.dasdasd.TopTriangleLayout;
import com.bramerel.collage.dasgwewe.dasdasd.TopTwoBottomWideLayout;
import com.bramerel.collage.dasgwewe.dasdasd.TriSplitLayout;
import com.bramerel.collage.dasgwewe.dasdasd.TriangleLayout;
import com.bramerel.collage.dasgwewe.dasdasd.VerticalSplitLayout;
import com.bramerel.collage.dasgwewe.dasdasd.VerticalSplitLayout2;
import com.bramerel.collage.dasgwewe.dasdasd.ZigzagFivePieceLayout;
import com.bramerel.collage.dasgwewe.dasdasd.ZigzagLayout;
import com.bramerel.collage.dasgwewe.dasdasd.ZigzagSplitLayout;
import com.bramerel.collage.dasgwewe.dasdasd.ZigzagThreeWayLayout;
import com.bramerel.editor.mavin.R;

public class TemplateLoader {
    /**
     * Must be a MadasdasdghActivity at load time, or the cast in load throws ClassCastException.
     */
    private Context context;
    /**
     * Template number from 1 to 66; any other value, including the int default 0, builds nothing.
     */
    private int type;
    /**
     * The layout that receives content_view; it may be null.
     */
    private LinearLayout container;
    /**
     * Full side length until load runs; after each load it holds the value reduced by the margin.
     */
    private int size;

    /**
     * The context must be a MadasdasdghActivity, because load casts it to reach its layout inflater.
     * The size is the template side before the margin is removed.
     */
    public TemplateLoader(Context context, int type, LinearLayout container, int size) {
        // The constructor only stores its arguments; no views are touched until load is called.
        this.context = context;
        this.type = type;
        this.container = container;
        this.size = size;
    }

    // inflates the collage area and fills it with the template chosen by type
    public void load() {
        // Clears the old template first, so a repeated load does not stack a second content_view.
        if (this.container != null) {
            this.container.removeAllViewsInLayout();
        }
        // With a non-null container, inflate attaches content_view to it and returns the
        // container, so findViewById searches the container's whole tree for compile_lin. With a
        // null container, the inflated view itself is returned and searched. The result is cast to
        // RelativeLayout, so compile_lin must be that type.
        final RelativeLayout parent = (RelativeLayout) ((MadasdasdghActivity) this.context).getLayoutInflater().inflate(com.prisario.collage.R.layout.content_view, container).findViewById(R.id.compile_lin);
        // This subtracts twice the value DensityUtil.dpToPx gives for 8. For example, if that is 16, a
        // size of 1080 becomes 1048. The field itself shrinks, so a second load on the same loader
        // subtracts again.
        this.size -= (DensityUtil.dpToPx(this.context, 8.0f) * 2);
        // Type numbers are contiguous from 1 to 66, each mapped to one builder class. The entry
        // method differs by class: build, buildLayout, buildTiles, fillLayout or apply. A changed
        // case must keep the method its class defines.
        switch (type) {
            case 1:
                new SingleCellLayout(this.context, parent, this.size).build();
                break;
            case 2:
                new VerticalSplitLayout(this.context, parent, this.size).buildLayout();
                break;
            case 3:
                new HorizontalSplitLayout(this.context, parent, this.size).buildLayout();
                break;
            case 4:
                new RightTallLeftTwoLayout(this.context, parent, this.size).build();
                break;
            case 5:
                new LeftTallRightTwoLayout(this.context, parent, this.size).build();
                break;
            case 6:
                new TopHalfTwoBottomLayout(this.context, parent, this.size).buildLayout();
                break;
            case 7:
                new TopTwoBottomWideLayout(this.context, parent, this.size).build();
                break;
            case 8:
                // ThreeColumnLayout2 is type 8, while ThreeColumnLayout is type 13 and
                // ThreeColumnLayout3 is type 15, so the number suffixes do not follow the type
                // order.
                new ThreeColumnLayout2(this.context, parent, this.size).build();
                break;
            case 9:
                new ThreeRowLayout(this.context, parent, this.size).build();
                break;
            case 10:
                // This is the first buildTiles builder; types 13, 61, 62, 63 and 66 use the same
                // entry method.
                new FourColumnLayout(this.context, parent, this.size).buildTiles();
                break;
            case 11:
                new RowCollageLayout(this.context, parent, this.size).buildLayout();
                break;
            case 12:
                new GridLayoutFour(this.context, parent, this.size).buildLayout();
                break;
            case 13:
                new ThreeColumnLayout(this.context, parent, this.size).buildTiles();
                break;
            case 14:
                new ThirdsCollageBuilder(this.context, parent, this.size).build();
                break;
            case 15:
                new ThreeColumnLayout3(this.context, parent, this.size).buildLayout();
                break;
            case 16:
                // fillLayout is the entry point for the CollageTemplate classes: Two is type 16,
                // One is 18, Three is 60, Five is 64 and Four is 65.
                new CollageTemplateTwo(this.context, parent, this.size).fillLayout();
                break;
            case 17:
                new LeftHalfCollageBuilder(this.context, parent, this.size).build();
                break;
            case 18:
                new CollageTemplateOne(this.context, parent, this.size).fillLayout();
                break;
            case 19:
                new TopHalfCollageBuilder(this.context, parent, this.size).build();
                break;
            case 20:
                // MixedLayoutFour is type 20 and MixedLayoutFive is type 28; they are separate
                // classes and not steps of one series.
                new MixedLayoutFour(this.context, parent, this.size).buildLayout();
                break;
            case 21:
                new LeftSplitCollage(this.context, parent, this.size).build();
                break;
            case 22:
                new LeftThreeRightTwoLayout(this.context, parent, this.size).build();
                break;
            case 23:
                new RightSplitCollage(this.context, parent, this.size).build();
                break;
            case 24:
                new MixedGridCollageLayout(this.context, parent, this.size).buildLayout();
                break;
            case 25:
                new ThreeColumnCollageLayout(this.context, parent, this.size).buildLayout();
                break;
            case 26:
                new ThirdsColumnCollage(this.context, parent, this.size).build();
                break;
            case 27:
                new TopSplitCollage(this.context, parent, this.size).build();
                break;
            case 28:
                new MixedLayoutFive(this.context, parent, this.size).buildLayout();
                break;
            case 29:
                new DiagonalCollageLayout(this.context, parent, this.size).buildLayout();
                break;
            case 30:
                new ZigzagSplitLayout(this.context, parent, this.size).buildLayout();
                break;
            case 31:
                new TriSplitLayout(this.context, parent, this.size).build();
                break;
            case 32:
                new SlantLayoutThree(this.context, parent, this.size).buildLayout();
                break;
            case 33:
                // SlantLayoutFour (33) and SlantFourLayout (61) are different classes with
                // different entry methods, buildLayout and buildTiles.
                new SlantLayoutFour(this.context, parent, this.size).buildLayout();
                break;
            case 34:
                new DiagonalFivePieceLayout(this.context, parent, this.size).buildLayout();
                break;
            case 35:
                new ZigzagFivePieceLayout(this.context, parent, this.size).buildLayout();
                break;
            case 36:
                new ZigzagLayout(this.context, parent, this.size).build();
                break;
            case 37:
                new QuadSplitLayout(this.context, parent, this.size).build();
                break;
            case 38:
                new ZigzagThreeWayLayout(this.context, parent, this.size).buildLayout();
                break;
            case 39:
                new CrossCollageLayout(this.context, parent, this.size).build();
                break;
            case 40:
                // Types 40, 44, 45, 48 and 49 call apply rather than build.
                new GapFourGridLayout(this.context, parent, this.size).apply();
                break;
            case 41:
                new CornerSquaresLayout(this.context, parent, this.size).build();
                break;
            case 42:
                new NotchedSquaresLayout(this.context, parent, this.size).build();
                break;
            case 43:
                new HalfSplitLayout(this.context, parent, this.size).build();
                break;
            case 44:
                new CornerSplitLayout(this.context, parent, this.size).apply();
                break;
            case 45:
                // DiagonalSplitLayout2 is type 45, while DiagonalSplitLayout is type 58 and uses
                // buildLayout instead of apply.
                new DiagonalSplitLayout2(this.context, parent, this.size).apply();
                break;
            case 46:
                new SideTriangleLayout(this.context, parent, this.size).build();
                break;
            case 47:
                new TopTriangleLayout(this.context, parent, this.size).build();
                break;
            case 48:
                new CornerTriangleLayout(this.context, parent, this.size).apply();
                break;
            case 49:
                new MixedThreeLayout(this.context, parent, this.size).apply();
                break;
            case 50:
                new SlantedSplitLayout(this.context, parent, this.size).buildLayout();
                break;
            case 51:
                // VerticalSplitLayout2 is type 51 and uses build, while VerticalSplitLayout is
                // type 2 and uses buildLayout.
                new VerticalSplitLayout2(this.context, parent, this.size).build();
                break;
            case 52:
                new BottomStepLayout(this.context, parent, this.size).build();
                break;
            case 53:
                new CornerStepLayout(this.context, parent, this.size).build();
                break;
            case 54:
                new TopHalfDiagonalLayout(this.context, parent, this.size).build();
                break;
            case 55:
                new SlantedBandLayout(this.context, parent, this.size).buildLayout();
                break;
            case 56:
                new RightStripLayout(this.context, parent, this.size).build();
                break;
            case 57:
                new LeftStripLayout(this.context, parent, this.size).build();
                break;
            case 58:
                new DiagonalSplitLayout(this.context, parent, this.size).buildLayout();
                break;
            case 59:
                new CenterCrossLayout(this.context, parent, this.size).build();
                break;
            case 60:
                new CollageTemplateThree(this.context, parent, this.size).fillLayout();
                break;
            case 61:
                new SlantFourLayout(this.context, parent, this.size).buildTiles();
                break;
            case 62:
                new DiamondLayout(this.context, parent, this.size).buildTiles();
                break;
            case 63:
                new HexSlantLayout(this.context, parent, this.size).buildTiles();
                break;
            case 64:
                new CollageTemplateFive(this.context, parent, this.size).fillLayout();
                break;
            case 65:
                new CollageTemplateFour(this.context, parent, this.size).fillLayout();
                break;
            case 66:
                new TriangleLayout(this.context, parent, this.size).buildTiles();
                break;
            default:
                // An unknown type leaves content_view inflated with an empty compile_lin and still
                // leaves size reduced.
                break;
        }
    }
}
