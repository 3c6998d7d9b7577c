/*
 * Registers the app's plugins, turns off enforced navigation-bar contrast on Android 10 and later,
 * then lays a full-screen splash image over the content view. The cover is removed either by
 * LaunchCoverPlugin.hide or by a 5-second delayed fallback. Both paths go through removeSplash,
 * which runs at most once per cover.
 */
package com.obsavio.tokiichat;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    private ImageView splashCover;
    /**
     * Bound to the main looper, so the fallback runs on the UI thread, the same thread hide posts
     * to, and splashCover is only touched from one thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate より前に登録
        registerPlugin(AppSettingsPlugin.class);
        registerPlugin(LaunchCoverPlugin.class);
        registerPlugin(BarColorsPlugin.class);
        super.onCreate(savedInstanceState);

        // Android 10以降のOSによるナビゲーションバーの半透明の重ね塗りを無効化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }

        // 画像で起動カバーする
        coverWithSplash();
    }

    private void coverWithSplash() {
        ViewGroup content = findViewById(android.R.id.content);
        // Without a content view, neither the cover nor the timeout is set up, and later
        // removeSplash calls return early.
        if (content == null) return;
        splashCover = new ImageView(this);
        splashCover.setImageResource(R.drawable.splash);
        splashCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(splashCover, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // フェイルセーフ: hide() が呼ばれなくても5秒後にカバーを外す
        main.postDelayed(this::removeSplash, 5000);
    }

    /** プラグイン側(UIスレッドから)も呼ぶ。カバーをフェードアウトしてから除去 */
    void removeSplash() {
        ImageView v = splashCover;
        if (v == null) return;
        // The field is cleared before the 200 ms fade, so whichever of the timer or hide comes
        // second finds null and does nothing.
        splashCover = null;
        v.animate().alpha(0f).setDuration(200).withEndAction(() -> {
            // If the view has already left its parent when the fade ends, removal is skipped.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) parent.removeView(v);
        }).start();
    }
}
