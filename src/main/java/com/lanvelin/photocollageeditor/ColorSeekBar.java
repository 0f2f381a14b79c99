package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON
public class ColorSeekBar extends View {
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnColorChangeListener {
        void onColorChanged(int colorBarPosition, int alphaBarPosition, int color);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
    }
}
