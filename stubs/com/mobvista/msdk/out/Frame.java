// Stand-in for the MobVista ad SDK's frame type, written for this project from its callers'
// needs. This is not the vendor's code; it is empty.
package com.mobvista.msdk.out;

public class Frame {
}
