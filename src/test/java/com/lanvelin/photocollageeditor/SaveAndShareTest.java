package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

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
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SaveAndShareTest {

    static File writePhoto(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void click(android.app.Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static void assertClose(int expected, int actual) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    @Test
    public void saveInTheFrameEditorShowsTheFileThatSavingActivitySharesAndDeletes() throws Exception {
        Intent editorIntent = new Intent(RuntimeEnvironment.getApplication(), SingleCollageActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(writePhoto("photo.png", Color.RED).getAbsolutePath());
        editorIntent.putExtra("imagePaths", paths);
        editorIntent.putExtra("selectedTemplateIndex", 1);
        SingleCollageActivity editor = Robolectric.buildActivity(SingleCollageActivity.class, editorIntent).setup().get();
        View collage = editor.findViewById(R.id.containerLayout);
        Bitmap expected = ImageSaver.getInstance().getBitmapFromView(collage);

        editor.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SavingActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("uripath"));
        Bitmap file = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(collage.getWidth(), file.getWidth());
        assertEquals(collage.getHeight(), file.getHeight());
        for (int x = 0; x < file.getWidth(); x += file.getWidth() / 8) {
            assertClose(expected.getPixel(x, x), file.getPixel(x, x));
        }

        SavingActivity saving = Robolectric.buildActivity(SavingActivity.class, next).setup().get();
        ShadowActivity shadow = shadowOf(saving);
        Bitmap shown = ((BitmapDrawable) ((ImageView) saving.findViewById(R.id.simage)).getDrawable()).getBitmap();
        assertEquals(file.getWidth(), shown.getWidth());

        click(saving, "Share");
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.lanvelin.photocollageeditor.fileprovider", stream.getAuthority());

        click(saving, "WhatsApp");
        assertEquals("WhatsApp is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(saving.getPackageManager()).installPackage(whatsapp);
        click(saving, "WhatsApp");
        Intent toWhatsapp = shadow.getNextStartedActivity();
        assertEquals("com.whatsapp", toWhatsapp.getPackage());
        assertEquals(stream, toWhatsapp.getParcelableExtra(Intent.EXTRA_STREAM));

        saving.findViewById(R.id.rate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lanvelin.photocollageeditor", rate.getDataString());

        click(saving, "Delete");
        assertFalse(saved.exists());
        assertTrue(saving.isFinishing());
        assertEquals(101, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("deleted", false));
    }

    @Test
    public void saveBitmapWritesANewJpegInTheGalleryFolder() {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 20; x++) {
                bitmap.setPixel(x, y, Color.GREEN);
            }
        }
        ImageSaver saver = ImageSaver.getInstance();
        File first = new File(saver.saveBitmap(RuntimeEnvironment.getApplication(), bitmap));
        File second = new File(saver.saveBitmap(RuntimeEnvironment.getApplication(), bitmap));

        assertFalse(first.equals(second));
        assertEquals(ImageSaver.getFolder(), first.getParentFile());
        assertTrue(first.getName().endsWith(".jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap read = BitmapFactory.decodeFile(first.getAbsolutePath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(40, read.getWidth());
        assertEquals(20, read.getHeight());
        assertClose(Color.GREEN, read.getPixel(5, 10));
        assertClose(Color.BLUE, read.getPixel(35, 10));
    }

    @Test
    public void pathUtilsFindsThePathOfFileAndMediaStoreUris() throws Exception {
        File photo = writePhoto("picked.png", Color.RED);
        assertEquals(photo.getAbsolutePath(), PathUtils.getPath(RuntimeEnvironment.getApplication(), Uri.fromFile(photo)));

        Uri media = Uri.parse("content://media/external/images/media/7");
        // Without a media store row there is no path.
        assertNull(PathUtils.getPath(RuntimeEnvironment.getApplication(), media));
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                if (uri.equals(media)) {
                    cursor.addRow(new Object[]{photo.getAbsolutePath()});
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        assertEquals(photo.getAbsolutePath(), PathUtils.getPath(RuntimeEnvironment.getApplication(), media));
    }
}
