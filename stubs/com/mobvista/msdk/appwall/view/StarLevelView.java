// Stand-in for the MobVista app wall's star view, written for this project from its callers'
// needs. This is not the vendor's code.
package com.mobvista.msdk.appwall.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class StarLevelView extends View {
    private static final int COLOR_ON = 0xFFFDD835;
    private static final int COLOR_OFF = 0xFFBDBDBD;

    private boolean on;

    public StarLevelView(Context context) {
        super(context);
        setState(false);
    }

    public void setState(boolean on) {
        this.on = on;
        setBackground(new ColorDrawable(on ? COLOR_ON : COLOR_OFF));
    }

    public boolean isOn() {
        return on;
    }
}
