/*
 * Draws rounded-rectangle corner markers around the rectangle supplied by outline, as four dash
 * segments laid along one rounded path, and colours them from the sides last passed to
 * updateSides. updateSides turns Edge objects into a sorted list of side indices, may take a
 * one-time CameraState capture, and schedules a redraw; onDraw then picks a colour for each
 * segment. outline must be assigned before the first draw, because onDraw reads its rect.
 */
package com.torrator.android.dyscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public class CornerView extends View {

    private ArrayList<Integer> activeSides = new ArrayList<Integer>();
    private boolean active = false;
    boolean animated = false;
    @ColorInt
    int baseColor = Color.argb(255, 128, 128, 128);
    @ColorInt
    int highlightColor = Color.argb(255, 0, 255, 255);
    @ColorInt
    int activeColor = Color.argb(255, 0, 255, 0);
    float strokeWidth = 15.0f;
    int phase = 0;
    CameraState helper = CameraState.getInstance();
    private Paint paint = new Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private Path path;
    private RectF bounds;
    Outline outline;

    public CornerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(baseColor);

        path = new Path();
        bounds = new RectF();


    }

    final void updateSides(ArrayList<Edge> sides, boolean active) {

        this.active = active;


        // Each Edge's getSide result indexes this array, so it must lie in 0 to 3; repeats
        // collapse, so sides 2, 0, 2 become the list [0, 2].
        boolean[] activeSides = new boolean[4];
        for (int i=0; i<sides.size(); i++) {
            activeSides[sides.get(i).getSide()] = true;
        }

        ArrayList<Integer> sidesToSet = new ArrayList<Integer>();
        for (int i=0; i<4; i++) {
            if (activeSides[i]) {
                sidesToSet.add(i);
            }
        }

        // Three or more sides take a capture only while capturedState is null, so the first
        // capture stays until something else clears it.
        if (sidesToSet.size() >= 3) {
            if (helper.capturedState == null) {
                helper.capturedState = helper.captureState();
            }
        }

        this.activeSides = sidesToSet;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        path.rewind();

        // Corner radius scales with the view width: 720 px gives 30, 1080 px gives 45.
        float radius = getWidth() * 30.0f / 720.0f;



        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};

        //the rect for the hole
        outline.getRect(bounds);
        path.addRoundRect(bounds, radii, Path.Direction.CCW);
        PathMeasure pm = new PathMeasure(path, false);
        float length = pm.getLength();
        for (int i=0; i<4; i++) {
            if (animated) {
                // Dash on plus off equals the path length, so each pass shows a quarter of the
                // outline; the phase moves a quarter per i, e.g. length 1000 and i = 1 gives 350
                // when animated or 410 otherwise.
                paint.setPathEffect(new DashPathEffect(new float[]{length / 4.0f, 3 * length / 4.0f}, (i * 0.25f + 0.1f) * length));
            } else {
                paint.setPathEffect(new DashPathEffect(new float[]{length / 4.0f, 3 * length / 4.0f}, (i * 0.25f + 0.16f) * length));
            }

            if (active) paint.setColor(activeColor);
            else {
                paint.setColor(baseColor);
                for (int j : activeSides) {
                    // With three or more active sides, every segment gets the highlight colour.
                    if (j == i || activeSides.size() >= 3) {
                        paint.setColor(highlightColor);
                        break;
                    }
                }
            }
            canvas.drawPath(path, paint);

        }


    }

    void setStrokeWidth(float newWidth) {
        // Only the paint changes: the strokeWidth field keeps its old value and no redraw is
        // requested.
        paint.setStrokeWidth(newWidth);


    }

}
