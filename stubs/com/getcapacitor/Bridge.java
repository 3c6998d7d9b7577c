/*
 * Stands in for Capacitor's Android runtime (not served as a jar): holds the WebView and carries
 * the web page's calls to the registered plug-ins' @PluginMethod methods.
 */
package com.getcapacitor;

import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import com.getcapacitor.annotation.CapacitorPlugin;

public class Bridge {
    private final WebView webView;
    private final Map<String, Plugin> plugins = new HashMap<>();

    Bridge(WebView webView) { this.webView = webView; }

    public WebView getWebView() { return webView; }

    void add(Plugin plugin) {
        plugins.put(plugin.getClass().getAnnotation(CapacitorPlugin.class).name(), plugin);
    }

    /** The web page's call of pluginName.methodName, a @PluginMethod of a registered plug-in. */
    public void callPluginMethod(String pluginName, String methodName, PluginCall call) {
        Plugin plugin = plugins.get(pluginName);
        try {
            Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
            if (!method.isAnnotationPresent(PluginMethod.class)) throw new NoSuchMethodException(methodName);
            method.invoke(plugin, call);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
