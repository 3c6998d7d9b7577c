/*
 * Lets the web side remove the launch cover early on the UI thread. The call always resolves at
 * once, even when the activity is not a MainActivity.
 */
package com.obsavio.tokiichat;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/** 起動カバーを除去する（5秒タイムアウトを待たずに） */
@CapacitorPlugin(name = "LaunchCover")
public class LaunchCoverPlugin extends Plugin {
    @PluginMethod
    public void hide(PluginCall call) {
        if (getActivity() instanceof MainActivity) {
            getActivity().runOnUiThread(((MainActivity) getActivity())::removeSplash);
        }
        call.resolve();
    }
}
