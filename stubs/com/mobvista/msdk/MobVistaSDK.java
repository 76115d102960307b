// Stand-in for the MobVista ad SDK's entry object, written for this project from its callers'
// needs. This is not the vendor's code. It fetches nothing: campaigns enter only via
// setCampaigns.
package com.mobvista.msdk;

import android.content.Context;
import android.util.Log;

import com.mobvista.msdk.base.entity.CampaignEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobVistaSDK {
    private static final String TAG = "MobVistaSDK";

    private volatile Context context;
    private final List<CampaignEx> campaigns = new ArrayList<CampaignEx>();

    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /**
     * Only the context is used here: the app id and key in the map are just logged, whereas the
     * real SDK uses them to identify the app to its servers.
     */
    public void init(Map<String, String> map, Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
            com.mobvista.msdk.base.c.a_2.c().a(context.getPackageName());
        }
        Log.i(TAG, "init " + map + " (stand-in)");
    }

    public void preload(Map<String, Object> properties) {
        Log.i(TAG, "preload " + properties + " (stand-in, nothing fetched)");
    }

    public void setCampaigns(List<CampaignEx> campaigns) {
        synchronized (this.campaigns) {
            this.campaigns.clear();
            if (campaigns != null) {
                this.campaigns.addAll(campaigns);
            }
        }
    }

    public List<CampaignEx> getCampaigns() {
        synchronized (campaigns) {
            return new ArrayList<CampaignEx>(campaigns);
        }
    }

    public Context getContext() {
        return context;
    }
}
