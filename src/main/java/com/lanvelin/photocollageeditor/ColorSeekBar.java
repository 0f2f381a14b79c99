/*
 * Draws a rounded horizontal gradient bar through eight fixed colours with a circular thumb, and
 * turns touches into a position from 0 to 100. onSizeChanged lays out the bar and builds its
 * gradient. onTouchEvent maps the finger's x to that position and notifies the listener. onDraw
 * and getColor both work out the thumb's colour from the one position field, so the drawn thumb
 * and the reported colour always agree.
 */
package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of colours. Touching or dragging along it picks the colour under the finger
 * and reports it with its position on the bar (0..100). The bar has no alpha part, so the alpha
 * position is always 255, fully opaque.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChanged(int colorBarPosition, int alphaBarPosition, int color);
    }

    /**
     * Positions run from 0 to 100; getColor spreads them over the seven gaps between the entries
     * of COLORS.
     */
    private static final int MAX_POSITION = 100;
    /**
     * LinearGradient gets null stop positions, so the colours are spaced evenly, the same equal
     * split getColor assumes.
     */
    private static final int[] COLORS = new int[]{Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private OnColorChangeListener listener;
    /**
     * Starts at 0, the black end, and changes only through touch.
     */
    private int position;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        // Outline width of 3 dp, converted to pixels.
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is 32 dp. resolveSize lets an exact spec, or a smaller at-most spec,
        // override it, while the width takes whatever the parent offers.
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Side margins of a quarter of the height leave room at both ends for the thumb, whose
        // radius is also a quarter of the height.
        float margin = h / 4f;
        // The bar fills the middle third of the height.
        bar.set(getPaddingLeft() + margin, h / 3f, w - getPaddingRight() - margin, h * 2 / 3f);
        // The gradient's end points are in pixels, so it is rebuilt on every size change.
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint);
        // Example: position 50 on a bar from x 20 to 220 puts the thumb at 20 + 200 * 50 / 100 =
        // 120.
        float x = bar.left + bar.width() * position / MAX_POSITION;
        // One paint serves two passes, a fill in the picked colour and then a grey outline, so its
        // style and colour are set again on each draw.
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(getColor());
        canvas.drawCircle(x, getHeight() / 2f, getHeight() / 4f, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(Color.GRAY);
        canvas.drawCircle(x, getHeight() / 2f, getHeight() / 4f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Falls through: a touch picks a colour as a drag does.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Touches left or right of the bar clamp to 0 or 100. A zero-width bar, before
                // layout, gives 0.
                float fraction = bar.width() > 0 ? (event.getX() - bar.left) / bar.width() : 0;
                position = Math.round(Math.max(0, Math.min(1, fraction)) * MAX_POSITION);
                invalidate();
                if (listener != null) {
                    listener.onColorChanged(position, 255, getColor());
                }
                // Consuming the down event keeps the move and up events coming to this view.
                return true;
            default:
                // Cancel and any other action go to View's default handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * The colour at the current position, blended between the two nearest colours of the bar.
     */
    private int getColor() {
        // Example: position 50 gives at = 0.5 * 7 = 3.5, so index 3 (GREEN) and t = 0.5 toward
        // CYAN, which gives rgb(0, 255, 128).
        float at = (float) position / MAX_POSITION * (COLORS.length - 1);
        // Caps the index at 6, so position 100 (at = 7) uses the last pair with t = 1, which is
        // WHITE, instead of reading past the array.
        int index = Math.min((int) at, COLORS.length - 2);
        float t = at - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}
