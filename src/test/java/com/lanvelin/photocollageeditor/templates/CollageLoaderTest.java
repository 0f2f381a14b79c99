/*
 * Robolectric tests of CollageLoader.loadFrames against the app's assets. The first test rebuilds
 * the expected order of 66 frame previews: 34 single-photo frames named in string order, then 15
 * six-photo and 17 eight-photo frames. For each frame it checks the name, the cell count and that
 * the preview decodes as a bitmap. The second test checks that each call builds new frame and cell
 * objects, so a path written into one load's cells does not show in the next.
 */
package com.lanvelin.photocollageeditor.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.RectF;


import com.lanvelin.photocollageeditor.CollageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CollageLoaderTest {

    @Test
    public void framesComeInEditorOrderEachWithItsPreview() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> expected = new ArrayList<>();
        // The name order of SingleCollageActivity's collageResIds and maskResIds.
        for (String n : "1 10 11 12 13 14 15 16 17 18 19 2 20 21 22 23 24 25 26 27 28 29 3 30 31 32 33 34 4 5 6 7 8 9".split(" ")) {
            // String order puts 10 to 19 before 2, and 20 to 29 before 3.
            expected.add("collage1_" + n + ".png");
        }
        for (int i = 0; i < 15; i++) {
            expected.add("collage6_" + i + ".png");
        }
        for (int i = 0; i < 17; i++) {
            expected.add("collage8_" + i + ".png");
        }

        ArrayList<CollageLayout> frames = CollageLoader.loadFrames(context);
        assertEquals(expected.size(), frames.size());
        for (int i = 0; i < frames.size(); i++) {
            CollageLayout frame = frames.get(i);
            assertEquals(expected.get(i), frame.getImageName());
            // Indices 0 to 33 hold one cell, 34 to 48 hold six and 49 to 65 hold eight.
            assertEquals(i < 34 ? 1 : i < 49 ? 6 : 8, frame.getCells().size());
            try (InputStream in = context.getAssets().open(frame.getImageName())) {
                assertNotNull(frame.getImageName(), BitmapFactory.decodeStream(in));
            }
        }
        // Index 20 is collage1_28, whose only cell spans the whole unit square with four outline
        // points.
        assertEquals(new RectF(0, 0, 1, 1), frames.get(20).getCells().get(0).bounds);
        assertEquals(4, frames.get(20).getCells().get(0).points.size());
    }

    @Test
    public void eachCallGivesNewTemplates() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<CollageLayout> first = CollageLoader.loadFrames(context);
        first.get(0).getCells().get(0).imagePath = "/a.jpg";
        // Index 60 is collage8_11, and cell 7 is the last of its eight cells.
        first.get(60).getCells().get(7).imagePath = "/b.jpg";
        ArrayList<CollageLayout> second = CollageLoader.loadFrames(context);
        assertNull(second.get(0).getCells().get(0).imagePath);
        assertNull(second.get(60).getCells().get(7).imagePath);
    }
}
