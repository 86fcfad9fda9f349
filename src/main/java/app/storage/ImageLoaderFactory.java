/*
 * Builds the image loader's configuration from the stored Context: a set of default display
 * options, a weak-reference memory cache and a bounded disk cache. Each call builds a new
 * configuration.
 */
package app.storage;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.vallator.tamiloldsongs.R;

public class ImageLoaderFactory {

    public Context context;

    public ImageLoaderFactory(Context context)
    {
        this.context=context;
    }


    /**
     * Builds display options that use default_image in all three drawable slots and 2-byte RGB_565
     * bitmaps. The builder fills every field still unset when the result is built.
     */
    public ImageLoaderConfiguration buildImageLoaderConfig() {

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        // These options become the default for display calls that pass none of their own. The weak
        // cache lets bitmaps be reclaimed under memory pressure, and 104857600 is 100 × 1024 ×
        // 1024 bytes.
        return new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .memoryCache(new WeakMemoryCache())
                .diskCacheSize(104857600) // 100 MB
                .build();

    }

}
