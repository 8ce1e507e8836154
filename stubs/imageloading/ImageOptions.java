// Stand-in for the image loader (Picasso): a request's transformations.
package imageloading;

import android.graphics.Bitmap;
import android.view.Gravity;

public class ImageOptions {
    public int targetWidth;
    public boolean centerCrop;
    public int gravity = Gravity.CENTER;

    // Scales to this width; the height follows the aspect ratio.
    public void resize(int width) {
        targetWidth = width;
    }

    // The resized image keeps its aspect ratio, so a centre crop (at gravity) of it to the resize
    // box cuts nothing, as in the library.
    Bitmap apply(Bitmap bitmap) {
        if (targetWidth <= 0 || targetWidth == bitmap.getWidth()) {
            return bitmap;
        }
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * targetWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, targetWidth, height, true);
    }
}
