package com.lanvelin.photocollageeditor;

import android.view.View;

/**
 * Told of a tap on a font of FontAdapter, with the font's position in its list.
 */
public interface OnFontClickListener {
    void onItemClick(View view, int position);
}
