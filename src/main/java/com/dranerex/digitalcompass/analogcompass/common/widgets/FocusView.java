/*
 * Draws a focus overlay: a white ring at the centre and a semi-transparent shade over everything
 * outside it.
 */
package com.dranerex.digitalcompass.analogcompass.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public final class FocusView extends View {
    public final Path focusPath = new Path();
    public final Paint shadePaint;
    public final Paint ringPaint;

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.shadePaint = new Paint();
        this.shadePaint.setColor(Color.parseColor("#A6000000"));

        this.ringPaint = new Paint();
        this.ringPaint.setColor(Color.WHITE);
        this.ringPaint.setStrokeWidth(2.0F);
        this.ringPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Resetting each draw keeps circles from earlier frames from piling up; the radius is 35%
        // of the width, for example 350 px for a 1000 px wide view.
        this.focusPath.reset();
        float radiusShaded = (float) this.getWidth() * 0.7F / 2.0F;
        this.shadePaint.setStrokeWidth(((float) this.getHeight() - (float) this.getWidth()) / 2.0F);
        this.focusPath.addCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, radiusShaded, Path.Direction.CW);
        // Inverse even-odd fill paints the area outside the circle and leaves the inside clear.
        this.focusPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, radiusShaded, this.ringPaint);
        canvas.drawPath(this.focusPath, this.shadePaint);
    }

}
