/*
 * Stands in for Capacitor's Android runtime (not served as a jar): the base of a plug-in, handed
 * its bridge and activity when BridgeActivity makes it.
 */
package com.getcapacitor;

import android.app.Activity;

public class Plugin {
    private Bridge bridge;
    private Activity activity;

    void load(Bridge bridge, Activity activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    public Activity getActivity() { return activity; }

    public Bridge getBridge() { return bridge; }
}
