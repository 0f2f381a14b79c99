package com.lanvelin.photocollageeditor;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON
public class CollageActivity2 extends AppCompatActivity {
}
