package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

// SKELETON
public class PhotoView extends View {
    public PhotoView(Context context) {
        super(context);
    }

    public void setImageEntities(ArrayList entities) {
    }

    public ArrayList<Parcelable> getImageEntities() {
        return new ArrayList<>();
    }

    public void pause() {
    }

    public void resume(Context context) {
    }
}
