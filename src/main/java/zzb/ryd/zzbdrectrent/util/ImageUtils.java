package zzb.ryd.zzbdrectrent.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers for pictures that are shared.
 */
public class ImageUtils {

    /**
     * Re-encodes bitmap as JPEG at the given quality (0-100) and decodes the result.
     * With recycle, the source bitmap is recycled.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, boolean recycle, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        if (recycle) {
            bitmap.recycle();
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Decodes the stream, scaled down by a power of two to no less than width x height.
     * Returns null when the stream cannot be read or holds no image.
     */
    public static Bitmap optionBitmap(InputStream in, int width, int height) {
        byte[] bytes;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            ZZBLogger.te(e);
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
