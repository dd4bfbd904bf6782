/*
 * Holds the paints and geometry of the dial drawing. The constructor fixes the three paints from
 * screen density, and the view later fills in the paths, center, radius and offsets.
 */
package gauges;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

/**
 * What AcmViewHome draws: a ring, a cross and a bubble moved by offsetX / offsetY. The paths stay
 * null until the view's first layout.
 */
public final class DialModel {
    public Path outlinePath;
    public final Paint outlinePaint;
    public Path tickPath;
    public final Paint tickPaint;
    public final Paint hubPaint;
    /**
     * The reference is final, so the view fills this Point in place rather than replacing it.
     */
    public final Point center = new Point();
    public int radius;
    public float offsetX;
    public float offsetY;

    public DialModel(Context context) {
        // Stroke widths are in dp scaled to pixels: at density 3 the outline is 6 px and the ticks
        // 3 px.
        float density = context.getResources().getDisplayMetrics().density;
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeWidth(2.0F * density);
        this.outlinePaint.setColor(Color.GRAY);
        this.tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.tickPaint.setStyle(Paint.Style.STROKE);
        this.tickPaint.setStrokeWidth(1.0F * density);
        this.tickPaint.setColor(Color.GRAY);
        this.hubPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.hubPaint.setStyle(Paint.Style.FILL);
        this.hubPaint.setColor(Color.RED);
    }
}
