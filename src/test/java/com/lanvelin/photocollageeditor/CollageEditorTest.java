/*
 * Robolectric tests of the template editor, CollageActivity. The first test writes six
 * solid-colour photos, opens the first six-cell template from TemplateActivity and answers its
 * picker request. It then switches template, changes padding, corner, background and colour,
 * recreates the activity and presses back twice. Each step is checked by sampling pixels of
 * main_relative. The second test starts the editor directly with one empty path and checks that
 * the matching cell stays empty after two template switches. Every interaction is followed by
 * idle(), so the queued work has run before the next check.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorTest {
    /**
     * Photo i is painted COLORS[i] and is expected in cell i, so there is one entry for each of
     * the six cells.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

    private static void idle() {
        // idleFor also moves the clock ahead two seconds, so tasks delayed by up to that long run
        // as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void tap(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // Scrolling first makes sure a view holder is bound at that position. Without it,
        // findViewHolderForAdapterPosition returns null for items that are not laid out.
        recycler.scrollToPosition(position);
        idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Bitmap shot(Activity activity) {
        View view = activity.findViewById(R.id.main_relative);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * For each of the first six cells, the corner points are mapped into layout fractions through
     * the bounds and then averaged. That point, scaled to the screenshot, must show the cell's
     * colour. For example, bounds 0 to 0.5 across and 0 to 1 down with unit-square corners give
     * (0.25, 0.5).
     */
    private static void assertPhotosInCells(CollageActivity editor) {
        Bitmap shot = shot(editor);
        for (int i = 0; i < 6; i++) {
            CollageCell cell = editor.currentTemplate.getCells().get(i);
            float x = 0, y = 0;
            for (PointF p : cell.points) {
                x += cell.bounds.left + p.x * cell.bounds.width();
                y += cell.bounds.top + p.y * cell.bounds.height();
            }
            int n = cell.points.size();
            assertEquals(COLORS[i], shot.getPixel((int) (x / n * shot.getWidth()), (int) (y / n * shot.getHeight())));
        }
    }

    @Test
    public void templateEditorFlow() throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        // One 30x20 bitmap is reused: it is repainted with each colour and written to its own
        // file.
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < COLORS.length; i++) {
            photo.eraseColor(COLORS[i]);
            File file = new File(Environment.getExternalStorageDirectory(), "photo" + i + ".png");
            photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
            uris.add(Uri.fromFile(file));
        }
        // The first six-cell template, after 34 frames and two headers.
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        // Taps list position 36, the first six-cell template.
        tap(list, R.id.recycler_view, 36);
        // The tap started the picker, and its result now delivers the six URIs.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("image_uris", uris));
        // The controller is kept so that recreate() can be called on it later.
        ActivityController<CollageActivity> controller =
                Robolectric.buildActivity(CollageActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        CollageActivity editor = controller.get();
        idle();
        assertPhotosInCells(editor);
        assertEquals(Color.WHITE, shot(editor).getPixel(2, 2));

        // A shaped template: its top-left cell is a triangle.
        click(editor, R.id.collage);
        tap(editor, R.id.templateView, 1);
        assertPhotosInCells(editor);
        // The template at position 1 gives a red pixel at (12, 12), inside its top-left cell.
        assertEquals(Color.RED, shot(editor).getPixel(12, 12));

        click(editor, R.id.border_corner);
        ((SeekBar) editor.findViewById(R.id.padding_seekbar)).setProgress(20);
        assertEquals(Color.WHITE, shot(editor).getPixel(12, 12));
        assertEquals(Color.RED, shot(editor).getPixel(22, 22));
        ((SeekBar) editor.findViewById(R.id.corner_seekbar)).setProgress(40);
        assertEquals(Color.WHITE, shot(editor).getPixel(22, 22));

        click(editor, R.id.btn_bg);
        tap(editor, R.id.bg_recycle, 0);
        // The test compares the bg1 resource's pixel at (24, 24) with the screen pixel at (12,
        // 12).
        int background = BitmapFactory.decodeResource(editor.getResources(), R.drawable.bg1).getPixel(24, 24);
        assertEquals(background, shot(editor).getPixel(12, 12));

        click(editor, R.id.color);
        View bar = editor.findViewById(R.id.color_seekbar);
        // A touch-down one third along the colour bar picks a colour, which must differ from both
        // the bg1 pixel and white.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 3f, bar.getHeight() / 2f, 0));
        assertNotEquals(background, shot(editor).getPixel(12, 12));
        assertNotEquals(Color.WHITE, shot(editor).getPixel(12, 12));

        // Recreation builds a new activity instance, so the editor is fetched again. Its template
        // choice and photos must survive.
        controller.recreate();
        editor = controller.get();
        idle();
        assertEquals(editor.templateItems.get(1), editor.currentTemplate);
        assertPhotosInCells(editor);

        click(editor, R.id.collage);
        // The first back only hides the open panel, additlay, and leaves the activity running.
        click(editor, R.id.backk);
        assertEquals(View.GONE, editor.findViewById(R.id.additlay).getVisibility());
        assertFalse(editor.isFinishing());
        click(editor, R.id.backk);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aCellLeftEmptyStaysEmptyAcrossTemplateSwitches() throws Exception {
        // Five real photos for cells 0 to 4 and an empty path for cell 5.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            paths.add(SaveAndShareTest.writePhoto("photo" + i + ".png", COLORS[i]).getPath());
        }
        paths.add("");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                .putExtra("imageInTemplateCount", 6).putStringArrayListExtra("imagePaths", paths);
        CollageActivity editor = Robolectric.buildActivity(CollageActivity.class, start).setup().get();
        idle();
        click(editor, R.id.collage);
        // Two switches in a row check that the photo paths carry over more than once.
        tap(editor, R.id.templateView, 1);
        tap(editor, R.id.templateView, 2);
        for (int i = 0; i < 5; i++) {
            assertEquals(paths.get(i), editor.currentTemplate.getCells().get(i).imagePath);
        }
        // The empty path from the intent ends up as a null imagePath, not as a copied empty
        // string.
        assertNull(editor.currentTemplate.getCells().get(5).imagePath);
    }
}
