/*
 * Draws the bitmap at the offsets left and top inside its own bounds. Moving changes only those
 * offsets and redraws. onSizeChanged centres the sticker once, and later size changes keep its
 * place. onTouchEvent claims a down inside the bitmap or on the delete circle and then receives
 * that gesture's moves. Each move shifts the offsets by the finger's change since the last event.
 */
package com.example.foldergallery.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture laid over the photo. It is dragged by a touch inside it; in edit it shows a frame and,
 * on its top left corner, a delete button.
 */
public class StickerView extends View {
    private final Paint framePaint = new Paint();
    private final Paint deletePaint = new Paint();
    /**
     * 16 dp in pixels. It is the radius both drawn and used for the delete hit test.
     */
    private final float deleteRadius;
    private Bitmap bitmap;
    private StickerCallback callback;
    private boolean inEdit;
    /**
     * Set after the first size, so later size changes do not move the sticker back to the centre.
     */
    private boolean placed;
    private float left, top, lastX, lastY;

    public StickerView(Context context) {
        super(context);
        deleteRadius = 16 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.DKGRAY);
        deletePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCallback(StickerCallback callback) {
        this.callback = callback;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new sticker starts in the middle of the photo.
        if (!placed) {
            // setBitmap must come before layout. For example, a width of 1080 and a 200 px bitmap
            // give left 440.
            left = (w - bitmap.getWidth()) / 2f;
            top = (h - bitmap.getHeight()) / 2f;
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            canvas.drawRect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), framePaint);
            // The circle is centred on the top-left corner, the same point onTouchEvent measures
            // from.
            canvas.drawCircle(left, top, deleteRadius, deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Checked before the bounds test, so the part of the circle outside the bitmap still
            // deletes. At density 2 the radius is 32 px.
            if (inEdit && Math.hypot(x - left, y - top) <= deleteRadius) {
                callback.removeSticker();
                return true;
            }
            // A touch beside the picture goes on to what lies under it.
            if (x < left || y < top || x > left + bitmap.getWidth() || y > top + bitmap.getHeight()) {
                // A down that is not consumed also means this gesture's moves are not delivered to
                // this view.
                return false;
            }
            // The callback hears of the selection and the new order. bringToFront then puts this
            // view last among its siblings, so it draws on top and is touched first.
            callback.selectSticker(this);
            callback.bringStickerToFront(this);
            bringToFront();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Moves by the change since the previous event, so the grab point stays under the
            // finger; a finger going from 100 to 130 moves left by 30.
            left += x - lastX;
            top += y - lastY;
            invalidate();
        }
        // Stored on every handled event, the down included, so the first move measures from where
        // the touch began.
        lastX = x;
        lastY = y;
        return true;
    }
}
