/*
 * Full-screen dialog that plays one of three GIFs once, chosen by a type number, and dismisses
 * itself after four seconds. The three-argument constructor builds the whole view at once and
 * starts the timer, so the countdown runs from construction rather than from show. The other
 * constructors leave the view unbuilt and the context unset.
 */
package zzb.ryd.zzbdrectrent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import zzb.ryd.zzbdrectrent.R;

public class ZZBFullScreenAnimalDialog extends Dialog {

    private ImageView img;
    private Context context;
    /**
     * Selects the GIF: 1, 2 or 3; any other value leaves the image empty.
     */
    private int type;

    public ZZBFullScreenAnimalDialog(Context context) {
        super(context);
    }

    public ZZBFullScreenAnimalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ZZBFullScreenAnimalDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.type = type;
        this.context = context;
        initDialogView();
    }

    protected ZZBFullScreenAnimalDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initDialogView() {
        FrameLayout.LayoutParams vLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        vLp.gravity = Gravity.CENTER;
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fullscreen, null);
        setContentView(view, vLp);
        // The view's params only size it inside the window; this line makes the window itself fill
        // the screen.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        img = getWindow().findViewById(R.id.img_ani);
        // Skipping the memory cache makes each load decode the resource instead of reusing a
        // cached GifDrawable.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
        switch (type) {
            case 1:
                LoadGif(requestOptions, R.mipmap.img_ani_into_fx);
                break;
            case 2:
                LoadGif(requestOptions, R.mipmap.img_ani_int_car);
                break;
            case 3:
                LoadGif(requestOptions, R.mipmap.img_ani_into_mall);
                break;
        }
        // new Handler() binds to the constructing thread's looper, so the dialog must be built on
        // a looper thread. Dismissal comes 4000 ms after construction whether or not the GIF has
        // loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ZZBFullScreenAnimalDialog.this.dismiss();
            }
        }, 4000);
    }

    private void LoadGif(RequestOptions requestOptions, int id) {
        // Uses the context from the three-argument constructor, the only path that calls this.
        Glide.with(context).asGif().load(id).apply(requestOptions).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {
                    // Limits playback to a single pass instead of looping.
                    resource.setLoopCount(1);
                }
                // Returning false lets Glide go on to set the GifDrawable into img as usual.
                return false;
            }
        }).into(img);
    }
}
