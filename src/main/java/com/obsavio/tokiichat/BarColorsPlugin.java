/*
 * Exposes a Capacitor method that parses a top and a bottom color and paints the WebView's parent
 * view with a background split at its vertical midpoint. Parsing runs on the calling thread, while
 * the view change is posted to the UI thread, and the call resolves only after that.
 */
package com.obsavio.tokiichat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/** 上端帯/下端帯に異なる色を付ける。 */
@CapacitorPlugin(name = "BarColors")
public class BarColorsPlugin extends Plugin {

    @PluginMethod
    public void set(PluginCall call) {
        int top, bottom;
        try {
            top = Color.parseColor(call.getString("top", "#ffffff"));
            // The bottom color falls back to the top value, which falls back to white, so
            // {top:"#000000"} paints both halves black.
            bottom = Color.parseColor(call.getString("bottom", call.getString("top", "#ffffff")));
        } catch (IllegalArgumentException e) {
            // If either string fails to parse, the call is rejected before any view is touched.
            call.reject("bad color");
            return;
        }
        getActivity().runOnUiThread(() -> {
            View root = (View) getBridge().getWebView().getParent(); // WebView の親ビュー
            // With no parent view nothing is painted, yet the call still resolves.
            if (root != null) root.setBackground(new SplitDrawable(top, bottom));
            call.resolve();
        });
    }

    /** 不透明な自前 Drawable: 上半分=top色 / 下半分=bottom色 */
    static final class SplitDrawable extends Drawable {
        private final int top, bottom;
        private final Paint paint = new Paint();
        SplitDrawable(int top, int bottom) { this.top = top; this.bottom = bottom; }

        @Override public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Integer division gives any odd pixel to the bottom half: bounds 0 to 101 give mid
            // 50, so the top color fills rows 0–49 and the bottom color fills rows 50–100.
            int mid = b.top + b.height() / 2;
            paint.setColor(top);
            canvas.drawRect(b.left, b.top, b.right, mid, paint);
            paint.setColor(bottom);
            canvas.drawRect(b.left, mid, b.right, b.bottom, paint);
        }
        @Override public void setAlpha(int a) {}
        @Override public void setColorFilter(ColorFilter cf) {}
        /**
         * Both rectangles together cover the whole bounds, so the drawable can report itself
         * opaque.
         */
        @Override public int getOpacity() { return android.graphics.PixelFormat.OPAQUE; }
    }
}
