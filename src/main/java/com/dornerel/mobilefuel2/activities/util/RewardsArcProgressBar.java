/*
 * Custom view that draws an arc gauge, 270 degrees by default: a thin background arc and a thicker
 * progress arc whose sweep animates toward a value clamped to [0, maxValue], plus an optional tick
 * loop and centre icon. Construction reads XML attributes or keeps defaults, fixes the
 * value-to-degrees ratio, then sizes a square drawing area from three sevenths of the screen width
 * and builds the paints. setCurrentValues starts a ValueAnimator whose listener writes
 * animatedAngle and currentValue. onDraw reads animatedAngle and requests another frame at its
 * end, so the arc follows the animation.
 */
package com.dornerel.mobilefuel2.activities.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.vons.mobilefuel2.R;

public class RewardsArcProgressBar extends View{
    /**
     * Overwritten in initDrawUtils with three sevenths of the screen width, so this starting value
     * is never drawn.
     */
    private int diameter = 500; // diameter in pixel
    /**
     * Canvas angles run clockwise from 3 o'clock, so 135 starts at the lower left and a 270-degree
     * sweep ends at 45 (lower right), leaving a 90-degree gap at the bottom.
     */
    private float startAngle = 135f; // draw circular arc start location
    private float sweepAngle = 270f; //draw arc length
    /**
     * Sweep in degrees of the progress arc as currently drawn; only the animator listener changes
     * it, and setCurrentValues starts each new animation from it.
     */
    private float animatedAngle = 0f;
    private RectF arcRect; //arc  drawing area
    private Paint bgArcPaint;
    private Paint progressPaint;
    private SweepGradient sweepShader; //gradient shader
    private Matrix rotateMatrix; // gradient rotate Matrix
    /**
     * Replaced in applyStyle, where the middle and end colors fall back to the start color when
     * not styled.
     */
    private int[] gradientColors = {0xff00ff00, 0xffffff00, 0xffff0000, 0xffff0000}; // arc gradient color array
    private float maxValue = 60f; //max number of total
    /**
     * Kept within [0, maxValue] by setCurrentValues; while an animation runs the listener rewrites
     * it from animatedAngle, so it tracks the value shown rather than the target.
     */
    private float currentValue = 0f; //current number
    /**
     * Field initializers run after View's constructor returns, so getContext() inside dpToPx is
     * already available here.
     */
    private float bgArcWidth = dpToPx(2);
    private float progressWidth = dpToPx(10);
    private float textSize = dpToPx(60);
    private float hintSize = dpToPx(15);
    private float unitSize = dpToPx(13);
    private Paint textPaint;
    private Paint hintPaint;
    private Paint dialPaint;
    private Paint unitPaint;
    private ValueAnimator animator;
    private int animDuration = 1000;
    private PaintFlagsDrawFilter drawFilter;
    private float centerX,centerY;
    private String title;
    private String unit;
    /**
     * Degrees per value unit, sweepAngle / maxValue; with the defaults 270 / 60 = 4.5, so a value
     * of 30 maps to 135 degrees.
     */
    private float angleRatio;
    private float animStartAngle;
    private boolean needTitle;
    private boolean needIcon;
    private boolean needDial;
    private boolean needUnit;
    private float padding = dpToPx(13);
    private float dialOffset =  dpToPx(5);
    private final int arcInset = dpToPx(8);
    /**
     * These strings go through Color.parseColor when paints are set up or drawn, so each must be
     * in a form that method accepts, such as #rrggbb.
     */
    private String bgArcColor = "#e1e1e1";
    private String dialColor = "#111111";
    private String dialDimColor = "#111111";
    private String textColor = "#111111"; //when display value on the arc
    private String progressColor = "#d50000"; // the current progress
    private boolean visible = true;
    public RewardsArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardsArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are applied before initDrawUtils so the styled stroke widths and gradient
        // colors feed arcRect, the paints and the shader.
        applyStyle(context, attrs);
        initDrawUtils();
    }

    public RewardsArcProgressBar(Context context) {
        super(context, null);
        // Without attributes only the ratio is set, from the default maxValue 60 and sweepAngle
        // 270; no value animation is started.
        setMaxValues(maxValue);
        initDrawUtils();
    }

    // converts dp to px, rounded to the nearest pixel
    private int dpToPx(float dpVal) {
        // Adding ±0.5 before the int cast, which truncates toward zero, rounds half away from
        // zero: at density 2.625, 13dp gives 34.125 + 0.5 → 34, and 2dp gives 5.25 + 0.5 → 5.
        return (int) (getContext().getResources().getDisplayMetrics().density * dpVal
                + (dpVal >= 0 ? 1 : -1) * 0.5f);

    }

    // attribute value
    private void applyStyle(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.attrSet);

        int gradientStart = ta.getColor(R.styleable.attrSet_startColor, 0xff00ff00);
        int gradientMiddle= ta.getColor(R.styleable.attrSet_middleColor, gradientStart); //Default medium state gradient color and start color.
        int gradientEnd = ta.getColor(R.styleable.attrSet_endColor, gradientStart); //Default end color and start color
        gradientColors = new int[]{gradientStart, gradientMiddle, gradientEnd, gradientEnd};

        // sweepAngle is read before setMaxValues below, so angleRatio is computed from the styled
        // sweep.
        sweepAngle = ta.getInteger(R.styleable.attrSet_curAngle, 270);
        bgArcWidth = ta.getDimension(R.styleable.attrSet_backGround, dpToPx(2));
        progressWidth = ta.getDimension(R.styleable.attrSet_progressArc, dpToPx(10));
        needTitle = ta.getBoolean(R.styleable.attrSet_needTitle, false); //Whether the center need title
        needIcon  = ta.getBoolean(R.styleable.attrSet_needIcon, false);// Whether the center needs icons
        needUnit = ta.getBoolean(R.styleable.attrSet_needUnit, false);// Whether need unit
        needDial = ta.getBoolean(R.styleable.attrSet_needDial, false); //Whether the need pointer

        unit = ta.getString(R.styleable.attrSet_unit);
        title = ta.getString(R.styleable.attrSet_title);
        currentValue = ta.getFloat(R.styleable.attrSet_currentValues, 0f);
        maxValue = ta.getFloat(R.styleable.attrSet_maxValues, 60f);

        // Order matters: setMaxValues fixes angleRatio and the upper bound that setCurrentValues
        // uses to clamp and compute the end angle; max 60 and current 30 animate the arc from 0 to
        // 135 degrees.
        setMaxValues(maxValue);
        setCurrentValues(currentValue);
        ta.recycle();

    }

    private void initDrawUtils() {
        // Integer arithmetic: on a 1080-pixel-wide screen 3*1080/7 = 462, with 462.86 truncated.
        diameter = 3*(getScreenWidth())/7;
        arcRect = new RectF();

        // Each edge is offset by padding, half the progress stroke and arcInset because a stroke
        // is centred on its path; at density 3 that is 39 + 15 + 24 = 78, so the 30 px stroke's
        // outer edge sits 63 px in.
        arcRect.top = padding + progressWidth / 2 + arcInset;
        arcRect.left = padding + progressWidth / 2  + arcInset;
        arcRect.right = padding + progressWidth / 2 + diameter + arcInset;
        arcRect.bottom = padding + progressWidth / 2 + diameter + arcInset;
        // Centre of arcRect and of the square reported by onMeasure: with the numbers above (2*39
        // + 30 + 462 + 2*24) / 2 = 309, the same as 78 + 462/2.
        centerX = (2 * padding + progressWidth + diameter + 2*arcInset)/2;
        centerY = (2 * padding + progressWidth + diameter + 2*arcInset)/2;

        dialPaint = new Paint();
        dialPaint.setColor(Color.parseColor(dialColor)); // dial tick color

        bgArcPaint = new Paint();
        bgArcPaint.setAntiAlias(true);
        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setStrokeWidth(bgArcWidth);
        bgArcPaint.setColor(Color.parseColor(bgArcColor));
        bgArcPaint.setStrokeCap(Paint.Cap.BUTT);// border

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);// border
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(Color.parseColor(progressColor));

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);

        hintPaint = new Paint();
        hintPaint.setTextSize(hintSize);
        hintPaint.setColor(Color.parseColor(bgArcColor));
        hintPaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new Paint();
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(Color.parseColor(bgArcColor));
        unitPaint.setTextAlign(Paint.Align.CENTER);

        // Once onDraw installs it, this adds anti-aliasing and bitmap filtering to every paint
        // drawn on the canvas, including dialPaint, which doesn't set them itself.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
        // Built after applyStyle, so it takes the styled colors; with null positions they are
        // spaced evenly around the arc's centre.
        sweepShader  = new SweepGradient(centerX, centerY, gradientColors, null);

        rotateMatrix  = new Matrix();

    }

    //method for get phone width
    private int getScreenWidth(){
        Context context = getContext();
        // Reads the default display's full width in pixels, not the width the parent offers this
        // view.
        WindowManager windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics=new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return  displayMetrics.widthPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        // Forty steps of 9 degrees make a full 360-degree turn about the centre, so the canvas
        // ends at its original orientation before the arcs are drawn; steps 16 to 24 only rotate,
        // and every fifth step uses the wider major-tick stroke.
        if (needDial) {
            for (int i = 0; i < 40; i++) {
                if (i > 15 && i < 25) {
                    canvas.rotate(9f, centerX, centerY);
                } else {
                    if (i % 5 == 0) {
                        // major tick
                        dialPaint.setStrokeWidth(dpToPx(2));
                        dialPaint.setColor(Color.parseColor(dialColor));
                    } else {
                        dialPaint.setStrokeWidth(dpToPx(1.4f)); // set display width
                        dialPaint.setColor(Color.parseColor(dialDimColor));

                    }
                    canvas.rotate(9f, centerX, centerY);
                }
            }

        }
        // draw backgroud
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, bgArcPaint);
        // gradient rotation
        rotateMatrix.setRotate(130f, centerX, centerY);
        sweepShader.setLocalMatrix(rotateMatrix);
        //Draw
         canvas.drawArc(arcRect, startAngle, animatedAngle, false, progressPaint);

         //icon
        if (needIcon) {
            // The combined_shape resource is cast to BitmapDrawable, so it must resolve to a
            // bitmap; it is looked up through the GlobalSettings application context on every
            // frame.
            BitmapDrawable combinedShapeDrawable =
                    (BitmapDrawable)ContextCompat.getDrawable(GlobalSettings.obtainInstance().getAppContext(), R.drawable.combined_shape);

            Bitmap combinedShapeBitmap = combinedShapeDrawable.getBitmap();
            // Placed relative to textSize: at 180 px (60dp at density 3) the bitmap's top-left
            // corner is 36 px left of and 90 px above the centre.
            canvas.drawBitmap(combinedShapeBitmap, (centerX - textSize * 1 / 5), (centerY - textSize * 1 / 2),
                    textPaint);
        }
        // Requests the next frame at once, so the view redraws continuously; this is how
        // animatedAngle changes from the animator listener, which never invalidates, reach the
        // screen.
        invalidate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reports a fixed square, the arc box plus stroke, inset and padding on both sides,
        // regardless of the measure specs; 618 px per side with the density-3 numbers above.
        setMeasuredDimension((int)( 2*padding+progressWidth  + diameter + 2*arcInset),
                (int)( 2*padding+progressWidth + diameter + 2*arcInset));
    }

    //setter
    public void setBgArcWidth(int bgArcWidth) {
        // Takes raw pixels and only stores them; bgArcPaint keeps the stroke width it got in
        // initDrawUtils.
        this.bgArcWidth = bgArcWidth;
    }

    public void setCurrentValues(float currentValue) {
        // Clamps before animating: with max 60, an input of 75 becomes 60 (270 degrees) and -5
        // becomes 0.
        if (currentValue > maxValue) {
            currentValue = maxValue;
        }

        if (currentValue < 0) {
            currentValue = 0;
        }

        this.currentValue = currentValue;

        // Starting from the angle currently drawn lets a new value continue from mid-animation
        // instead of jumping back to zero.
        animStartAngle = animatedAngle;
        float endAngle = currentValue * angleRatio;
        animateSweep(animStartAngle, endAngle, animDuration);
    }

    public void setDiameter(int diameter) {
        // Unlike the other size setters this takes dp and converts it; onMeasure reads the new
        // field, while arcRect keeps the geometry from initDrawUtils.
        this.diameter = dpToPx(diameter);
    }

    public void setHintSize(int hintSize) {
        this.hintSize = hintSize;

    }

    public void setMaxValues(float maxValues) {
        this.maxValue = maxValues;
        // Uses the current sweepAngle and leaves currentValue and any running animation as they
        // are, so set the maximum before calling setCurrentValues.
        angleRatio = sweepAngle/maxValue;
    }

    public void setProgressWidth(int progressWidth) {
        // Raw pixels; onMeasure reads the new value, but progressPaint and arcRect keep the width
        // from initDrawUtils.
        this.progressWidth = progressWidth;

    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    private void setIsNeedDial(boolean isNeedDial) {
        needDial = isNeedDial;

    }

    private void setIsNeedTitle(boolean isNeedTitle) {
        needTitle = isNeedTitle;
    }

    private void setIsNeedUnit(boolean isNeedUnit) {
        needUnit = isNeedUnit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    private void setTitle(String title) {
        this.title = title;

    }

    @SuppressWarnings("Duplicates")
    private void animateSweep(float from, float to, int duration){
        // A new animator is made per call; its listener writes animatedAngle and derives
        // currentValue from it (90 degrees / 4.5 = 20), and onDraw's continuous redraw shows each
        // step.
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setTarget(animatedAngle);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedAngle = (float) animation.getAnimatedValue();
                currentValue = animatedAngle / angleRatio; // set currentValue
            }

        });
        animator.start();
    }

}
