package com.lanvelin.photocollageeditor;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON
public class MyGallery extends AppCompatActivity {
}
