/*
 * Holds the two paints and the geometry of the needle drawing. The paints come from density in the
 * constructor, and the view sets the path, center, radius, offsets and filled flag.
 */
package gauges;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

/**
 * What AccelerometerView draws: a cross (with a ring unless filled) and a dot moved by
 * offsetX / offsetY. The path stays null until the view's first layout.
 */
public final class NeedleModel {
    public Path needlePath;
    public final Paint needlePaint;
    public final Paint centerPaint;
    public final Point center = new Point();
    public int radius;
    public float offsetX;
    public float offsetY;
    public boolean filled;

    public NeedleModel(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        this.needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.needlePaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke, which is 4 px at density 2.
        this.needlePaint.setStrokeWidth(2.0F * density);
        this.needlePaint.setColor(Color.GRAY);
        this.centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The only fill paint, used for the dot.
        this.centerPaint.setStyle(Paint.Style.FILL);
        this.centerPaint.setColor(Color.RED);
    }
}
