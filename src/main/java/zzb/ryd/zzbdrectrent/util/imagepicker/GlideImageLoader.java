package zzb.ryd.zzbdrectrent.util.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * ImagePicker's image loader. It loads through Glide, sized to the cell it fills.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path)
                .apply(new RequestOptions().override(width, height).centerCrop())
                .into(imageView);
    }
}
