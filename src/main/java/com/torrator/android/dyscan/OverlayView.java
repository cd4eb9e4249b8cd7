/*
 * Draws up to two text cards, a quick-read card and a status card, as white filled text on a
 * transparent view. Each setter stores its card and schedules a redraw, and onDraw then maps each
 * card's relative rectangle onto the pixel space of the shared frame outline. Text size is chosen
 * per draw so that each string spans its rectangle's width. The mirrored flag swaps each card's
 * own rectangle for a fixed mirror rectangle.
 */
package com.torrator.android.dyscan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OverlayView extends View {

    Paint paint;
    private Bitmap bitmap;
    private Canvas canvas;
    private Path path;
    public int height;
    public int width;

    Context context;
    /**
     * Supplies the area width, top and height that turn RelativeRect fractions into pixels, so it
     * must be set before any card is drawn.
     */
    Outline frame;

    boolean mirrored;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        path = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    // Scales the text size so that the text spans the given width
    private static void fitText(@NonNull Paint paint, float width, @NonNull String text){
        // Measures at size 48 and scales linearly: a 240px-wide measurement with a 120px target
        // gives size 24.
        paint.setTextSize(48);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int desiredWidth = bounds.width();
        paint.setTextSize(width*48/desiredWidth);
    }

    private void drawTextInRect(@NonNull String text, @NonNull RelativeRect rect, Canvas canvas){
        // The text baseline sits at the rectangle's bottom, offset from the frame's top.
        float width = (rect.right-rect.left)*frame.area.getWidth();
        fitText(paint, width, text);
        float x = rect.left*frame.area.getWidth();
        float y = frame.getTop()+rect.bottom*frame.getHeight();
        canvas.drawText(text, x, y, paint);
    }

    @Nullable
    private QuickReadCard quickReadCard;

    /**
     * postInvalidate lets this run off the UI thread; passing null removes the card on the next
     * draw.
     */
    public final void setQuickReadCard(@Nullable QuickReadCard quickReadCard){
        this.quickReadCard = quickReadCard;
        postInvalidate();
    }

    @Nullable
    private TextCard statusCard;

    public final void setStatusCard(@Nullable TextCard textCard){
        this.statusCard = textCard;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.argb(0, 0, 0, 0));

        if(quickReadCard!= null){
            String text = quickReadCard.getText();
            if (!quickReadCard.split) {
                //single block of text
                drawTextInRect(text, quickReadCard.rect, canvas);
            }
            else{
                if (!mirrored){
                    //split into four portions
                    //check if layout is valid

                    String[] words = text.split(" ");
                    // The text must split into exactly four space-separated words matching four
                    // segments; anything else is logged and the card is skipped.
                    if(words.length==4 && quickReadCard.segments.size()==4){
                        //valid, draw text on overlay
                        float width = 0;
                        for(int i=0;i<4;i++){
                            width += quickReadCard.segments.get(i).rect.bottom-quickReadCard.segments.get(i).rect.top;
                        }
                        width /= 4;
                        // Averages the segment extents and spreads the leftover evenly over three
                        // gaps; with card top 0.1, bottom 0.9 and average 0.15, extra is 0.0667,
                        // so the slots start at 0.1, 0.3167, 0.5333 and 0.75, and the last one
                        // ends at 0.9.
                        float extra = (quickReadCard.rect.bottom-quickReadCard.rect.top-4*width)/3;
                        float left = quickReadCard.rect.top;
                        for(int i=0,j=0;i<4;i++){
                            if(i!=0){
                                left += width+extra;
                            }
                            RelativeRect rect = new RelativeRect(left, quickReadCard.rect.left, left+width, quickReadCard.rect.right);
                            drawTextInRect(words[j++],rect,canvas);
                        }

                    } else {
                        ScanLog.error("Invalid format for quickread card! Not showing on overlay");
                    }

                }
                else{
                    //'mirror mode'
                    drawTextInRect(text, ((QuickReadCard.QuickReadLayout) null).mirrorRect, canvas);
                }
            }
        }

        if (statusCard != null){
            String statusText = statusCard.getText();
            // In mirrored mode the status text always goes to the fixed mirror rectangle, whatever
            // the card's rect.
            if(mirrored){
                drawTextInRect(statusText, TextCard.Layout.mirrorRect, canvas);
            }
            else{
                //draw status text
                drawTextInRect(statusText, statusCard.rect, canvas);
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        width = w;
        height = h;
        // Reallocates an offscreen bitmap and canvas matching the new view size each time it
        // changes.
        bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }
}
