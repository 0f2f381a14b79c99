package com.lanvelin.photocollageeditor.templates;

import android.content.Context;

import com.lanvelin.photocollageeditor.CollageLayout;

import java.util.ArrayList;

// SKELETON
public class CollageLoader {
    public static CollageLayout createFrame(String imageName) {
        return new CollageLayout(imageName);
    }

    public static ArrayList<CollageLayout> loadFrames(Context context) {
        return new ArrayList<>();
    }
}
