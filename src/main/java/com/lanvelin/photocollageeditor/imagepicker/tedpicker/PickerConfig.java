package com.lanvelin.photocollageeditor.imagepicker.tedpicker;

import com.lanvelin.photocollageeditor.R;

/**
 * Settings of the image picker: its title, how many photos it needs and allows, and the height of
 * the strip of selected photos.
 */
public class PickerConfig {
    private int toolbarTitleRes = R.string.custom_title;
    private int selectionMin = 1;
    private int selectionLimit = Integer.MAX_VALUE;
    private int bottomHeightRes = R.dimen.bottom_height;

    public int getToolbarTitleRes() {
        return toolbarTitleRes;
    }

    public void setToolbarTitleRes(int toolbarTitleRes) {
        this.toolbarTitleRes = toolbarTitleRes;
    }

    public int getSelectionMin() {
        return selectionMin;
    }

    public void setSelectionMin(int selectionMin) {
        this.selectionMin = selectionMin;
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    public void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }

    public int getBottomHeightRes() {
        return bottomHeightRes;
    }

    public void setBottomHeightRes(int bottomHeightRes) {
        this.bottomHeightRes = bottomHeightRes;
    }
}
