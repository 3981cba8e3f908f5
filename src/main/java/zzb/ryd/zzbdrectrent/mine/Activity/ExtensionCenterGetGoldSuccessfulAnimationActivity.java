/*
 * Plays a one-shot reward animation and closes itself. The screen finishes on whichever comes
 * first: a tap on the root view or the delayed closer.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;

/**
 * Shown after a share earned gold: the coin pops up with a short animation, and the screen closes
 * on a tap or after two seconds.
 */
public class ExtensionCenterGetGoldSuccessfulAnimationActivity extends BaseActivity {
    private static final long SHOW_MILLIS = 2000;

    /**
     * Posted on root and removed in onDestroy, so a pending close does not outlive an earlier
     * finish by tap.
     */
    private final Runnable closer = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };
    private View root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_animation);
        root = findViewById(R.id.gold_root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        View coin = findViewById(R.id.img_gold);
        AnimatorSet pop = new AnimatorSet();
        pop.playTogether(ObjectAnimator.ofFloat(coin, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(coin, "scaleY", 0f, 1f),
                ObjectAnimator.ofFloat(coin, "rotationY", 0f, 720f));
        // The overshoot interpolator lets the coin grow past full size and settle back while it
        // spins two full turns (720 degrees) within the 800 ms.
        pop.setInterpolator(new OvershootInterpolator());
        pop.setDuration(800);
        pop.start();
        ObjectAnimator.ofFloat(findViewById(R.id.tv_gold_success), "alpha", 0f, 1f).setDuration(800).start();

        // Counted from onCreate, so the coin rests at full size for about 1200 ms after the 800 ms
        // pop.
        root.postDelayed(closer, SHOW_MILLIS);
    }

    @Override
    protected void onDestroy() {
        root.removeCallbacks(closer);
        super.onDestroy();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
