package com.lanvelin.photocollageeditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A sticker that shows one line of text in a typeface, colour, shader and shadow. resizeText()
 * fits its size to the text; call it after the text and its style are set.
 */
public class TextSticker extends Sticker {

    /** Text size in sp before the sticker is scaled by touch. */
    private static final float TEXT_SIZE_SP = 40f;

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private String tag;
    private float shadowRadius, shadowDx, shadowDy;
    private int width = 1, height = 1;

    public TextSticker(Context context) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text.toString();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /** Alpha from 0 to 1, for this sticker alone; call it after setTextColor, which resets it. */
    public void setAlpha(float alpha) {
        paint.setAlpha(Math.round(alpha * 255));
    }

    public void setShader(Shader shader) {
        paint.setShader(shader);
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        paint.setShadowLayer(radius, dx, dy, color);
    }

    /**
     * Sizes the sticker to its text, with room for the shadow on every side.
     */
    public void resizeText() {
        width = (int) Math.ceil(paint.measureText(text) + 2 * shadowMargin());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        height = (int) Math.ceil(metrics.descent - metrics.ascent + 2 * shadowMargin());
        width = Math.max(width, 1);
        height = Math.max(height, 1);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private float shadowMargin() {
        return shadowRadius + Math.max(Math.abs(shadowDx), Math.abs(shadowDy));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(text, shadowMargin(), shadowMargin() - paint.getFontMetrics().ascent, paint);
    }
}
