/*
 * Robolectric tests for the start screen's buttons and its storage permission handling. Each test
 * builds a fresh StartActivity and reads the starts and permission requests its shadow records,
 * popping one started intent per check. With both permissions granted, the buttons open their
 * screens, including the picker for result 13. Without them, a tap asks for both permissions, and
 * only a result that grants both opens the screen. When the rationale flag is set, a dialog comes
 * before any request.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.lanvelin.photocollageeditor.imagepicker.tedpicker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Builds the activity through resume, with whatever permissions the test set up before the
     * call.
     */
    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void buttonsOpenTheirScreensOnceStorageIsGranted() {
        // Granted on the shadow application before the activity starts, so every button acts
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        StartActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.collage1).performClick();
        // collage1 starts the picker for result, so its start is read from the for-result list.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(13, picker.requestCode);

        activity.findViewById(R.id.collage2).performClick();
        assertEquals(TemplateActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The interstitial stand-in closes at once, and the gallery opens behind it, once, though
        // the reload after it fails offline.
        shadowOf(SaveAndShareTest.network()).setActiveNetworkInfo(null);
        // The network was taken offline through the save tests' helper and stays offline for the
        // rest of this test.
        activity.findViewById(R.id.gallery).performClick();
        assertEquals(MyGallery.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.rate).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lanvelin.photocollageeditor", rate.getDataString());

        // From here, starting an intent that nothing resolves throws ActivityNotFoundException,
        // which the rate button turns into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate).performClick();
        assertEquals("No store app is installed on your phone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStorageAButtonAsksAndOnlyAFullGrantOpensItsScreen() {
        StartActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.gallery).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Request code 0, asking for read storage and then write storage.
        assertEquals(0, request.requestCode);
        assertEquals(READ, request.requestedPermissions[0]);
        assertEquals(WRITE, request.requestedPermissions[1]);
        // The system's permission screen is the one activity started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivityForResult().intent.getAction());
        // Nothing else is started and no rationale dialog is shown.
        assertNull(shadow.getNextStartedActivityForResult());
        assertNull(ShadowDialog.getLatestDialog());

        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED. Write is refused, so nothing
        // opens.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0, -1});
        assertNull(shadow.getNextStartedActivityForResult());

        // The shadow grant is made as well, so the app's own permission state agrees with the
        // all-granted result passed in next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0, 0});
        assertEquals(MyGallery.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterAnEarlierDenialTheRationaleDialogShows() {
        // The flag is set for read alone, and that is enough to route taps to the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        StartActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.collage2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog comes before any permission request.
        assertNull(shadow.getLastRequestedPermission());
        dialog.findViewById(R.id.notnow).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot access photos"));
        // Not now shows a toast and does not ask.
        assertNull(shadow.getLastRequestedPermission());

        activity.findViewById(R.id.collage1).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Continue closes the dialog and asks with the same request code 0 as a plain tap.
        second.findViewById(R.id.continue1).performClick();
        assertFalse(second.isShowing());
        assertEquals(0, shadow.getLastRequestedPermission().requestCode);
    }
}
