/*
 * Draws a square gauge from a NeedleModel: a cross of two lines, an optional ring, and a small
 * circle shifted by the needle's offsets. onMeasure keeps the view square, onLayout sizes the
 * needle and builds its path once, and onDraw paints that path and the circle on each redraw.
 */
package com.dranerex.digitalcompass.analogcompass.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import gauges.NeedleModel;

public final class AccelerometerView extends View {
    public final PointF tiltPoint;
    public float tiltX;
    public float tiltY;
    public final NeedleModel needle;

    public AccelerometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tiltPoint = new PointF(0.0F, 0.0F);
        this.needle = new NeedleModel(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        NeedleModel needle = this.needle;
        Path pathNeedle = needle.needlePath;
        canvas.drawPath(pathNeedle, needle.needlePaint);
        Point pointCenter = needle.center;
        // The circle's radius is half the needle radius, one sixteenth of the width, and the
        // circle moves left by offsetX and down by offsetY.
        canvas.drawCircle((float)pointCenter.x - needle.offsetX, (float)pointCenter.y + needle.offsetY, (float)needle.radius / 2, needle.centerPaint);

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        NeedleModel needle = this.needle;
        int w = this.getWidth();
        int h = this.getHeight();

        // Integer division, so a 400 px wide view gets radius 50.
        int radius = w / 8;
        needle.radius = radius;
        Point pointCenter = needle.center;
        pointCenter.set(w / 2, h / 2);

        Path path;
        float px;
        float r;

        // The path is built only on the first layout, so later layouts update radius and centre
        // but keep its first geometry.
        if(needle.needlePath == null) {
            path = new Path();
            needle.needlePath = path;
            px = (float)w;
            // Arm length is 47% of the width: for w = 400, r = 200 - 12 = 188.
            r = px / 2.0F - 0.03F * px;
            path.moveTo((float)pointCenter.x - r, (float)pointCenter.y);
            path.lineTo(r + (float)pointCenter.x, (float)pointCenter.y);
            path.moveTo((float)pointCenter.x, (float)pointCenter.y - r);
            path.lineTo((float)pointCenter.x, r + (float)pointCenter.y);
            if(!needle.filled) {
                path.addCircle((float)pointCenter.x, (float)pointCenter.y, r, Path.Direction.CCW);
            }
        }

    }

    @Override
    public final void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        int dim = MeasureSpec.getSize(w);
        int dimHeight = MeasureSpec.getSize(h);
        // The side is the smaller of the two spec sizes, so a 1080 by 1500 spec gives a 1080
        // square before resolveSize fits it to each spec's mode.
        if(dim > dimHeight) {
            dim = dimHeight;
        }

        this.setMeasuredDimension(resolveSize(dim, w), resolveSize(dim, h));
    }

}
