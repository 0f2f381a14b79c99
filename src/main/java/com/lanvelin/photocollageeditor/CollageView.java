package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.List;

// SKELETON
public class CollageView extends View {
    public static int maxSampleSize = 1000;

    public CollageView(Context context, List<CollageCell> cells) {
        super(context);
    }

    public void init(int width, int height, float scale, int spacing, int corner) {
    }

    public void setSpacing(int spacing, int corner) {
    }

    public void restoreState(Bundle bundle) {
    }

    public void release() {
    }
}
