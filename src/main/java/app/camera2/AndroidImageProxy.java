package app.camera2;

import android.graphics.Matrix;
import android.media.Image;

import androidx.appcompat.widget.q_2;
import androidx.camera.core.impl.c1_2;

/**
 * Implements an {@link ImageProxy} wrapping an {@link android.media.Image} instance.
 */

public final class AndroidImageProxy
        implements ImageProxy {

    public final Image image;

    public final q_2[] planes;

    public final ImageInfoImpl imageInfo;

    public AndroidImageProxy(Image image) {
        this.image = image;
        Image.Plane[] imagePlanes = image.getPlanes();
        // getPlanes() may return null. An empty array keeps planes non-null for callers.
        if (imagePlanes != null) {
            this.planes = new q_2[imagePlanes.length];
            for (int i = 0; i < imagePlanes.length; i++) {
                this.planes[i] = new q_2(imagePlanes[i]);
            }
        } else {
            this.planes = new q_2[0];
        }
        c1_2 tagBundle = c1_2.b;
        long t = image.getTimestamp();
        Matrix matrix = new Matrix();
        // Image info is fixed at construction from the image timestamp and a fresh identity
        // Matrix.
        this.imageInfo = new ImageInfoImpl(tagBundle, t, 0, matrix);
    }

    @Override
    public int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public void close() {
        // Closes the wrapped Image. After this, the Image getters used here throw
        // IllegalStateException.
        this.image.close();
    }

    @Override
    public int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public ImageMetadata getImageInfo() {
        return this.imageInfo;
    }
}
