/*
 * Test helpers that put photos on emulated shared storage and drive the image picker for the
 * picker and template list tests. preparePhotos grants storage access and writes small JPEGs, and
 * returns their paths in name order. openPicker takes the intent the caller last started for
 * result, opens the picker on it and taps grid cells. pick also presses Done and hands the
 * picker's result back to the caller. The caller must already have started the picker for result
 * before openPicker or pick runs.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelin.photocollageeditor.imagepicker.tedpicker.ImagePickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Storage set-up and picker taps shared by the picker and template list tests. */
final class PickerTestHelper {
    private PickerTestHelper() {
    }

    /** Grants storage and writes count JPEGs to shared storage; returns their paths in name order. */
    static ArrayList<String> preparePhotos(int count) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application, so screens that check storage access act on a tap
        // instead of asking first.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // The photos go in a DCIM folder at the root of shared storage. The mkdirs result is
        // ignored, so an existing folder is fine.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Only red changes, by 20 per photo: photo 0 is rgb(0,120,200) and photo 3 is
            // rgb(60,120,200). Red stays within 0..255 while i is at most 12.
            bitmap.eraseColor(Color.rgb(20 * i, 120, 200));
            // The letter keeps name order equal to index order: i = 0 gives photo_a.jpg and i = 2
            // gives photo_c.jpg.
            File file = new File(dir, "photo_" + (char) ('a' + i) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /** Opens the picker that caller started for result 13, taps the given grid positions. */
    static ImagePickerActivity openPicker(Activity caller, int... positions) {
        // Removes the caller's next for-result start from its shadow, so each call uses up one
        // start. A request code other than 13 fails the test.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(13, started.requestCode);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                started.intent).setup().get();
        // Positions are tapped in the order given. The template list test expects the chosen paths
        // to come back in this order.
        for (int position : positions) {
            tap(picker, position);
        }
        return picker;
    }

    static void tap(ImagePickerActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.picker_grid);
        grid.scrollToPosition(position);
        // Idling runs the layout pass that follows the scroll. Without it the holder may not be
        // bound, and the next line then throws a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the given positions, then Done, and hands the picker's result back to caller. */
    static void pick(Activity caller, int... positions) {
        ImagePickerActivity picker = openPicker(caller, positions);
        picker.findViewById(R.id.picker_done).performClick();
        // The picker's intent matches the one the caller started, so the caller's shadow can pair
        // the result with request code 13.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }
}
