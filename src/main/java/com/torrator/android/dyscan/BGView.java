package com.torrator.android.dyscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BGView extends View {
    Boolean enabled = false;
    int padding = 0;
    int color = Color.GRAY;
    int alpha = 115;
    private Path path;
    private Paint paint;
    private RectF bounds;
    Outline outline;
    private RectF roundBounds;


    public BGView(Context context, AttributeSet attrs) {
        super(context, attrs);

        path = new Path();
        // Even-odd fill leaves the inner round rect unpainted, cutting a hole in the grey overlay.
        path.setFillType(Path.FillType.EVEN_ODD);
        paint = new Paint();
        bounds = new RectF();
        roundBounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The path and paint are rebuilt on every draw, so shapes added earlier do not pile up.
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        roundBounds = new RectF();

        bounds.set(0.0f, 0.0f, (float)getWidth(), (float)getHeight());
        path.addRect(bounds, Path.Direction.CW);

        //rounding the corners of the cutout window
        float radius = getWidth() * 30.0f / 720.0f;

        //this will make every corner round
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};

        //the rect for the hole
        outline.getRect(roundBounds);

        path.addRoundRect(roundBounds, radii, Path.Direction.CCW);

        //here the color is applied, and the opacity
        paint.setColor(color);
        // Applied after setColor, which would otherwise overwrite the alpha.
        paint.setAlpha(alpha);

        //then we draw it on the canvas
        canvas.drawPath(path, paint);

    }
}
