// Stand-in for the image loader (Picasso, d6.r_2): r_2.f(context).d(uri) makes a load request.
package d6;

import android.content.Context;
import android.net.Uri;

public class r_2 {
    private final Context context;

    private r_2(Context context) {
        this.context = context;
    }

    public static r_2 f(Context context) {
        return new r_2(context.getApplicationContext());
    }

    public v_2 d(String path) {
        return new v_2(context, path == null || path.isEmpty() ? null : Uri.parse(path));
    }
}
