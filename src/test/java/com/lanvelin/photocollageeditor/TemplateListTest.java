/*
 * Robolectric tests that the template list groups its templates by photo count and, after a pick,
 * opens the editor that fits. openTemplateList goes through the start screen's collage2 button.
 * Each test first calls preparePhotos, whose storage grant lets that button open the list
 * directly. A template tap starts the picker, PickerTestHelper.pick answers it, and the test reads
 * the editor intent the list then starts. A one-photo template leads to SingleCollageActivity.
 * Six- and eight-photo templates lead to CollageActivity with the photos in tap order.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelin.photocollageeditor.imagepicker.tedpicker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TemplateListTest {

    private TemplateActivity openTemplateList() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The list is opened with the intent the start screen started, not built directly.
        start.findViewById(R.id.collage2).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
    }

    private void tapTemplate(TemplateActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Scrolls and idles so the row is bound before its holder is looked up.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void templateAndPickedPhotosOpenTheMatchingEditor() throws Exception {
        // Eight photos are enough for the largest template. Index i of paths is picker grid
        // position i in these checks.
        ArrayList<String> paths = PickerTestHelper.preparePhotos(8);

        TemplateActivity list = openTemplateList();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // An exact height of 100000 pixels lays out every row at once, so all headers and
        // templates are children.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 100000);
        ArrayList<String> headers = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (recycler.getChildAt(i) instanceof TextView) {
                headers.add(((TextView) recycler.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("1 photo", "6 photos", "8 photos"), headers);
        // 69 children: 3 headers and 66 templates. The ranges below give 15 six-cell and 17
        // eight-cell templates, which leaves 34 one-photo templates.
        assertEquals(3 + 66, recycler.getChildCount());

        // A one-photo template, so a single grid tap is enough to answer it.
        tapTemplate(list, 12);
        PickerTestHelper.pick(list, 3);
        Intent single = shadowOf(list).getNextStartedActivity();
        assertEquals(SingleCollageActivity.class.getName(), single.getComponent().getClassName());
        assertEquals(12, single.getIntExtra("selectedTemplateIndex", -1));
        assertEquals(Collections.singletonList(paths.get(3)), single.getStringArrayListExtra("imagePaths"));

        // Six-cell templates sit at 36..50 and eight-cell ones at 52..68, after their headers.
        int[][] cases = {{6, 36 + 4, 4}, {8, 52 + 16, 16}};
        for (int[] c : cases) {
            // A fresh list for each case, since the last one has already started its editor.
            list = openTemplateList();
            tapTemplate(list, c[1]);
            int[] order = new int[c[0]];
            ArrayList<String> expected = new ArrayList<>();
            for (int i = 0; i < c[0]; i++) {
                // Photos are tapped in reverse, so for six the grid positions are 5, 4, 3, 2, 1,
                // 0. The expected paths then show that the editor keeps tap order, not grid order.
                order[i] = c[0] - 1 - i;
                expected.add(paths.get(order[i]));
            }
            PickerTestHelper.pick(list, order);
            Intent editor = shadowOf(list).getNextStartedActivity();
            assertEquals(CollageActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(c[0], editor.getIntExtra("imageInTemplateCount", -1));
            assertEquals(c[2], editor.getIntExtra("selectedTemplateIndex", -1));
            assertEquals(expected, editor.getStringArrayListExtra("imagePaths"));
        }
    }

    @Test
    public void cancelledPickLeavesTheList() throws Exception {
        PickerTestHelper.preparePhotos(2);
        TemplateActivity list = openTemplateList();
        // Position 40 is a six-cell template, so the tap starts the picker.
        tapTemplate(list, 40);
        Intent pickerIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pickerIntent.getComponent().getClassName());

        shadowOf(list).receiveResult(pickerIntent, Activity.RESULT_CANCELED, null);
        assertFalse(list.isFinishing());
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
