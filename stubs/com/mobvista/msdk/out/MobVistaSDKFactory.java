// Stand-in for the MobVista ad SDK's factory, written for this project from its callers' needs.
// This is not the vendor's code.
package com.mobvista.msdk.out;

import com.mobvista.msdk.MobVistaSDK;

public final class MobVistaSDKFactory {
    private static final MobVistaSDK INSTANCE = new MobVistaSDK();

    private MobVistaSDKFactory() {
    }

    public static MobVistaSDK getMobVistaSDK() {
        return INSTANCE;
    }
}
