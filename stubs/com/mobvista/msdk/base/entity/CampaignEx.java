// Stand-in for the MobVista ad SDK's extended campaign type, written for this project from its
// callers' needs. This is not the vendor's code.
package com.mobvista.msdk.base.entity;

import com.mobvista.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    private final String size;

    public CampaignEx(String appName, String appDesc, String iconUrl, String imageUrl,
            String adCall, double rating, String size) {
        super(appName, appDesc, iconUrl, imageUrl, adCall, rating);
        this.size = size;
    }

    public String getSize() {
        return size;
    }
}
