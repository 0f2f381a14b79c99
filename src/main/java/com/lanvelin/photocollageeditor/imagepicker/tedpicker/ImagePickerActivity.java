package com.lanvelin.photocollageeditor.imagepicker.tedpicker;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON
public class ImagePickerActivity extends AppCompatActivity {
    public static void setConfig(PickerConfig config) {
    }
}
