package com.lanvelin.photocollageeditor;

import android.view.View;

// SKELETON
public interface OnFontClickListener {
    void onItemClick(View view, int position);
}
