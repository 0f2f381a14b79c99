package com.lanvelin.photocollageeditor;

import android.content.Context;

/**
 * A row of frame thumbnails. A tap reports the thumbnail's position, which indexes the caller's
 * arrays. It is the background row under the name the frame editor uses.
 */
public class ThemeAdapter extends BackgroundAdapter {

    public interface ThemeItemListener extends BackgroundItemListener {
    }

    public ThemeAdapter(int[] drawableIds, Context context) {
        super(drawableIds, context);
    }
}
