/*
 * Shows a progress bar while an image loads and hides it again when loading ends, whether it
 * completes, fails or is cancelled. The loader calls onLoadingStarted first and one of the other
 * three callbacks when the load ends, and a null bar turns every callback into a no-op.
 */
package app.storage;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ProgressImageListener implements ImageLoadingListener {

    /**
     * May be null, so every callback checks it before changing visibility.
     */
    public final ProgressBar progressBar;

    public ProgressImageListener(final ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
        // The bar is set VISIBLE only here and GONE in the other three callbacks, so it shows just
        // while a load is running.
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }

    }



}
