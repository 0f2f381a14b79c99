/*
 * Robolectric tests of the image picker as opened by collage1 on StartActivity, driven through
 * PickerTestHelper. One test checks the CollageActivity2 intent that a finished pick starts: paths
 * in tap order, and the piece count, layout type and theme. The other tests check the minimum of
 * two photos, cancelling with back, and the limit of nine photos, where unselecting a photo frees
 * room for another.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.lanvelin.photocollageeditor.imagepicker.tedpicker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /**
     * Returns the StartActivity whose click has started the picker, so the helper can answer that
     * request.
     */
    private StartActivity startFreeCollagePicker() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.collage1).performClick();
        return start;
    }

    @Test
    public void pickedPhotosOpenFreeCollageInPickOrder() throws Exception {
        ArrayList<String> paths = PickerTestHelper.preparePhotos(6);

        StartActivity start = startFreeCollagePicker();
        // The photos are picked out of storage order. The "photo_path" extra must keep the order
        // of the taps.
        PickerTestHelper.pick(start, 2, 0, 4);
        Intent collage = shadowOf(start).getNextStartedActivity();
        assertEquals(CollageActivity2.class.getName(), collage.getComponent().getClassName());
        assertEquals(Arrays.asList(paths.get(2), paths.get(0), paths.get(4)),
                collage.getStringArrayListExtra("photo_path"));
        assertEquals(3, collage.getIntExtra("piece_size", -1));
        // Three photos give type 0. Five give type 1, below, the two layout types that
        // arrangePieces handles.
        assertEquals(0, collage.getIntExtra("type", -1));
        assertEquals(0, collage.getIntExtra("theme_id", -1));

        start = startFreeCollagePicker();
        PickerTestHelper.pick(start, 0, 1, 2, 3, 4);
        collage = shadowOf(start).getNextStartedActivity();
        assertEquals(5, collage.getIntExtra("piece_size", -1));
        assertEquals(1, collage.getIntExtra("type", -1));
    }

    @Test
    public void doneBelowMinimumStaysAndBackCancels() throws Exception {
        PickerTestHelper.preparePhotos(3);
        ImagePickerActivity picker = PickerTestHelper.openPicker(startFreeCollagePicker(), 1);

        picker.findViewById(R.id.picker_done).performClick();
        // Done with too few photos shows the minimum message, formatted with 2, and keeps the
        // picker open.
        assertEquals(picker.getString(R.string.picker_min_message, 2), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        // Back closes the picker with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void photoPastLimitIsRefusedAndUnselectFreesRoom() throws Exception {
        PickerTestHelper.preparePhotos(10);
        ImagePickerActivity picker = PickerTestHelper.openPicker(startFreeCollagePicker(),
                0, 1, 2, 3, 4, 5, 6, 7, 8);
        ViewGroup strip = picker.findViewById(R.id.picker_selected);
        assertEquals(9, strip.getChildCount());

        PickerTestHelper.tap(picker, 9);
        // The tenth tap is refused with the limit message for 9, and the strip keeps its nine
        // entries.
        assertEquals(picker.getString(R.string.picker_limit_message, 9), ShadowToast.getTextOfLatestToast());
        assertEquals(9, strip.getChildCount());

        // A second tap unselects, which leaves room for the tenth photo.
        PickerTestHelper.tap(picker, 0);
        PickerTestHelper.tap(picker, 9);
        // After photo 0 is unselected, the photo tapped last fills the freed place. The strip
        // stays at nine.
        assertEquals(9, strip.getChildCount());
        picker.findViewById(R.id.picker_done).performClick();
        ArrayList<?> uris = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("image_uris");
        assertEquals(9, uris.size());
        // The newly added photo comes last in the result, at index 8.
        assertTrue(uris.get(8).toString().endsWith("photo_j.jpg"));
    }
}
