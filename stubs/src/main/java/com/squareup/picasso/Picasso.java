// Stand-in for the image loader (Picasso): with(context).load(uri) makes a load request.
package com.squareup.picasso;

import android.content.Context;
import android.net.Uri;

public class Picasso {
    private final Context context;

    private Picasso(Context context) {
        this.context = context;
    }

    public static Picasso with(Context context) {
        return new Picasso(context.getApplicationContext());
    }

    public RequestCreator load(String path) {
        return new RequestCreator(context, path == null || path.isEmpty() ? null : Uri.parse(path));
    }
}
