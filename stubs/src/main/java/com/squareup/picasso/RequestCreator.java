// Stand-in for the image loader's request (Picasso RequestCreator): loads one URI into an image view.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class RequestCreator {
    private final Context context;
    private final Uri uri;
    private int placeholder;

    public interface Callback {
        void onSuccess();

        void onError(Exception e);
    }

    RequestCreator(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** The image shown until (and unless) the URI loads. */
    public RequestCreator placeholder(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    /** Loads file:, content: and android.resource: URIs; anything else leaves the placeholder. */
    public void into(ImageView target, Callback callback) {
        if (placeholder != 0) target.setImageResource(placeholder);
        String scheme = uri == null ? null : uri.getScheme();
        Exception error = null;
        Bitmap bitmap = null;
        if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                error = e;
            }
        }
        if (bitmap != null) {
            target.setImageBitmap(bitmap);
            if (callback != null) callback.onSuccess();
        } else if (callback != null) {
            callback.onError(error != null ? error : new IOException("Cannot load " + uri));
        }
    }
}
