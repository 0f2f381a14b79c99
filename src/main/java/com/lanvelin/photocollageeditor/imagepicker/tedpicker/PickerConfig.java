package com.lanvelin.photocollageeditor.imagepicker.tedpicker;

// SKELETON
public class PickerConfig {
    public void setToolbarTitleRes(int res) {
    }

    public void setSelectionMin(int min) {
    }

    public void setSelectionLimit(int limit) {
    }

    public void setBottomHeightRes(int res) {
    }
}
