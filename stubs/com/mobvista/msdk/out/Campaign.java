// Stand-in for the MobVista ad SDK's campaign type, written for this project from its callers'
// needs. This is not the vendor's code.
package com.mobvista.msdk.out;

public class Campaign {
    private final String appName;
    private final String appDesc;
    private final String iconUrl;
    private final String imageUrl;
    private final String adCall;
    private final double rating;

    public Campaign(String appName, String appDesc, String iconUrl, String imageUrl,
            String adCall, double rating) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.adCall = adCall;
        this.rating = rating;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }

    public double getRating() {
        return rating;
    }
}
