// Stand-in for the MobVista ad SDK's app wall handler, written for this project from its callers'
// needs. This is not the vendor's code.
package com.mobvista.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mobvista.msdk.appwall.WallActivity;

import java.util.HashMap;
import java.util.Map;

public class MvWallHandler {
    private final Map<String, Object> properties;
    private final Context context;

    public MvWallHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getWallProperties(String unitId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("unit_id", unitId);
        return map;
    }

    /** Asks the SDK to prepare the wall. */
    public void load() {
        MobVistaSDKFactory.getMobVistaSDK().preload(properties);
    }

    /** Starts the wall screen. */
    public void startWall() {
        Intent intent = new Intent(context, WallActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
