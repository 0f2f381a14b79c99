package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON
public class PuzzleView extends View {
    public PuzzleView(Context context) {
        super(context);
    }

    public PuzzleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PuzzleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
