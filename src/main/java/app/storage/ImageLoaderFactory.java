package app.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import c.d.a.b.e_2;
import c.d.a.b.m.d_2;

import com.vallator.tamiloldsongs.R;

import java.io.File;
import java.io.IOException;

public class ImageLoaderFactory {

    public Context context;

    public ImageLoaderFactory(Context context)
    {
        this.context=context;
    }


    /**
     * Builds display options that use default_image in all three drawable slots and 2-byte RGB_565
     * bitmaps. Every builder field still unset is then filled before the result is constructed.
     */
    public e_2 buildImageLoaderConfig() {

        c.d.a.b.c_2.b_2 optionsBuilder = new c.d.a.b.c_2.b_2();
        optionsBuilder.a = R.drawable.default_image;
        optionsBuilder.b = R.drawable.default_image;
        optionsBuilder.c_4 = R.drawable.default_image;
        optionsBuilder.i = true;
        optionsBuilder.h = true;
        optionsBuilder.g = true;
        optionsBuilder.j = d_2.NONE;
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        optionsBuilder.k.inPreferredConfig = bitmapConfig;
        optionsBuilder.q = new c.d.a.b.o.b_2(300);
        c.d.a.b.c_2 options = optionsBuilder.a();

        e_2.b_2 configBuilder = new e_2.b_2(context);
        // Set here so the null check below keeps these options.
        configBuilder.w = options;
        c.d.a.a.b.b.c_2 memoryCache = new c.d.a.a.b.b.c_2();
        if (configBuilder.o != 0) {
            c.d.a.c.c_2.e("memoryCache() and memoryCacheSize() calls overlap each other");
        }
        // Set to a non-null cache here, so the heap-based sizing branch below is skipped.
        configBuilder.r = memoryCache;
        if (configBuilder.s != null) {
            c.d.a.c.c_2.e("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // A positive size sends disk cache creation into the limited branch.
        configBuilder.p = 104857600; // 100 MB
        if (configBuilder.g_3 == null) {
            configBuilder.g_3 = c.c.b.a.c.q.d_2.o(configBuilder.k, configBuilder.l, configBuilder.n);
        } else {
            configBuilder.i = true;
        }
        if (configBuilder.h == null) {
            configBuilder.h = c.c.b.a.c.q.d_2.o(configBuilder.k, configBuilder.l, configBuilder.n);
        } else {
            configBuilder.j = true;
        }
        if (configBuilder.s == null) {
            if (configBuilder.t == null) {
                configBuilder.t = new c.d.a.a.a.c.a_2();
            }
            Context builderContext = configBuilder.a;
            c.d.a.a.a.c.a_2 fileNameGenerator = configBuilder.t;
            long diskCacheSize = configBuilder.p;
            int diskCacheFileCount = configBuilder.q;
            File cacheDir = c.c.b.a.c.q.d_2.r(builderContext, false);
            File imagesDir = new File(cacheDir, "uil-images");
            // If "uil-images" cannot be created, cacheDir stays the base directory.
            if (imagesDir.exists() || imagesDir.mkdir()) {
                cacheDir = imagesDir;
            }
            c.d.a.a.a.a_2 diskCache;
            createDiskCache: {
                // a limited cache is used when a size or file count is set; on failure fall back to an unlimited one
                if (diskCacheSize > 0L || diskCacheFileCount > 0) {
                    File baseDir = c.c.b.a.c.q.d_2.r(builderContext, true);
                    File baseImagesDir = new File(baseDir, "uil-images");
                    // Same fallback as above: the base directory is used when the subfolder cannot
                    // be made.
                    File limitedCacheDir = !baseImagesDir.exists() && !baseImagesDir.mkdir() ? baseDir : baseImagesDir;
                    try {
                        // On an IOException this falls through to the unlimited cache instead of
                        // failing.
                        diskCache = new c.d.a.a.a.b.c.b_2(limitedCacheDir, cacheDir, fileNameGenerator, diskCacheSize, diskCacheFileCount);
                        break createDiskCache;
                    } catch (IOException e) {
                        c.d.a.c.c_2.c(e);
                    }
                }
                File unlimitedCacheDir = c.c.b.a.c.q.d_2.r(builderContext, true);
                diskCache = new c.d.a.a.a.b.b_2(unlimitedCacheDir, cacheDir, fileNameGenerator);
            }
            configBuilder.s = diskCache;
        }
        if (configBuilder.r == null) {
            Context builderContext = configBuilder.a;
            int memoryCacheSize = configBuilder.o;
            if (memoryCacheSize == 0) {
                ActivityManager activityManager = (ActivityManager) builderContext.getSystemService(Context.ACTIVITY_SERVICE);
                int memoryClass = activityManager.getMemoryClass();
                // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                boolean largeHeap = (builderContext.getApplicationInfo().flags & 0x100000) != 0;
                // An eighth of the heap in bytes. Example: a memory class of 64 gives 64 * 1048576
                // / 8 = 8388608. Even 512 stays within int range.
                memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            }
            configBuilder.r = new c.d.a.a.b.b.b_2(memoryCacheSize);
        }
        if (configBuilder.m) {
            configBuilder.r = new c.d.a.a.b.b.a_2(configBuilder.r, new c.d.a.c.d_2());
        }
        if (configBuilder.u == null) {
            configBuilder.u = new c.d.a.b.p.a_2(configBuilder.a);
        }
        if (configBuilder.v == null) {
            configBuilder.v = new c.d.a.b.n.a_2(configBuilder.x);
        }
        if (configBuilder.w == null) {
            configBuilder.w = new c.d.a.b.c_2.b_2().a();
        }
        return new e_2(configBuilder, null);

    }

}
