/*
 * Draws a bubble level: an outer circle, a cross through the centre, and a bubble whose position
 * follows setTilt. setTilt turns tilt angles into pixel offsets on the DialModel and invalidates,
 * onLayout sizes the dial and builds both paths once, onDraw paints them with the bubble, and
 * onMeasure keeps the view square.
 */
package com.dranerex.digitalcompass.analogcompass.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import gauges.DialModel;

public final class AcmViewHome extends View {
    public final PointF tiltPoint;
    public float tiltX;
    public float tiltY;
    public final DialModel dial;

    public AcmViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tiltPoint = new PointF(0.0F, 0.0F);
        this.dial = new DialModel(context);
    }

    public final void setTilt(float tiltX, float tiltY) {
        // Compares integer truncations, so a change such as 10.2 to 10.8 skips the update and the
        // redraw.
        if ((int) this.tiltX != (int) tiltX || (int) this.tiltY != (int) tiltY) {
            this.tiltX = tiltX;
            this.tiltY = tiltY;
            PointF tiltPoint = this.tiltPoint;
            // Scales by the current width, so before layout the offset is 0 and the bubble stays
            // centred.
            float offset = 0.37F * (float) getWidth();
            // cos(90 - a) equals sin(a); x comes from tiltY and y from tiltX, so with width 400
            // the offset is 148 and tiltY 30 gives x = 148 × 0.5 = 74.
            tiltPoint.set(offset * (float) Math.cos(Math.toRadians(90 - tiltY)), offset * (float) Math.cos(Math.toRadians((double) (90 - tiltX))));

            DialModel dial = this.dial;
            PointF tiltPoint1 = this.tiltPoint;
            dial.offsetX = tiltPoint1.x;
            dial.offsetY = tiltPoint1.y;
            this.invalidate();
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the outline, the cross lines and the bubble

        DialModel dial = this.dial;
        Path pathOutline = dial.outlinePath;
        canvas.drawPath(pathOutline, dial.outlinePaint);
        Path pathTicks = dial.tickPath;
        canvas.drawPath(pathTicks, dial.tickPaint);

        Point pointCenter = dial.center;
        // The bubble moves left by offsetX and down by offsetY, and its radius is one sixteenth of
        // the width.
        canvas.drawCircle((float) pointCenter.x - dial.offsetX, (float) pointCenter.y + dial.offsetY, (float) dial.radius / 2, dial.hubPaint);

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        DialModel dial = this.dial;
        int w = this.getWidth();
        int h = this.getHeight();

        int radius = w / 8;
        dial.radius = radius;
        Point pointCenter = dial.center;
        pointCenter.set(w / 2, h / 2);

        Path path;
        float px;
        float r;
        // Each path is built only while still null, so it keeps the size from the first layout;
        // the circle and the cross share r = 0.47 × width.
        if (dial.outlinePath == null) {
            path = new Path();
            dial.outlinePath = path;
            px = (float) w;
            r = px / 2.0F - 0.03F * px;
            path.addCircle((float) pointCenter.x, (float) pointCenter.y, r, Path.Direction.CCW);
        }

        if (dial.tickPath == null) {
            path = new Path();
            dial.tickPath = path;
            px = (float) w;
            r = px / 2.0F - 0.03F * px;
            path.moveTo((float) pointCenter.x - r, (float) pointCenter.y);
            path.lineTo(r + (float) pointCenter.x, (float) pointCenter.y);

            path.moveTo((float) pointCenter.x, (float) pointCenter.y - r);
            path.lineTo((float) pointCenter.x, r + (float) pointCenter.y);

        }

    }

    @Override
    public final void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        // The side is the smaller spec size, which keeps the view square.
        int dim = MeasureSpec.getSize(w);
        int dimHeight = MeasureSpec.getSize(h);
        if (dim > dimHeight) {
            dim = dimHeight;
        }

        this.setMeasuredDimension(resolveSize(dim, w), resolveSize(dim, h));
    }
}
