// Stand-in for the sectioned-list library's LayoutManager (not served by any registry here): a
// vertical list, handed on to androidx's LinearLayoutManager.
package com.tonicartos.superslim;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LayoutManager extends LinearLayoutManager {
    public LayoutManager(Context context) {
        super(context);
    }
}
