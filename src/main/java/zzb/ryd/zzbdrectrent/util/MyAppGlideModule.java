/*
 * Registers Glide options for the app. The image disk cache goes into a "ZZB" folder inside the
 * app's internal cache directory.
 */
package zzb.ryd.zzbdrectrent.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    private final String cacheFolderName = "ZZB";//缓存文件夹

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 1024 × 1024 × 100 = 104,857,600 bytes, the most the disk cache will hold before Glide
        // evicts entries.
        final int diskCacheSizeBytes = 1024 * 1024 * 100;//定制 100 mb 磁盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, cacheFolderName, diskCacheSizeBytes));
        super.applyOptions(context, builder);

    }
}
