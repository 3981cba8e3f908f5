/*
 * Bridges the system content picker to ImagePicker's result format. onCreate launches the picker
 * once. onActivityResult collects the chosen URIs, trims them to the select limit, and copies each
 * into the cache on a worker thread, cropping in single mode. The worker posts back to the UI
 * thread, which delivers the items or a toast through the static current instance and then
 * finishes it.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;

/**
 * Picks pictures with the system picker on the ImagePicker settings (multiMode, selectLimit, crop,
 * outPutX/outPutY), copies them into the cache dir and returns them as ImagePicker.RESULT_CODE_ITEMS
 * with an ArrayList of ImageItem under ImagePicker.EXTRA_RESULT_ITEMS.
 */
public class ModifyImageGridActivity extends BaseActivity {
    private static final int REQUEST_PICK = 1;
    /** The live instance, which receives the copied pictures even after a re-creation. */
    private static ModifyImageGridActivity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every creation so a worker started by an earlier instance reports to the newest
        // one.
        current = this;
        // After a re-creation the picker is already open and its result comes to this instance.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            if (ImagePicker.getInstance().isMultiMode()) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            startActivityForResult(Intent.createChooser(pick, "选择图片"), REQUEST_PICK);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if no newer instance has taken over, so a re-created screen keeps its slot.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // A cancelled or empty pick finishes with no result set.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        final ImagePicker picker = ImagePicker.getInstance();
        final List<Uri> uris = new ArrayList<>();
        // Multiple selections arrive as ClipData, a single one through getData.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Drops extra picks from the end: with 5 picks and a limit of 3, the first three are kept.
        while (uris.size() > picker.getSelectLimit()) {
            uris.remove(uris.size() - 1);
        }
        // Copying and cropping run off the UI thread. The activity's result and finish are touched
        // only inside runOnUiThread below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ImageItem> items = new ArrayList<>();
                try {
                    for (int i = 0; i < uris.size(); i++) {
                        File file = copyToCache(uris.get(i), i);
                        // Cropping applies to single-picture mode only.
                        if (picker.isCrop() && !picker.isMultiMode()) {
                            file = centreCrop(file, picker.getOutPutX(), picker.getOutPutY());
                        }
                        ImageItem item = new ImageItem();
                        item.path = file.getAbsolutePath();
                        items.add(item);
                    }
                } catch (IOException e) {
                    // One failed picture discards all of them, so the caller gets either every
                    // picture or none.
                    items.clear();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ModifyImageGridActivity target = current;
                        // With no live instance the screen is gone, and the result is dropped.
                        if (target == null) {
                            return;
                        }
                        // Also reached when no URI was picked at all, so an empty pick shows the
                        // same toast.
                        if (items.isEmpty()) {
                            target.showToast("图片读取失败");
                        } else {
                            target.setResult(ImagePicker.RESULT_CODE_ITEMS,
                                    new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
                        }
                        target.finish();
                    }
                });
            }
        }).start();
    }

    private File copyToCache(Uri uri, int index) throws IOException {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        // Time plus index keeps the names distinct for pictures copied in the same millisecond.
        // With no known MIME extension, the name falls back to jpg.
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
        InputStream in = getContentResolver().openInputStream(uri);
        // A null stream becomes an IOException, so the whole pick fails.
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    /**
     * Cuts the centre of the picture to the outX:outY shape, upright, scales it to outX x outY and
     * saves it as a JPEG beside the file.
     */
    private File centreCrop(File file, int outX, int outY) throws IOException {
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The decoder uses power-of-two sample sizes, and the loop doubles while the halved image
        // still covers the output. For a 4000 x 3000 picture and 800 x 800 output, 2 passes (2000
        // x 1500) but 4 fails (750 < 800). The picture is therefore decoded at 2000 x 1500.
        while (options.outWidth / (sample * 2) >= outX && options.outHeight / (sample * 2) >= outY) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            throw new IOException("not a picture: " + path);
        }
        Matrix matrix = new Matrix();
        // EXIF orientation is read from the copied file, because the decoded bitmap carries none.
        matrix.postRotate(rotation(path));
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        int w = upright.getWidth();
        int h = upright.getHeight();
        // Finds the largest outX:outY box that fits. For 2000 x 1500 and 800 x 400, cropW =
        // min(2000, 3000) = 2000 and cropH = min(1500, 1000) = 1000, centred at offset (0, 250).
        int cropW = Math.min(w, h * outX / outY);
        int cropH = Math.min(h, cropW * outY / outX);
        Bitmap cropped = Bitmap.createBitmap(upright, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outX, outY, true);
        // Named after the copy, so each crop gets its own file; the uncropped copy stays in the
        // cache too.
        File croppedFile = new File(getCacheDir(), "crop_" + file.getName() + ".jpg");
        OutputStream out = new FileOutputStream(croppedFile);
        try {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return croppedFile;
    }

    /** Degrees the picture must turn to stand upright, from its EXIF orientation. */
    private static int rotation(String path) throws IOException {
        // A missing tag counts as normal, and mirrored orientations also give 0.
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
