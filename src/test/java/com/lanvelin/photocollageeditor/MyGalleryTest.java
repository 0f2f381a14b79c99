/*
 * Saves two solid-colour collages through ImageSaver and opens MyGallery from StartActivity. The
 * test checks that the newest collage is listed first and opens SavingActivity. It then deletes
 * that collage there and passes SavingActivity's result back to the gallery, which must then list
 * only the older one.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyGalleryTest {

    /**
     * Returns the path that ImageSaver gives the saved file, the same value the gallery later
     * sends as "uripath".
     */
    private static String saveCollage(int color) {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return ImageSaver.getInstance().saveBitmap(RuntimeEnvironment.getApplication(), bitmap);
    }

    /**
     * Clicks the item at the given position and returns the activity it started for result.
     */
    private static ShadowActivity.IntentForResult tap(MyGallery gallery, int position) {
        RecyclerView recycler = gallery.findViewById(R.id.gallery_recycler);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(gallery).getNextStartedActivityForResult();
    }

    @Test
    public void galleryShowsSavedCollagesNewestFirstAndDropsADeletedOne() throws Exception {
        SaveAndShareTest.forgetFileProviderRoots();
        String older = saveCollage(Color.RED);
        // Red is saved first, so it is the older collage and blue the newer one.
        String newer = saveCollage(Color.BLUE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.gallery).performClick();
        MyGallery gallery = Robolectric.buildActivity(MyGallery.class, shadowOf(start).getNextStartedActivity()).setup().get();
        RecyclerView recycler = gallery.findViewById(R.id.gallery_recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());

        ShadowActivity.IntentForResult opened = tap(gallery, 0);
        assertEquals(SavingActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Position 0 holds the newer collage, which shows the list is ordered newest first.
        assertEquals(newer, opened.intent.getStringExtra("uripath"));

        SavingActivity saving = Robolectric.buildActivity(SavingActivity.class, opened.intent).setup().get();
        SaveAndShareTest.click(saving, "Delete");
        assertFalse(new File(newer).exists());
        // Hands SavingActivity's result code and intent to the gallery as the answer to its
        // request. idle() then lets the gallery update its list.
        shadowOf(gallery).receiveResult(opened.intent, shadowOf(saving).getResultCode(), shadowOf(saving).getResultIntent());
        SaveAndShareTest.idle();

        assertEquals(1, recycler.getAdapter().getItemCount());
        // Only the older collage remains, now at position 0.
        assertEquals(older, tap(gallery, 0).intent.getStringExtra("uripath"));
    }
}
