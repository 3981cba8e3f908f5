/* Stand-in for the lzy ImagePicker library (not served): what ImagePicker uses to show a picture file in an ImageView. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
