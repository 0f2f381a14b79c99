package com.lanvelin.photocollageeditor.sticker;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;

// SKELETON
public class TextSticker extends Sticker {
    public TextSticker(Context context) {
    }

    public void setText(CharSequence text) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setTextColor(int color) {
    }

    public void setShader(Shader shader) {
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
    }

    public void resizeText() {
    }

    public void setTag(String tag) {
    }
}
