/*
 * Home screen whose four buttons each play a bounce animation. One picks 2 to 9 photos and opens
 * the collage editor, one opens the template list, one opens the store page, and one opens the
 * gallery, possibly after an interstitial. The picker, template and gallery buttons need both
 * storage permissions; without them the button records its id and asks, and
 * onRequestPermissionsResult taps that button again once both are granted. Picked images come back
 * through onActivityResult under request code 13, and startCollage turns them into paths for the
 * editor. The interstitial is first loaded in onCreate, and the gallery listener reloads it after
 * each use.
 */
package com.lanvelin.photocollageeditor;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvelin.photocollageeditor.imagepicker.tedpicker.ImagePickerActivity;
import com.lanvelin.photocollageeditor.imagepicker.tedpicker.PickerConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class StartActivity extends AppCompatActivity {
    /**
     * Shown by the gallery button only when loaded; first loaded in onCreate.
     */
    private InterstitialAd interstitialAd;
    /**
     * Current interstitial request; the gallery listener replaces it with one that registers
     * devices through addTestDevice before reloading.
     */
    private AdRequest adRequest;
    /**
     * Uris returned by the image picker; replaced on each pick result and read by startCollage.
     */
    ArrayList<Uri> selectedUris = new ArrayList<>();

    /**
     * Paths derived from selectedUris, rebuilt as a new list on every startCollage call.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    /** The button whose tap asked for storage; a full grant taps it again. */
    private int permissionButtonId = R.id.collage1;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            final Dialog dialog = new Dialog(this);
            // The title feature has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permissions_dialog);
            TextView notNowButton = dialog.findViewById(R.id.notnow);
            ((TextView) dialog.findViewById(R.id.dialogtext)).setText("To Get Photos from your device, allow this app to Access photos");
            TextView continueButton = dialog.findViewById(R.id.continue1);
            notNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining closes the dialog without any request, so no permission result
                    // arrives and no button is tapped again.
                    Toast.makeText(StartActivity.this.getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            });
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both permissions go in one request; the grant results come back in this
                    // order, which onRequestPermissionsResult checks by index.
                    ActivityCompat.requestPermissions(StartActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    /**
     * Each picked Uri's getPath becomes one entry in the list sent as "photo_path". "type" is 0
     * for 2 or 3 photos and 1 for any other count, so 4 photos give type 1 with piece_size 4.
     */
    private void startCollage() {
        this.selectedPaths = new ArrayList<>();
        for (int i = 0; i < this.selectedUris.size(); i++) {
            this.selectedPaths.add(this.selectedUris.get(i).getPath());
            System.out.println("wsws.....   " + this.selectedUris.get(i).getPath());
        }
        Intent intent = new Intent(this, CollageActivity2.class);
        intent.putStringArrayListExtra("photo_path", this.selectedPaths);
        intent.putExtra("piece_size", this.selectedPaths.size());
        if (this.selectedPaths.size() == 2 || this.selectedPaths.size() == 3) {
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", 1);
        }
        intent.putExtra("theme_id", 0);
        startActivity(intent);
    }

    /**
     * Limits the picker to at least 2 and at most 9 images. The config reaches ImagePickerActivity
     * through a static setter, so it must be set before that activity starts. Request code 13 ties
     * the result back to onActivityResult.
     */
    public void launchImagePicker(PickerConfig config) {
        config.setToolbarTitleRes(R.string.custom_title);
        config.setSelectionMin(2);
        config.setSelectionLimit(9);
        config.setBottomHeightRes(R.dimen.bottom_height);
        ImagePickerActivity.setConfig(config);
        startActivityForResult(new Intent(this, ImagePickerActivity.class), 13);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes and a null result intent are ignored. The result code is not
        // checked, so any returned intent that carries an "image_uris" list starts the collage,
        // and a missing list stops at the null check below.
        if (requestCode != 13 || intent == null) {
            return;
        }
        this.selectedUris = intent.getParcelableArrayListExtra("image_uris");
        if (this.selectedUris != null) {
            startCollage();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        // Starts the first interstitial load so the gallery button may find an ad ready.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(this.adRequest);
        findViewById(R.id.collage1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity.this.findViewById(R.id.collage1).startAnimation(AnimationUtils.loadAnimation(StartActivity.this.getApplicationContext(), R.anim.bounce));
                // Both read and write must be granted.
                if (ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // A fresh config per tap; launchImagePicker fills in its limits.
                    StartActivity.this.launchImagePicker(new PickerConfig());
                    return;
                }
                StartActivity.this.permissionButtonId = view.getId();
                StartActivity.this.requestStoragePermission();
            }
        });
        findViewById(R.id.collage2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity.this.findViewById(R.id.collage2).startAnimation(AnimationUtils.loadAnimation(StartActivity.this.getApplicationContext(), R.anim.bounce));
                if (ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // With storage granted, the template flow opens TemplateActivity, which runs
                    // its own image pick.
                    StartActivity.this.startActivity(new Intent(StartActivity.this.getApplicationContext(), TemplateActivity.class));
                    return;
                }
                StartActivity.this.permissionButtonId = view.getId();
                StartActivity.this.requestStoragePermission();
            }
        });
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity.this.findViewById(R.id.rate).startAnimation(AnimationUtils.loadAnimation(StartActivity.this.getApplicationContext(), R.anim.bounce));
                // Opens this app's store page; with no app to handle it, startActivity throws and
                // a long toast is shown instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanvelin.photocollageeditor"));
                try {
                    StartActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartActivity.this.getApplicationContext(), "No store app is installed on your phone", Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity.this.findViewById(R.id.gallery).startAnimation(AnimationUtils.loadAnimation(StartActivity.this.getApplicationContext(), R.anim.bounce));
                if (ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // When isLoaded() is true, the gallery opens only from a listener callback after show().
                    // Otherwise it opens directly.
                    if (StartActivity.this.interstitialAd.isLoaded()) {
                        // The listener is set just before show(), so each tap replaces the one
                        // left by the previous tap.
                        StartActivity.this.interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Builds a request that registers two devices through
                                // addTestDevice, reloads, then opens the gallery anyway, so a
                                // failed ad still takes the user there.
                                AdRequest.Builder builder = new AdRequest.Builder();
                                builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                                builder.addTestDevice("EA0E9DFEA80CE8AD2DBBBA3D51AF09E7");
                                StartActivity.this.adRequest = builder.build();
                                StartActivity.this.interstitialAd.loadAd(StartActivity.this.adRequest);
                                StartActivity.this.startActivity(new Intent(StartActivity.this, MyGallery.class));
                            }

                            @Override
                            public void onAdClosed() {
                                // Detached first, so a reload that fails does not open the
                                // gallery a second time.
                                StartActivity.this.interstitialAd.setAdListener(null);
                                AdRequest.Builder builder = new AdRequest.Builder();
                                builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                                builder.addTestDevice("EA0E9DFEA80CE8AD2DBBBA3D51AF09E7");
                                StartActivity.this.adRequest = builder.build();
                                StartActivity.this.interstitialAd.loadAd(StartActivity.this.adRequest);
                                StartActivity.this.startActivity(new Intent(StartActivity.this, MyGallery.class));
                            }

                            @Override
                            public void onAdLoaded() {
                            }
                        });
                        StartActivity.this.interstitialAd.show();
                        return;
                    } else {
                        StartActivity.this.startActivity(new Intent(StartActivity.this, MyGallery.class));
                        return;
                    }
                }
                StartActivity.this.permissionButtonId = view.getId();
                StartActivity.this.requestStoragePermission();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // Both entries must be granted, in the order requested; any denial does nothing. A
            // grant taps the button that asked again, which now opens its screen.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                findViewById(this.permissionButtonId).performClick();
                return;
            }
            return;
        }
        // Request codes other than 0 go to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
