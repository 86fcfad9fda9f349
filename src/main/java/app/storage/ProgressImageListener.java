package app.storage;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Every callback tolerates a null progress bar.
 */
public final class ProgressImageListener implements c.d.a.b.r.a_2 {

    public final ProgressBar progressBar;

    public ProgressImageListener(final ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void a(final String imageUri, final View view, final Bitmap loadedImage) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void b(final String imageUri, final View view) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void c(final String imageUri, final View view, final c.d.a.b.m.b_2 failReason) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void d(final String imageUri, final View view) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }

    }



}
