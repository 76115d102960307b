/*
 * Feeds a list widget with campaign rows built entirely in code, hiding the first c campaigns of
 * the list it was given. getView builds a row of icon, text column and button once, caches the
 * child views in an a_3 holder stored as the view tag, and on every call rebinds icon, name,
 * five-star rating, description and size from the campaign at position + c. The icon is fetched
 * asynchronously and applied only if the row's icon tag still names the same URL and the callback
 * runs on the main thread. Taps go to the b_2 listener registered through a(b_2), and a(int) picks
 * the button background used by rows created afterwards.
 */
package com.mobvista.msdk.appwall.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.mobvista.msdk.appwall.view.StarLevelView;
import com.mobvista.msdk.base.b.a.c;
import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.base.utils.h;

import java.util.List;

public final class a_2 extends BaseAdapter {
    private Context a;
    private List<CampaignEx> b;
    /**
     * Tap listener; it may stay null, in which case taps are ignored because onClick checks it at
     * tap time.
     */
    private b_2 d;
    /**
     * Drawable resource id for the INSTALL button background; values above 1 are used directly,
     * while the default 0 falls back to the drawable looked up by name.
     */
    private int e;
    public static interface b_2 {
        /**
         * Receives the row's visible position, not its list index; the list index is position plus
         * the offset c.
         */
        public void a(int index, CampaignEx campaignEx);
    }

    /**
     * Number of leading campaigns that are not shown.
     */
    private int c;

    /**
     * Stores the caller's list reference and offset; the offset must not exceed the list size, or
     * getCount turns negative.
     */
    public a_2(final Context context, final List<CampaignEx> collection, final int offset) {
        this.a = context;
        this.b = collection;
        this.c = offset;
    }

    public final void a(b_2 listener) {
        d = listener;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        // With 10 campaigns and offset 3 the adapter reports 7 rows.
        return b.size() - c;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int position) {
        // Row 0 maps to list index c, so with offset 3 it returns the fourth campaign.
        return b.get(position + c);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int position) {
        // The id is the list index, not the row position.
        return position + c;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public final View getView(final int position, View cView, final ViewGroup parent) {

        a_3 viewHolder;

        // A row is built only when there is no recycled view; recycled rows reuse the holder from
        // the tag, so anything set only in this branch, such as the button background, keeps its
        // first value.
        if (null == cView) {
            viewHolder = new a_3();

            RelativeLayout root_layout = new RelativeLayout(a);
            cView = root_layout;
            // getIdentifier searches the package given as its third argument and returns 0 when no
            // drawable has that name.
            int resId = a.getResources().getIdentifier("mobvista_wall_white_shadow", "drawable",
                    com.mobvista.msdk.base.c.a_2.c().a());
            cView.setBackgroundResource(resId);

            int padding = h.a(a, 10);
            root_layout.setPadding(padding, padding, padding, padding);

            ImageView icon = new ImageView(a);
            icon.setScaleType(ScaleType.FIT_XY);
            icon.setId(h.b());
            int imageWH = h.a(a, 58);
            RelativeLayout.LayoutParams R1p = new RelativeLayout.LayoutParams(imageWH, imageWH);
            R1p.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // On API 17 and later, start/end rules follow the layout direction; older versions
            // only have left/right.
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                R1p.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            } else {
                R1p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            }
            root_layout.addView(icon, R1p);

            TextView btn = new TextView(a);
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(Color.WHITE);
            // Read only while a row is first built, so a(int) has to be called before rows exist
            // to affect them.
            if (e > 1) {
                btn.setBackgroundResource(e);
            } else {
                resId = a.getResources().getIdentifier("mobvista_wall_shape_btn", "drawable",
                        com.mobvista.msdk.base.c.a_2.c().a());
                btn.setBackgroundResource(resId);
            }
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, h.a(a, 11));
            btn.setText("INSTALL");
            btn.setId(h.b());
            RelativeLayout.LayoutParams R2p = new RelativeLayout.LayoutParams(h.a(a, 80),
                    h.a(a, 27));
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                R2p.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            } else {
                R2p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            }
            R2p.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            root_layout.addView(btn, R2p);

            LinearLayout content = new LinearLayout(a);
            content.setOrientation(LinearLayout.VERTICAL);

            TextView title = new TextView(a);
            // Under a right-to-left configuration, text direction is forced to RTL on API 17 and
            // later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && a.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                title.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, h.a(a, 12));
            title.setEllipsize(TruncateAt.END);
            title.setSingleLine();
            content.addView(title);

