// Stand-in for the image loader (Picasso): one load of a URL into an ImageView.
package imageloading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Unlike the library this imitates, it keeps no memory or disk cache, so every call to into()
 * downloads and decodes the URL again.
 */
public class ImageRequest {
    public final ImageLoader loader;
    public final String url;
    public int placeholderResId;
    public int errorResId;
    public final ImageOptions options = new ImageOptions();

    ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    // Call on the main thread. The bitmap (or the error resource) is set on the main thread.
    public void into(ImageView view) {
        // Nothing here checks the thread, whereas the library's into() throws when it is called
        // off the main thread.
        loader.targets.put(view, this);
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        }
        loader.executor.execute(() -> {
            Bitmap bitmap = fetch();
            loader.mainHandler.post(() -> {
                if (loader.targets.get(view) != this) {
                    return;
                }
                loader.targets.remove(view);
                if (bitmap != null) {
                    view.setImageBitmap(options.apply(bitmap));
                } else if (errorResId != 0) {
                    view.setImageResource(errorResId);
                }
            });
        });
    }

    Bitmap fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        throw new IOException("not an image");
                    }
                    return bitmap;
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w("ImageLoader", "Could not load " + url, e);
            return null;
        }
    }
}
