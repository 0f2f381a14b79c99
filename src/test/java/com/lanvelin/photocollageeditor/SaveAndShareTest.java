/*
 * Robolectric tests for saving a collage, for the screen that shows the saved image, for the image
 * saver and for the path lookup of picked URIs. save opens either editor on the same photos and
 * draws its collage view into a bitmap. It then presses Save while offline and checks that the
 * JPEG handed to SavingActivity matches that drawing. The first test opens SavingActivity on the
 * returned intent and works through its Share, messaging app, rate and Delete buttons in turn, so
 * each step sees the state left by the ones before it, including the network left offline.
 * writePhoto and network are also used by the sticker and start screen tests.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SaveAndShareTest {

    /**
     * Writes a 64 by 64 PNG of one colour at the root of shared storage, replacing any file with
     * that name.
     */
    static File writePhoto(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Clicks the first view in the window whose text contains the given text, ignoring case. With
     * no match, get(0) throws IndexOutOfBoundsException.
     */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Passes when red, green and blue each differ by less than 40, which leaves room for JPEG
     * loss. Alpha is not compared. Example: 0xFFFF0000 against 0xFFE60A05 differs by 25, 10 and 5,
     * so it passes.
     */
    static void assertClose(int expected, int actual) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    /** FileProvider keeps the roots it first read, but each test has its own storage folder. */
    static void forgetFileProviderRoots() throws Exception {
        // Reads FileProvider's private static map by reflection. Clearing it makes the next URI
        // lookup read the provider roots again, from this test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The application's connectivity service. Setting its shadow's active network to null takes
     * every activity in the test offline.
     */
    static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static void idle() {
        // Runs the main looper work that falls due within the next two seconds of simulated time,
        // such as posted and delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Clicks Save; the JPEG handed to SavingActivity holds what the collage area draws. */
    static <T extends Activity> Intent save(Class<T> editorClass, ArrayList<String> photos, int templateIndex, int collageId) {
        // The extras are the photo paths, the photo count under imageInTemplateCount and the
        // template index.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), editorClass).putExtra("imagePaths", photos)
                .putExtra("imageInTemplateCount", photos.size()).putExtra("selectedTemplateIndex", templateIndex);
        T editor = Robolectric.buildActivity(editorClass, intent).setup().get();
        // Idling lets the editor finish loading and laying out before its collage view is drawn as
        // the reference.
        idle();
        View collage = editor.findViewById(collageId);
        Bitmap expected = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(expected));

        // Offline once the ad has loaded: the ad still shows, and the reload after it fails.
        NetworkInfo online = network().getActiveNetworkInfo();
        shadowOf(network()).setActiveNetworkInfo(null);
        // Both editors' static flags are set, so the ad path runs whichever editor is under test.
        CollageActivity.canShowAd = true;
        SingleCollageActivity.adEnabled = true;
        editor.findViewById(R.id.btn_save).performClick();
        idle();
        // The earlier network is restored, so the next save starts from the same state.
        shadowOf(network()).setActiveNetworkInfo(online);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SavingActivity.class.getName(), next.getComponent().getClassName());
        // A second started activity would mean the save or ad path opened a screen twice.
        assertNull(shadowOf(editor).getNextStartedActivity());
        // The uripath extra is a file path, so the image is decoded straight from disk.
        Bitmap file = BitmapFactory.decodeFile(next.getStringExtra("uripath"));
        assertEquals(expected.getWidth(), file.getWidth());
        assertEquals(expected.getHeight(), file.getHeight());
        // Samples points on the diagonal. For a 480-pixel-wide image the step is 60, so x = y = 1,
        // 61, ..., 421 are checked.
        for (int x = 1; x < file.getWidth(); x += file.getWidth() / 8) {
            assertClose(expected.getPixel(x, x), file.getPixel(x, x));
        }
        return next;
    }

    @Test
    public void saveInBothEditorsThenShareAndDeleteInSavingActivity() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        // Six solid colours, one per photo, so cells from different photos differ in the saved
        // image.
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA}) {
            photos.add(writePhoto("photo" + color + ".png", color).getAbsolutePath());
        }
        // Only the save of the multi-photo editor is checked here. The single-photo editor's
        // result feeds SavingActivity below.
        save(CollageActivity.class, photos, 0, R.id.main_relative);
        Intent next = save(SingleCollageActivity.class, photos, 1, R.id.containerLayout);
        File saved = new File(next.getStringExtra("uripath"));
        // Cleared before SavingActivity builds its share URI, so that URI is based on this test's
        // storage folder.
        forgetFileProviderRoots();
        SavingActivity saving = Robolectric.buildActivity(SavingActivity.class, next).setup().get();
        ShadowActivity shadow = shadowOf(saving);
        Bitmap shown = ((BitmapDrawable) ((ImageView) saving.findViewById(R.id.simage)).getDrawable()).getBitmap();
        // The preview shows the saved file at its full width.
        assertEquals(BitmapFactory.decodeFile(saved.getPath()).getWidth(), shown.getWidth());

        click(saving, "Share");
        // Share starts a chooser, and the send intent sits inside it under EXTRA_INTENT.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a FileProvider content URI under the app's authority, not a file URI.
        assertEquals("com.lanvelin.photocollageeditor.fileprovider", stream.getAuthority());

        click(saving, "WhatsApp");
        // Without the app's package installed, the tap only shows a toast and starts nothing.
        assertEquals("WhatsApp is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering the package with the shadow package manager makes the app count as
        // installed.
        shadowOf(saving.getPackageManager()).installPackage(whatsapp);
        // The ad loaded online shows; its reload offline fails, and WhatsApp opens once.
        shadowOf(network()).setActiveNetworkInfo(null);
        // The network stays offline from here to the end of the test.
        click(saving, "WhatsApp");
        Intent toWhatsapp = shadow.getNextStartedActivity();
        assertEquals("com.whatsapp", toWhatsapp.getPackage());
        // The direct intent carries the same FileProvider URI as the chooser.
        assertEquals(stream, toWhatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(shadow.getNextStartedActivity());

        saving.findViewById(R.id.rate).performClick();
        idle();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lanvelin.photocollageeditor", rate.getDataString());
        // With no store app the tap only tells so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        saving.findViewById(R.id.rate).performClick();
        idle();
        assertEquals("No store app is installed on your phone", ShadowToast.getTextOfLatestToast());

        click(saving, "Delete");
        // Delete acts at once, with no confirming step: the file is gone straight after the click.
        assertFalse(saved.exists());
        assertTrue(saving.isFinishing());
        assertEquals(101, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("deleted", false));
    }

    @Test
    public void saveBitmapWritesANewJpegInTheGalleryFolder() {
        // The bitmap is 40 by 20 and blue. setPixels then writes 400 zeros as a 20 by 20 block
        // with stride 20, which makes the left half transparent black.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        bitmap.setPixels(new int[400], 0, 20, 0, 0, 20, 20);
        String first = ImageSaver.getInstance().saveBitmap(RuntimeEnvironment.getApplication(), bitmap);
        // Saving the same bitmap twice gives two different paths, so the second save does not
        // replace the first.
        assertFalse(first.equals(ImageSaver.getInstance().saveBitmap(RuntimeEnvironment.getApplication(), bitmap)));
        assertEquals(ImageSaver.getFolder(), new File(first).getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap read = BitmapFactory.decodeFile(first, options);
        // decodeFile fills outMimeType in the options from the file's header.
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(40, read.getWidth());
        assertEquals(20, read.getHeight());
        // JPEG has no alpha. The test expects the transparent half to come back black and the
        // other half blue, each within assertClose's margin.
        assertClose(Color.BLACK, read.getPixel(5, 10));
        assertClose(Color.BLUE, read.getPixel(35, 10));
    }

    @Test
    public void pathUtilsFindsThePathOfFileAndMediaStoreUris() throws Exception {
        File photo = writePhoto("picked.png", Color.RED);
        // A file URI maps straight back to the file's absolute path.
        assertEquals(photo.getAbsolutePath(), PathUtils.getPath(RuntimeEnvironment.getApplication(), Uri.fromFile(photo)));

        // The provider registered below answers every query the same way, whatever id the URI
        // carries.
        Uri media = Uri.parse("content://media/external/images/media/7");
        // Without a media store row there is no path.
        assertNull(PathUtils.getPath(RuntimeEnvironment.getApplication(), media));
        // Puts this provider behind the media authority for the test's content resolver.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The cursor takes whatever columns the lookup asks for, and its one row holds
                // only the path. MatrixCursor rejects a row whose length differs from the column
                // count, so this expects a single-column query.
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{photo.getAbsolutePath()});
                return cursor;
            }

            public boolean onCreate() { return true; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        assertEquals(photo.getAbsolutePath(), PathUtils.getPath(RuntimeEnvironment.getApplication(), media));
    }
}
