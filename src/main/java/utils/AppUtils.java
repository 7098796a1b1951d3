package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Small helpers shared by the screens: today's date, images kept as text, file extensions. */
public final class AppUtils {
    private AppUtils() {
    }

    public static String currentDate() {
        return new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(new Date());
    }

    /** An image kept as text: a file URI (an upload) or Base64 bytes. Null when it holds neither. */
    public static Bitmap decodeBitmap(String image) {
        if (image == null) {
            return null;
        }
        if (image.startsWith("file:")) {
            return BitmapFactory.decodeFile(Uri.parse(image).getPath());
        }
        try {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
    }

    /** The opposite of decodeBitmap: the picture compressed to JPEG, as Base64 text. */
    public static String encodeBitmap(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static String getFileExtension(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return extension != null ? extension : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    }
}
