/*
 * Stands in for Capacitor's Android runtime (not served as a jar): one call from the web page,
 * with its JSON arguments; its outcome goes back to the page's side through the given callback.
 */
package com.getcapacitor;

import java.util.function.Consumer;

import org.json.JSONObject;

public class PluginCall {
    private final JSONObject data;
    private final Consumer<String> done;

    /** done receives null when the call resolves, else the rejection's message. */
    public PluginCall(JSONObject data, Consumer<String> done) {
        this.data = data;
        this.done = done;
    }

    public String getString(String name, String defaultValue) {
        return data.has(name) ? data.optString(name) : defaultValue;
    }

    public void resolve() { done.accept(null); }

    public void reject(String message) { done.accept(message); }
}
