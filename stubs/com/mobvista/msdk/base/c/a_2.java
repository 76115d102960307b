// Stand-in for a MobVista ad SDK internal holder of the app's package name, written for this
// project from its callers' needs. This is not the vendor's code.
package com.mobvista.msdk.base.c;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private volatile String packageName;

    private a_2() {
    }

    public static a_2 c() {
        return INSTANCE;
    }

    /** The package name handed over by MobVistaSDK.init; null before init. */
    public String a() {
        return packageName;
    }

    /** Used by MobVistaSDK.init. */
    public void a(String packageName) {
        this.packageName = packageName;
    }
}