            final LinearLayout rating_layout = new LinearLayout(a);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && a.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                rating_layout.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            rating_layout.setOrientation(LinearLayout.HORIZONTAL);
            content.addView(rating_layout);

            final TextView desc = new TextView(a);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && a.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                desc.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            desc.setEllipsize(TruncateAt.END);
            desc.setTextColor(Color.GRAY);
            desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, h.a(a, 12));
            desc.setMaxLines(2);
            content.addView(desc);

            // Starts hidden; binding sets its text but never changes its visibility.
            final TextView size_text = new TextView(a);
            size_text.setVisibility(View.GONE);
            size_text.setTextColor(Color.GRAY);
            size_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, h.a(a, 10));
            size_text.setSingleLine();
            LinearLayout.LayoutParams tex5_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tex5_params.gravity = Gravity.BOTTOM;
            content.addView(size_text, tex5_params);

            // Fills the width between icon and button by referring to their ids, which is why both
            // got ids before this rule was added.
            LayoutParams R3p = new LayoutParams(LayoutParams.MATCH_PARENT,
                    h.a(a, 61));
            R3p.setMargins(padding, 0, padding, 0);
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                R3p.addRule(RelativeLayout.END_OF, icon.getId());
                R3p.addRule(RelativeLayout.START_OF, btn.getId());
            } else {
                R3p.addRule(RelativeLayout.RIGHT_OF, icon.getId());
                R3p.addRule(RelativeLayout.LEFT_OF, btn.getId());
            }

            R3p.addRule(RelativeLayout.CENTER_VERTICAL, icon.getId());
            root_layout.addView(content, R3p);

            viewHolder.e = icon;
            viewHolder.a = title;
            viewHolder.b = rating_layout;
            viewHolder.c = desc;
            viewHolder.d = size_text;
            viewHolder.f = btn;

            cView.setTag(viewHolder);
        } else {
            viewHolder = (a_3) cView.getTag();
        }

        CampaignEx campaign = b.get(position + c);
        final View view = cView;

        ImageView icon = viewHolder.e;
        // Clears the previous bitmap so a recycled row shows no stale icon while the new one
        // loads.
        icon.setImageBitmap(null);
        // the tag marks which icon URL this row currently expects
        icon.setTag(campaign.getIconUrl());
        // The callback may arrive after the row was rebound to another campaign; comparing the tag
        // with the loaded URL str drops such stale bitmaps.
        com.mobvista.msdk.base.b.a.b_2.a(a).a(campaign.getIconUrl(), new c() {

            @Override
            public void onSuccessLoad(Bitmap bitmap, String str) {
                try {
                    // Bitmaps delivered off the main thread are discarded, since views may only be
                    // changed on the UI thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) { // 在主线程中
                        String iconUrl = (String) icon.getTag();
                        if (iconUrl.equals(str)) {
                            icon.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedLoad(String message, String str) {

            }
        });

        TextView title = viewHolder.a;
        title.setText(campaign.getAppName());

        LinearLayout rating_layout = viewHolder.b;
        // Recycled rows still hold the stars of their previous campaign, so they are removed
        // before five new ones are added.
        rating_layout.removeAllViews();
        Double star = campaign.getRating();

        for (int i = 0; i < 5; i++) {
            StarLevelView s = new StarLevelView(a);
            RelativeLayout.LayoutParams starLp = new RelativeLayout.LayoutParams(
                    h.a(a, 14),
                    h.a(a, 14));
            s.setLayoutParams(starLp);
            // A star is filled for every index below the rating: 3.5 fills indices 0 to 3, four
            // stars, while 3.0 fills three.
            if (i < star) {
                s.setState(true);
            } else {
                s.setState(false);
            }

            rating_layout.addView(s);
        }

        TextView desc = viewHolder.c;
        desc.setText(campaign.getAppDesc());

        TextView size_text = viewHolder.d;
        size_text.setText(campaign.getSize());

        // The listener is replaced on each bind so it carries the current campaign and position,
        // not those of an earlier bind of this recycled row.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (a_2.this.d != null) {
                    a_2.this.d.a(position, campaign);
                }

            }
        });

        return cView;
    }

    /**
     * Sets the button background resource; values of 0 or 1 keep the named default drawable.
     */
    public final void a(int resId) {
        e = resId;
    }

    /**
     * Holds a row's child views so recycled rows skip the view lookups and rebuilding.
     */
    private final class a_3 {
        ImageView e;
        TextView a;
        LinearLayout b;
        TextView c;
        TextView d;
        TextView f;
    }
}
