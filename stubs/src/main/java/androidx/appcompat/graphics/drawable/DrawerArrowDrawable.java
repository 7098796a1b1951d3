// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable: three bars that turn into a back arrow.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    /** The paint of the bars. */
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        // The colour is fixed black here, where the library takes the bar colour from the theme's
        // drawer arrow style.
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
    }

    /** 0 shows the bars, 1 the arrow. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float left = b.left + b.width() * 0.2f, right = b.right - b.width() * 0.2f;
        float mid = b.exactCenterY(), gap = b.height() * 0.25f;
        float end = right + (left + (right - left) / 2 - right) * progress;
        canvas.drawLine(left, mid, right, mid, mPaint);
        canvas.drawLine(left, mid - gap * (1 - progress), end, mid - gap, mPaint);
        canvas.drawLine(left, mid + gap * (1 - progress), end, mid + gap, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
