/*
 * Robolectric tests of the text screen, MyText, reached both from the collage editor and on its
 * own. The first test starts CollageActivity with six copies of one blue photo. It follows the
 * intent that the editor starts for a result into a MyText built from that intent, and styles text
 * there. It then hands the screen's result back to the editor through its shadow and judges the
 * outcome by counting pixels of the chosen colour in the sticker layer. The second test checks the
 * shadow colour bar's two-step behaviour and the centred scale of the offset bars. The three
 * helpers send touches, draw views and count pixels for both tests.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {

    /** A finger put down on the colour bar at the given fraction of its width. */
    private static void press(View bar, float fraction) {
        // Only an ACTION_DOWN is sent, with no move or up, and the tests rely on that single down
        // to pick a colour. On a bar 200 pixels wide, fraction 0.5 lands at x = 100, at the bar's
        // vertical middle.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                bar.getWidth() * fraction, bar.getHeight() / 2f, 0));
    }

    private static Bitmap shot(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out with a
        // nonzero width and height, or createBitmap throws.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    private static int count(Bitmap shot, int colour) {
        int count = 0;
        for (int y = 0; y < shot.getHeight(); y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                // Only an exact ARGB match counts, so blended pixels at the edges of anti-aliased
                // text are left out.
                if (shot.getPixel(x, y) == colour) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void theTextButtonOpensTheTextScreenWhoseStyledTextDoneAddsToTheCollage() throws Exception {
        // The same file fills all six paths given for the six-image template at index 0.
        File photo = SaveAndShareTest.writePhoto("photo.png", Color.BLUE);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            paths.add(photo.getPath());
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                .putExtra("imageInTemplateCount", 6).putExtra("selectedTemplateIndex", 0)
                .putStringArrayListExtra("imagePaths", paths);
        CollageActivity editor = Robolectric.buildActivity(CollageActivity.class, start).setup().get();
        ShadowActivity shadowEditor = shadowOf(editor);
        View stickerView = editor.findViewById(R.id.sticker_view);

        editor.findViewById(R.id.btn_text).performClick();
        // The click must start MyText for a result with request code 102. The same intent is
        // passed to receiveResult below so the result is matched to this request.
        ShadowActivity.IntentForResult open = shadowEditor.getNextStartedActivityForResult();
        assertEquals(MyText.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(102, open.requestCode);
        MyText text = Robolectric.buildActivity(MyText.class, open.intent).setup().get();
        TextView preview = text.findViewById(R.id.rtext);

        // Done with an empty field keeps the screen open and shows a toast instead of returning.
        text.findViewById(R.id.text_done).performClick();
        assertFalse(text.isFinishing());
        assertEquals("please enter ", ShadowToast.getTextOfLatestToast());
        ((EditText) text.findViewById(R.id.addtext)).setText("Hello");
        // The preview follows the edit field's text as it is set.
        assertEquals("Hello", preview.getText().toString());

        Typeface first = preview.getTypeface();
        RecyclerView fonts = text.findViewById(R.id.fontsrecycle);
        assertEquals(18, fonts.getAdapter().getItemCount());
        // Picking the second font must replace the preview's typeface. The starting typeface is
        // itself not the default, so the screen opens with a chosen font.
        fonts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotSame(first, preview.getTypeface());
        assertNotEquals(Typeface.DEFAULT, preview.getTypeface());
        assertNotEquals(Typeface.DEFAULT, first);

        text.findViewById(R.id.color_icon).performClick();
        // Runs the tasks that the click posted to the main looper, so the panel switch has taken
        // place before the font panel's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, text.findViewById(R.id.fontlay).getVisibility());
        // The colour before the press, kept to show that the press on the colour bar changed it.
        int white = preview.getCurrentTextColor();
        press(text.findViewById(R.id.csbaar), 0.5f);
        int colour = preview.getCurrentTextColor();
        assertNotEquals(white, colour);

        text.findViewById(R.id.shad_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        press(text.findViewById(R.id.shadow_colorSeekbar), 0.5f);
        ((SeekBar) text.findViewById(R.id.shadow_radius_seekbar)).setProgress(3);
        // The shadow radius equals the seek bar's progress, 3 giving 3f.
        assertEquals(3f, preview.getShadowRadius(), 0f);

        Bitmap before = shot(stickerView);
        // There is none of the chosen colour on the sticker layer before Done, so any found
        // afterwards comes from the returned text.
        assertEquals(0, count(before, colour));
        text.findViewById(R.id.text_done).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // Delivers MyText's result intent to the editor as the system would after the screen
        // finishes. The next shot is taken without idling the looper.
        shadowEditor.receiveResult(open.intent, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        Bitmap after = shot(stickerView);
        assertTrue(count(after, colour) > 50);

        // Back from a second visit returns nothing, and the collage stays as it was.
        MyText again = Robolectric.buildActivity(MyText.class, open.intent).setup().get();
        again.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        shadowEditor.receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        // sameAs compares pixels, so a cancelled result must leave the sticker layer exactly as
        // drawn before.
        assertTrue(after.sameAs(shot(stickerView)));
    }

    @Test
    public void theShadowColourBarFirstSetsTheDefaultShadowThenItsColour() {
        // Built without an intent, so MyText must also start with no extras.
        MyText text = Robolectric.buildActivity(MyText.class).setup().get();
        text.findViewById(R.id.shad_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView preview = text.findViewById(R.id.rtext);
        View bar = text.findViewById(R.id.shadow_colorSeekbar);

        // The first press, made while no shadow is set, applies the default shadow: radius 1,
        // offset (2, 2), black, and not the colour under the finger.
        press(bar, 0.3f);
        assertEquals(1f, preview.getShadowRadius(), 0f);
        assertEquals(2f, preview.getShadowDx(), 0f);
        assertEquals(2f, preview.getShadowDy(), 0f);
        assertEquals(Color.BLACK, preview.getShadowColor());

        // The same spot pressed again now takes a colour from the bar and keeps the radius.
        press(bar, 0.3f);
        int picked = preview.getShadowColor();
        assertNotEquals(Color.BLACK, picked);
        assertEquals(1f, preview.getShadowRadius(), 0f);

        // The offset bars run 0 to 20 with no offset at 10.
        ((SeekBar) text.findViewById(R.id.shadow_x_Seekbar)).setProgress(15);
        ((SeekBar) text.findViewById(R.id.shadow_y_Seekbar)).setProgress(2);
        // Progress 15 gives dx = 15 - 10 = 5 and progress 2 gives dy = 2 - 10 = -8, checked after
        // this colour press, which also changes the colour.
        press(bar, 0.6f);
        assertEquals(5f, preview.getShadowDx(), 0f);
        assertEquals(-8f, preview.getShadowDy(), 0f);
        assertNotEquals(picked, preview.getShadowColor());

        // An offset bar back at its centre keeps no offset, and the next colour is taken.
        ((SeekBar) text.findViewById(R.id.shadow_x_Seekbar)).setProgress(10);
        int before = preview.getShadowColor();
        // Progress 10 gives 10 - 10 = 0, so no horizontal offset, while the press still changes
        // the colour.
        press(bar, 0.9f);
        assertEquals(0f, preview.getShadowDx(), 0f);
        assertNotEquals(before, preview.getShadowColor());
    }
}
