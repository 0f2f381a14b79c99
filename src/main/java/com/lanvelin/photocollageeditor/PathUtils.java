package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.net.Uri;

// SKELETON
public class PathUtils {
    public static String getPath(Context context, Uri uri) {
        return uri.getPath();
    }
}
