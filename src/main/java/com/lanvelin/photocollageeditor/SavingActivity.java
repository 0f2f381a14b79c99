/*
 * Shows a saved image whose file path arrives in the "uripath" extra, and offers ways to share,
 * rate or delete it. onCreate turns that path into a Uri once: a FileProvider content Uri on newer
 * API levels, a plain file Uri on older ones. Every share handler then sends that stored imageUri
 * as EXTRA_STREAM with an image/jpeg type, and each share aimed at one package first checks that
 * the package resolves, showing a toast otherwise. A banner and an interstitial are loaded in
 * onCreate; only openwhatsapp may show the interstitial and hand its share to the ad listener.
 * Deleting sends a result back to the caller and finishes.
 */
package com.lanvelin.photocollageeditor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class SavingActivity extends AppCompatActivity {
    /**
     * Preview of the saved image, filled in onCreate by decoding the whole file at imagePath.
     */
    ImageView imageView;
    /**
     * True only when the package manager can resolve the package. NameNotFoundException is treated
     * as "not installed" rather than passed on. Only whether the lookup succeeds matters here.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * File path taken from the launching intent; onCreate decodes it for the preview and
     * opendelete deletes this file.
     */
    private String imagePath;
    /**
     * Built once in onCreate and read by every share handler, so no handler derives its own Uri
     * from the path.
     */
    private Uri imageUri;
    /**
     * Loaded in onCreate; openwhatsapp shows it only when isLoaded() is true, and its listener
     * reloads it after use.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the latest interstitial request; both listener callbacks in openwhatsapp replace it
     * before each reload.
     */
    private AdRequest adRequest;

    private ImageView rateView;

    /**
     * True only when there is an active network and it reports connected; a null active network,
     * as when nothing is up, gives false. It decides only whether the banner is visible.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Layout click handler that acts exactly like the system back key.
     */
    public void goback(View view) {
        onBackPressed();
    }

    /**
     * Sends the image to any app that accepts an image/jpeg ACTION_SEND, always through a system
     * chooser, with no package check because the chooser lists whatever apps can take it.
     */
    public void moreapps(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sharing);
        this.imageView = findViewById(R.id.simage);
        this.imagePath = getIntent().getStringExtra("uripath");
        // From API 23 upward the file is exposed through the FileProvider authority as a content
        // Uri; on API 22 and lower a plain file Uri is used. getUriForFile throws if the file lies
        // outside the provider's configured paths.
        this.imageUri = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 ? FileProvider.getUriForFile(getApplicationContext(), "com.lanvelin.photocollageeditor.fileprovider", new File(this.imagePath)) : Uri.fromFile(new File(this.imagePath));
        // Decodes the file at full size; a missing or undecodable file gives a null bitmap, which
        // leaves the preview empty.
        this.imageView.setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
        this.rateView = findViewById(R.id.rate);
        this.rateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The store is opened only from onAnimationEnd, so the bounce plays out before
                // another activity takes over.
                Animation loadAnimation = AnimationUtils.loadAnimation(SavingActivity.this, R.anim.btn_bounce);
                loadAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanvelin.photocollageeditor"));
                        // With no app able to handle the store intent, startActivity throws
                        // ActivityNotFoundException and a long toast is shown in its place.
                        try {
                            SavingActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(SavingActivity.this.getApplicationContext(), "No store app is installed on your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                view.startAnimation(loadAnimation);
            }
        });
        AdView adView = findViewById(R.id.adView);
        // The banner request below is issued either way.
        adView.setVisibility(isNetworkAvailable() ? View.VISIBLE : View.GONE);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Registers one device through addTestDevice for the banner request only; the interstitial
        // request built below has none.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adView.loadAd(builder.build());
        // The first interstitial load starts here, so openwhatsapp finds an ad only after this
        // request completes.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(this.adRequest);
    }

    /**
     * Targets the named package but still wraps the intent in a chooser. A failed start shows a
     * short toast; a missing app shows a long one.
     */
    public void onenTwitt(View view) {
        int duration;
        String message;
        // Each failure branch sets duration and message, and the toast is shown once at the end; a
        // successful start returns early and shows nothing.
        if (isPackageInstalled("com.twitter.android")) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
                intent.setType("image/jpeg");
                intent.setPackage("com.twitter.android");
                startActivity(Intent.createChooser(intent, "Share Image"));
                return;
            } catch (Exception e) {
                duration = Toast.LENGTH_SHORT;
                message = "Internal Error";
            }
        } else {
            duration = Toast.LENGTH_LONG;
            message = "Twitter is not currently installed on your phone";
        }
        Toast.makeText(getApplicationContext(), message, duration).show();
    }

    /**
     * Acts only if the file still exists; when it is already gone nothing happens and the screen
     * stays open. After the delete, the scan of the same path lets the media store update its
     * record. Result code 101 with the boolean "deleted" extra goes back to the caller, then the
     * activity finishes.
     */
    public void opendelete(View view) {
        File file = new File(this.imagePath);
        System.out.println("deleting.........." + this.imagePath);
        if (file.exists()) {
            // The caller is told whether the file was deleted.
            boolean deleted = file.delete();
            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {

                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            System.out.println("deleting.........." + deleted);
            Intent intent = new Intent();
            intent.putExtra("deleted", deleted);
            setResult(101, intent);
            finish();
        }
    }

    /**
     * Sends straight to the named package, with no chooser. The second getPackageInfo call throws
     * NameNotFoundException if the package has gone since the first check; the catch turns that,
     * or a failed start, into a short toast.
     */
    public void openface(View view) {
        int duration;
        String message;
        if (isPackageInstalled("com.facebook.katana")) {
            try {
                getPackageManager().getPackageInfo("com.facebook.katana", 0);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
                intent.setType("image/jpeg");
                intent.setPackage("com.facebook.katana");
                startActivity(intent);
                return;
            } catch (Exception e) {
                duration = Toast.LENGTH_SHORT;
                message = "Facebook Not Updated";
            }
        } else {
            duration = Toast.LENGTH_LONG;
            message = "Facebook is not currently installed on your phone";
        }
        Toast.makeText(getApplicationContext(), message, duration).show();
    }

    /**
     * The same check-then-send steps as openface, without the second lookup; a failed start shows
     * a short generic error toast.
     */
    public void openinsta(View view) {
        int duration;
        String message;
        if (isPackageInstalled("com.instagram.android")) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
                intent.setPackage("com.instagram.android");
                startActivity(intent);
                return;
            } catch (Exception e) {
                duration = Toast.LENGTH_SHORT;
                message = "Internal Error";
            }
        } else {
            duration = Toast.LENGTH_LONG;
            message = "Instagram is not currently installed on your phone";
        }
        Toast.makeText(getApplicationContext(), message, duration).show();
    }

    public void openwhatsapp(View view) {
        // Holds whichever toast the failure branch built; it is shown once at the end, while the
        // paths that show the ad or start an activity return early.
        Toast toast;
        if (isPackageInstalled("com.whatsapp")) {
            // When interstitialAd.isLoaded() is true, sharing waits for a listener callback. Otherwise it
            // happens at once below.
            if (this.interstitialAd.isLoaded()) {
                // Both onAdFailedToLoad and onAdClosed() rebuild the request, reload the interstitial, then
                // share, so either callback leads to the share. Each tap replaces the previous
                // listener, and onAdClosed() detaches it, so a reload that fails does not share
                // again.
                this.interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Builds a fresh request that registers two devices through addTestDevice
                        // and stores it in adRequest before reloading, so the next tap may find an
                        // ad ready.
                        AdRequest.Builder builder = new AdRequest.Builder();
                        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        builder.addTestDevice("EA0E9DFEA80CE8AD2DBBBA3D51AF09E7");
                        SavingActivity.this.adRequest = builder.build();
                        SavingActivity.this.interstitialAd.loadAd(SavingActivity.this.adRequest);
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setPackage("com.whatsapp");
                            intent.putExtra(Intent.EXTRA_STREAM, SavingActivity.this.imageUri);
                            intent.setType("image/jpeg");
                            // Lets the receiving app read the content Uri from FileProvider; the
                            // Uri alone carries no read access.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            SavingActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(SavingActivity.this.getApplicationContext(), "Internal Error", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        SavingActivity.this.interstitialAd.setAdListener(null);
                        AdRequest.Builder builder = new AdRequest.Builder();
                        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        builder.addTestDevice("EA0E9DFEA80CE8AD2DBBBA3D51AF09E7");
                        SavingActivity.this.adRequest = builder.build();
                        SavingActivity.this.interstitialAd.loadAd(SavingActivity.this.adRequest);
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setPackage("com.whatsapp");
                            intent.putExtra(Intent.EXTRA_STREAM, SavingActivity.this.imageUri);
                            intent.setType("image/jpeg");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            SavingActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(SavingActivity.this.getApplicationContext(), "Internal Error", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
                // Returns straight after show(); the share is left to the listener set above.
                this.interstitialAd.show();
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
                return;
            } catch (Exception e) {
                toast = Toast.makeText(getApplicationContext(), "Internal Error", Toast.LENGTH_SHORT);
            }
        } else {
            toast = Toast.makeText(getApplicationContext(), "WhatsApp is not currently installed on your phone", Toast.LENGTH_LONG);
        }
        toast.show();
    }


}
