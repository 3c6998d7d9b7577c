/*
 * Tests, under Robolectric, MainActivity's launch cover and the LaunchCover, BarColors and
 * AppSettings plug-ins by calling their methods through the bridge, as the web page would. Each
 * call's outcome is appended to outcomes by its callback. Timing steps advance the main looper's
 * clock so that delayed work runs. Drawn pixels are read back to check the colours painted.
 */
package com.obsavio.tokiichat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.PluginCall;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;
    private ViewGroup content;
    private ImageView cover;
    /** What the web page's side got back: "resolved" or the rejection's message. */
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
        content = activity.findViewById(android.R.id.content);
        // Child 0 is the WebView and child 1 the cover, as the first test checks.
        cover = (ImageView) content.getChildAt(1);
    }

    /**
     * Each call appends "resolved" or its rejection message to outcomes, so a test can assert on
     * the list in order.
     */
    private void call(BridgeActivity on, String plugin, String method, String json) throws Exception {
        on.getBridge().callPluginMethod(plugin, method, new PluginCall(new JSONObject(json),
                error -> outcomes.add(error == null ? "resolved" : error)));
    }

    /**
     * Runs whatever the main looper has scheduled within the next millis, moving its clock
     * forward.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The colour of one row of the content's background, drawn 101 rows high. */
    private int row(int y) {
        Bitmap bitmap = Bitmap.createBitmap(1, 101, Bitmap.Config.ARGB_8888);
        content.getBackground().setBounds(0, 0, 1, 101);
        content.getBackground().draw(new Canvas(bitmap));
        return bitmap.getPixel(0, y);
    }

    @Test
    public void launchCoversWebViewWithSplashUntilFallback() {
        assertSame(activity.getBridge().getWebView(), content.getChildAt(0));
        assertEquals(ImageView.ScaleType.CENTER_CROP, cover.getScaleType());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, cover.getLayoutParams().height);
        assertEquals(R.drawable.splash, shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertFalse(activity.getWindow().isNavigationBarContrastEnforced());
        // At 4900 ms the cover is still up, and by 5300 ms it is gone, so the fallback removal
        // falls between the two.
        idle(4900);
        assertSame(content, cover.getParent());
        idle(400);
        assertNull(cover.getParent());
    }

    @Test
    public void hideRemovesCoverEarlyAndFallbackThenDoesNothing() throws Exception {
        call(activity, "LaunchCover", "hide", "{}");
        assertEquals(List.of("resolved"), outcomes);
        idle(300);
        assertNull(cover.getParent());
        // After 5000 more ms the fallback has passed, and the WebView is still the content's only
        // child.
        idle(5000);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void hideResolvesOutsideMainActivity() throws Exception {
        ActivityController<BridgeActivity> other = Robolectric.buildActivity(BridgeActivity.class);
        // The plug-in must be registered before setup(), because onCreate creates only the
        // plug-ins registered by then.
        other.get().registerPlugin(LaunchCoverPlugin.class);
        call(other.setup().get(), "LaunchCover", "hide", "{}");
        assertEquals(List.of("resolved"), outcomes);
    }

    @Test
    public void barColorsSplitsWebViewParentAndFallsBackToTop() throws Exception {
        call(activity, "BarColors", "set", "{top:'#ff0000', bottom:'#0000ff'}");
        assertEquals(List.of("resolved"), outcomes);
        // Rows 49 and 50 lie on either side of the boundary between the top and bottom colours.
        assertEquals(Color.RED, row(49));
        assertEquals(Color.BLUE, row(50));
        call(activity, "BarColors", "set", "{top:'#000000'}");
        // With no bottom colour given, the last row takes the top colour.
        assertEquals(Color.BLACK, row(100));
    }

    @Test
    public void barColorsRejectsBadColorAndPaintsNothing() throws Exception {
        Drawable before = content.getBackground();
        call(activity, "BarColors", "set", "{top:'nope'}");
        assertEquals(List.of("bad color"), outcomes);
        // A rejected call leaves the same background instance in place.
        assertSame(before, content.getBackground());
    }

    @Test
    public void appSettingsOpensThisAppsDetails() throws Exception {
        call(activity, "AppSettings", "open", "{}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals(Uri.parse("package:com.obsavio.tokiichat"), started.getData());
        assertEquals(List.of("resolved"), outcomes);
    }
}
