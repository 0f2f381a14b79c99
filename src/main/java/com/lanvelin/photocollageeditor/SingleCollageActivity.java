/*
 * Edits a single-photo collage. The first photo from the intent sits under a frame, and the frame
 * is a background (a plain color or a drawable) with a mask shape cut out of it. A sticker layer
 * lies on top, and all three are sized to a square as wide as the screen. Toolbar taps bounce the
 * tapped button, then slide in a panel showing the theme list, the color bar or the background
 * list, or open a text dialog. Sticker and save taps record a code in pendingAction and may show
 * an interstitial ad, gated by a static cooldown flag; proceed() then opens the sticker picker or
 * the saving screen. Any change to the mask or the background rebuilds the frame through
 * applyMask.
 */
package com.lanvelin.photocollageeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelin.photocollageeditor.sticker.BitmapSticker;
import com.lanvelin.photocollageeditor.sticker.StickerView;
import com.lanvelin.photocollageeditor.sticker.TextSticker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Holds the frame inputs, the slide-in panel and the ad state shared across instances; the warning
 * suppression covers the older Android and ads calls used throughout.
 */
@SuppressWarnings("deprecation")
public class SingleCollageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so every instance shares one ad object; each onCreate replaces it with a new one and
     * starts loading it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * The request most recently built; reloads after a close or a failed load overwrite it.
     */
    public static AdRequest adRequest;
    /**
     * A 60-second countdown whose only lasting effect is to set adEnabled back to true when it
     * finishes.
     */
    public static CountDownTimer adTimer;
    /**
     * Gates showing an ad: it is cleared when an ad closes and set again by adTimer's finish;
     * being static, its value outlives one activity instance.
     */
    public static boolean adEnabled = true;
    /**
     * Shows the masked background that applyMask returns, drawn over the photo.
     */
    private ImageView themeFrame;
    /**
     * Background source before masking: a screen-wide RGB_565 square for white or a picked color,
     * or a drawable at its own size; applyMask rescales it either way.
     */
    private Bitmap backgroundBitmap;
    /**
     * Current mask; its width and height set the size of every frame applyMask produces.
     */
    private Bitmap maskBitmap;
    /**
     * Display width in pixels, used as the side of the square for the container, the sticker layer
     * and color backgrounds.
     */
    private int screenWidth;
    private ImageSaver imageSaver;
    /**
     * The square whose drawn content is captured and saved.
     */
    private RelativeLayout containerLayout;
    /**
     * Action code read by proceed(): 1 opens the sticker picker, 2 the text editor, 3 the saving
     * screen.
     */
    private int pendingAction;
    /**
     * File location returned by the saver, passed on to the saving screen as the "uripath" extra.
     */
    private String savedPath;
    /**
     * Slide-in panel holding the theme list, color bar, background list and text layout;
     * onBackPressed checks its visibility.
     */
    private LinearLayout additionalLayout;
    private Animation slideRightAnim;
    private Animation slideLeftAnim;
    LinearLayout textLayout;
    /**
     * Reassigned to the edit box of each new text dialog, so the dialog's listeners read the
     * current one.
     */
    private EditText textInput;
    private ColorSeekBar colorSeekBar;
    protected RecyclerView themeRecycler;
    protected RecyclerView backgroundRecycler;
    private StickerView stickerView;
    /**
     * Sixteen background drawables; a BackgroundAdapter position indexes this array directly.
     */
    private int[] bgResIds = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10, R.drawable.bg11, R.drawable.bg12, R.drawable.bg13, R.drawable.bg14, R.drawable.bg15, R.drawable.bg16};
    /**
     * Thirty-four theme thumbnails; position i in the theme list selects maskResIds[i], so both
     * arrays must stay in the same order and length.
     */
    private int[] collageResIds = {R.drawable.collage1_1, R.drawable.collage1_10, R.drawable.collage1_11, R.drawable.collage1_12, R.drawable.collage1_13, R.drawable.collage1_14, R.drawable.collage1_15, R.drawable.collage1_16, R.drawable.collage1_17, R.drawable.collage1_18, R.drawable.collage1_19, R.drawable.collage1_2, R.drawable.collage1_20, R.drawable.collage1_21, R.drawable.collage1_22, R.drawable.collage1_23, R.drawable.collage1_24, R.drawable.collage1_25, R.drawable.collage1_26, R.drawable.collage1_27, R.drawable.collage1_28, R.drawable.collage1_29, R.drawable.collage1_3, R.drawable.collage1_30, R.drawable.collage1_31, R.drawable.collage1_32, R.drawable.collage1_33, R.drawable.collage1_34, R.drawable.collage1_4, R.drawable.collage1_5, R.drawable.collage1_6, R.drawable.collage1_7, R.drawable.collage1_8, R.drawable.collage1_9};
    /**
     * Masks in the same order as collageResIds, for example position 1 gives collage1_10 and
     * mask10.
     */
    private int[] maskResIds = {R.drawable.mask1, R.drawable.mask10, R.drawable.mask11, R.drawable.mask12, R.drawable.mask13, R.drawable.mask14, R.drawable.mask15, R.drawable.mask16, R.drawable.mask17, R.drawable.mask18, R.drawable.mask19, R.drawable.mask2, R.drawable.mask20, R.drawable.mask21, R.drawable.mask22, R.drawable.mask23, R.drawable.mask24, R.drawable.mask25, R.drawable.mask26, R.drawable.mask27, R.drawable.mask28, R.drawable.mask29, R.drawable.mask3, R.drawable.mask30, R.drawable.mask31, R.drawable.mask32, R.drawable.mask33, R.drawable.mask34, R.drawable.mask4, R.drawable.mask5, R.drawable.mask6, R.drawable.mask7, R.drawable.mask8, R.drawable.mask9};

    /**
     * Sets up the square canvas, the first photo, the initial white frame, both pickers, the color
     * bar, the panel animations and the first ad load.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_collage);
        imageSaver = ImageSaver.getInstance();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display metrics supply the pixel width that sizes every square below.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        interstitialAd = new InterstitialAd(SingleCollageActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        adRequest = new AdRequest.Builder().build();
        // Loading starts at once so an ad may be ready by the first sticker or save tap.
        interstitialAd.loadAd(adRequest);

        // Interstitials are shown again only after this cooldown has run out
        adTimer = new CountDownTimer(60000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {

                System.out.println("vvvvvvvvvvhhhhhh    " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                adEnabled = true;
            }
        };
        // Started here as well, so a false flag left by an earlier instance turns true again
        // within 60 seconds.
        adTimer.start();


        containerLayout = findViewById(R.id.containerLayout);
        // Width for height as well makes the container an exact square, for example 1080 by 1080
        // on a display 1080 pixels wide.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        containerLayout.setLayoutParams(containerParams);
        stickerView = findViewById(R.id.sticker_view);
        // Borders start hidden; later code turns them off again after adding or deselecting a
        // sticker.
        stickerView.setBordersVisible(false);
        additionalLayout = findViewById(R.id.additlay);
        themeFrame = findViewById(R.id.theme_frame);
        ImageView photoImageView = findViewById(R.id.photo);
        // Read as one-based, because the mask lookup below subtracts one: index 1 picks
        // maskResIds[0], which is mask1.
        int selectedIndex = getIntent().getIntExtra("selectedTemplateIndex", 0);
        // Only the first entry is used, so the list must be present and non-empty.
        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("imagePaths");
        Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(0));
        photoImageView.setImageBitmap(bitmap);
        photoImageView.setOnTouchListener(new StickerTouchListener(stickerView));
        maskBitmap = BitmapFactory.decodeResource(getResources(), maskResIds[selectedIndex - 1]);

        // Starts with a white square; RGB_565 keeps no alpha, which an opaque fill does not need.
        backgroundBitmap = Bitmap.createBitmap(screenWidth, screenWidth, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(backgroundBitmap);
        canvas.drawColor(getResources().getColor(R.color.white));

        textLayout = findViewById(R.id.text_layout);
        themeRecycler = findViewById(R.id.theme_recycle);
        backgroundRecycler = findViewById(R.id.bg_recycle);

        ThemeAdapter themeAdapter = new ThemeAdapter(collageResIds, getApplicationContext());

        LinearLayoutManager themeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        themeRecycler.setLayoutManager(themeLayoutManager);
        themeRecycler.setAdapter(themeAdapter);
        themeAdapter.setOnItemClickListener(new ThemeAdapter.ThemeItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the intent index, the list position is zero-based and indexes the mask
                // array directly; the current background is kept and only the cut-out shape
                // changes.
                maskBitmap = BitmapFactory.decodeResource(getResources(), maskResIds[position]);
                themeFrame.setImageBitmap(applyMask(backgroundBitmap, maskBitmap));
            }
        });
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(bgResIds, getApplicationContext());

        LinearLayoutManager backgroundLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        backgroundRecycler.setLayoutManager(backgroundLayoutManager);
        backgroundRecycler.setAdapter(backgroundAdapter);
        backgroundAdapter.setOnItemClickListener(new BackgroundAdapter.BackgroundItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Replaces the background with a drawable at its native size; applyMask scales it
                // to the mask, so its proportions need not match.
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), bgResIds[position]);
                themeFrame.setImageBitmap(applyMask(backgroundBitmap, maskBitmap));
            }
        });
        colorSeekBar = findViewById(R.id.color_seekbar);
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {

            // Every change allocates a fresh square filled with the chosen color, so the frame
            // follows the bar as it moves.
            public void onColorChanged(int colorBarPosition, int alphaBarPosition, int color) {

                // RGB_565 stores no alpha channel, so the resulting background is opaque.
                backgroundBitmap = Bitmap.createBitmap(screenWidth, screenWidth, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(backgroundBitmap);
                canvas.drawColor(color);

                themeFrame.setImageBitmap(applyMask(backgroundBitmap, maskBitmap));
            }
        });

        // The sticker layer gets the same centered square, so stickers line up with the frame and
        // the photo.
        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.widthPixels);
        // Centering matches the container's rule, keeping the two squares in the same place.
        stickerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        stickerView.setLayoutParams(stickerParams);

        // First frame: the white background cut by the mask picked on the previous screen.
        themeFrame.setImageBitmap(applyMask(backgroundBitmap, maskBitmap));

        slideRightAnim = AnimationUtils.loadAnimation(this, R.anim.slideright);
        slideRightAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Showing the panel when the slide-in begins keeps it on screen while it moves in.
                additionalLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        findViewById(R.id.backk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routes through onBackPressed, so the on-screen back button closes an open panel
                // before leaving the screen.
                onBackPressed();
            }
        });

        slideLeftAnim = AnimationUtils.loadAnimation(this, R.anim.slideleft);
        slideLeftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Hiding the panel here is what makes the next back press finish the activity.
                additionalLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    // Scales the background to the mask's size and erases it where the mask is opaque
    public Bitmap applyMask(Bitmap originalBitmap, Bitmap maskBitmap) {
        Canvas canvas = new Canvas();
        // Background and mask must align pixel for pixel, so the background is stretched to the
        // mask: a 1080x1080 color square and an 800x800 mask give an 800x800 background.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, maskBitmap.getWidth(), maskBitmap.getHeight(), true);
        // ARGB_8888 keeps per-pixel alpha, so the cut-out areas can stay transparent and let the
        // photo show through.
        Bitmap resultBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskedCanvas = new Canvas(resultBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT keeps the destination scaled by one minus the source alpha: a mask pixel with
        // alpha 255 erases the background pixel, alpha 128 roughly halves it, and alpha 0 leaves
        // it as is.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The background goes down first, as a plain copy with no paint.
        maskedCanvas.drawBitmap(resizedBitmap, 0, 0, null);
        // The mask must come second; drawn first, it would have nothing to erase.
        maskedCanvas.drawBitmap(maskBitmap, 0, 0, paint);
        paint.setXfermode(null);
        Paint finalPaint = new Paint();
        canvas.drawBitmap(resultBitmap, 0, 0, finalPaint);
        // Each call returns a new bitmap at the mask's size, and the ImageView scales it to the
        // square.
        return resultBitmap;
    }

    /**
     * Adds a plain text sticker from the dialog input in the bundled font; the dialog calls it
     * only with non-empty text.
     */
    void addTextSticker(String text) {

        TextSticker textSticker = new TextSticker(SingleCollageActivity.this);
        textSticker.setText(text);
        // The font is read from assets on every call; createFromAsset throws if the asset is
        // missing.
        Typeface font = Typeface.createFromAsset(SingleCollageActivity.this.getAssets(), "moon.otf");
        textSticker.setTypeface(font);
        // Editing is enabled before adding, and borders are switched off again afterwards.
        stickerView.setEditEnabled(true);
        textSticker.resizeText();
        textSticker.setTag("text");
        stickerView.addSticker(textSticker);
        stickerView.setBordersVisible(false);
    }

    private void showTextDialog() {
        // Builds a full-screen, untitled, transparent dialog for entering one line of text.
        final Dialog dialog = new Dialog(this);
        if (dialog.getWindow() != null) {
            // requestFeature has to run before setContentView, which is why it precedes the layout
            // call below.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Not cancelable, so outside touches do nothing; the back key is handled by the key
        // listener below.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_text);

        // The field is replaced on each call, so it always points to the open dialog's box.
        textInput = dialog.findViewById(R.id.edit);
        textInput.setSingleLine(true);
        textInput.setTypeface(Typeface.createFromAsset(SingleCollageActivity.this.getAssets(), "moon.otf"));

        // The keyboard's Done action behaves like the OK button.
        textInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = textInput.getText().toString();
                    // Empty input shows a toast and keeps the dialog open; any other text becomes
                    // a sticker and closes it.
                    if (text.equals("")) {
                        Toast.makeText(SingleCollageActivity.this, "Please Enter Text..", Toast.LENGTH_LONG).show();
                    } else {
                        addTextSticker(text);
                        dialog.dismiss();
                    }
                    // The box is cleared in both cases, so after an empty submission the user
                    // types again from scratch.
                    textInput.setText("");
                    // Returning true marks Done as handled; other actions return false and fall
                    // through to default handling.
                    return true;
                }
                return false;
            }
        });

        // Same checks and outcome as the Done action above.
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = textInput.getText().toString();
                if (text.equals("")) {
                    Toast.makeText(SingleCollageActivity.this, "Please Enter Text..", Toast.LENGTH_LONG).show();
                } else {
                    addTextSticker(text);
                    dialog.dismiss();
                }
                textInput.setText("");
            }
        });

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Back closes the dialog without adding a sticker.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }
        });

        dialog.show();
    }

    /**
     * Called before the capture in save and before every toolbar action except text; the null
     * check covers calls made before the view is found.
     */
    public void deselectSticker() {
        if (stickerView != null) {
            stickerView.setBordersVisible(false);
            stickerView.clearSelection();
        }
    }

    @Override
    public void onBackPressed() {
        // An open panel slides out on back; only when it is gone does back leave the screen.
        if (additionalLayout.getVisibility() == View.VISIBLE) {
            additionalLayout.startAnimation(slideLeftAnim);
        } else {
            finish();
        }
    }

    /**
     * Except for text, each case runs its action in onAnimationEnd, so the bounce finishes before
     * the panel moves or another screen opens.
     */
    @Override
    public void onClick(View v) {
        // A fresh animation is loaded on each tap, so each case attaches its listener to its own
        // instance.
        Animation animateButton = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
        switch (v.getId()) {
            case R.id.collage:
                findViewById(R.id.collage).startAnimation(animateButton);
                animateButton.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        deselectSticker();
                        // Panel modes show exactly one tool and hide the others along with the
                        // text layout; theme mode here.
                        themeRecycler.setVisibility(View.VISIBLE);
                        colorSeekBar.setVisibility(View.INVISIBLE);
                        backgroundRecycler.setVisibility(View.INVISIBLE);
                        textLayout.setVisibility(View.INVISIBLE);
                        additionalLayout.startAnimation(slideRightAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.color:
                findViewById(R.id.color).startAnimation(animateButton);
                animateButton.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        deselectSticker();
                        // Color mode: only the color bar is shown.
                        themeRecycler.setVisibility(View.INVISIBLE);
                        colorSeekBar.setVisibility(View.VISIBLE);
                        backgroundRecycler.setVisibility(View.INVISIBLE);
                        textLayout.setVisibility(View.INVISIBLE);
                        additionalLayout.startAnimation(slideRightAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.btn_bg:
                findViewById(R.id.btn_bg).startAnimation(animateButton);
                animateButton.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        deselectSticker();
                        // Background mode: only the background list is shown.
                        themeRecycler.setVisibility(View.INVISIBLE);
                        colorSeekBar.setVisibility(View.INVISIBLE);
                        backgroundRecycler.setVisibility(View.VISIBLE);
                        textLayout.setVisibility(View.INVISIBLE);
                        additionalLayout.startAnimation(slideRightAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.btn_sticker:
                findViewById(R.id.btn_sticker).startAnimation(animateButton);
                animateButton.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        deselectSticker();
                        // The code is stored before any ad appears, because proceed() may run
                        // later from an ad callback.
                        pendingAction = 1;
                        // Shows the ad only when one is loaded and the cooldown is over; otherwise
                        // the picker opens at once.
                        if (interstitialAd.isLoaded() && (SingleCollageActivity.adEnabled)) {
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                }

                                // Registers two device ids as test devices, requests a new ad and
                                // still carries on, so a failed load never blocks the action.
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    AdRequest.Builder adBuilderObject = new AdRequest.Builder();
                                    adBuilderObject.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                                    adBuilderObject.addTestDevice("EA47A709BC1F894CA5A677397A5DCBF4");

                                    adRequest = adBuilderObject.build();
                                    interstitialAd.loadAd(adRequest);

                                    proceed();
                                }

                                // Closing the ad detaches this listener, so a reload that fails
                                // does not carry on a second time, reloads a fresh one, starts the
                                // cooldown and only then carries on with the chosen action.
                                @Override
                                public void onAdClosed() {
                                    interstitialAd.setAdListener(null);
                                    AdRequest.Builder adBuilderObject = new AdRequest.Builder();
                                    adBuilderObject.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                                    adBuilderObject.addTestDevice("EA47A709BC1F894CA5A677397A5DCBF4");

                                    adRequest = adBuilderObject.build();
                                    interstitialAd.loadAd(adRequest);
                                    adTimer.start();
                                    adEnabled = false;
                                    proceed();
                                }
                            });

                            // From here, the picker opens from onAdClosed or onAdFailedToLoad.
                            interstitialAd.show();
                        } else {
                            proceed();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.btn_text:
                // The text dialog opens at once without waiting for the bounce, and pendingAction
                // is left as it was.
                findViewById(R.id.btn_text).startAnimation(animateButton);
                showTextDialog();
                break;
            case R.id.btn_save:
                findViewById(R.id.btn_save).startAnimation(animateButton);
                animateButton.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        deselectSticker();
                        // The square is captured and written before any ad appears, so the file
                        // exists whatever the ad does.
                        Bitmap bitmap = imageSaver.getBitmapFromView(containerLayout);
                        savedPath = imageSaver.saveBitmap(getApplicationContext(), bitmap);

                        // Code 3 makes proceed() open the saving screen with savedPath.
                        pendingAction = 3;
                        // Same ad gating as the sticker branch; without a shown ad the saving
                        // screen opens directly.
                        if (interstitialAd.isLoaded() && (SingleCollageActivity.adEnabled)) {
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    AdRequest.Builder adBuilderObject = new AdRequest.Builder();
                                    adBuilderObject.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                                    adBuilderObject.addTestDevice("EA47A709BC1F894CA5A677397A5DCBF4");

                                    adRequest = adBuilderObject.build();
                                    interstitialAd.loadAd(adRequest);

                                    proceed();
                                }

                                @Override
                                public void onAdClosed() {
                                    // As in the sticker branch, clearing the listener means a
                                    // later failed reload does not proceed a second time.
                                    interstitialAd.setAdListener(null);
                                    AdRequest.Builder adBuilderObject = new AdRequest.Builder();
                                    adBuilderObject.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                                    adBuilderObject.addTestDevice("EA47A709BC1F894CA5A677397A5DCBF4");

                                    adRequest = adBuilderObject.build();
                                    interstitialAd.loadAd(adRequest);
                                    adTimer.start();
                                    adEnabled = false;
                                    proceed();
                                }
                            });

                            interstitialAd.show();
                        } else {
                            proceed();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
        }
    }

    // Runs the action chosen before the interstitial was shown
    private void proceed() {
        // Request codes 101 and 102 are the ones onActivityResult turns into stickers.
        if (pendingAction == 1) {
            startActivityForResult(new Intent(getApplicationContext(), StickersActivity.class), 101);
        } else if (pendingAction == 2) {
            startActivityForResult(new Intent(getApplicationContext(), MyText.class), 102);
        } else if (pendingAction == 3) {
            // The saving screen gets the saved location, and finishing this screen means back from
            // it does not return to the editor.
            Intent intent = new Intent(getApplicationContext(), SavingActivity.class);
            intent.putExtra("uripath", savedPath);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Thirty sticker drawables indexed by the picker's "number" extra, zero-based: 0 gives s1 and
     * 29 gives s30.
     */
    int[] stickerResIds = {R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5, R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s11, R.drawable.s12, R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16, R.drawable.s17, R.drawable.s18, R.drawable.s19, R.drawable.s20, R.drawable.s21, R.drawable.s22, R.drawable.s23, R.drawable.s24, R.drawable.s25, R.drawable.s26, R.drawable.s27, R.drawable.s28, R.drawable.s29, R.drawable.s30};

    /**
     * Turns picker results into stickers on the shared sticker layer; any other request code goes
     * to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    // Copies the look of the static preview text in MyText into a new sticker.
                    TextSticker textSticker = new TextSticker(this);
                    textSticker.setText(MyText.previewText.getText());
                    Shader shader = MyText.previewText.getPaint().getShader();
                    // A shader, such as a gradient, takes priority; the preview's shadow is copied
                    // only when there is no shader.
                    if (shader != null) {
                        textSticker.setShader(shader);
                    } else {
                        int shadowColor = MyText.previewText.getShadowColor();
                        float shadowdx = MyText.previewText.getShadowDx();
                        float shadowdy = MyText.previewText.getShadowDy();
                        float shadowradius = MyText.previewText.getShadowRadius();
                        textSticker.setShadowLayer(shadowradius, shadowdx, shadowdy, shadowColor);
                    }
                    // Text color and typeface are copied in both cases.
                    int textColor = MyText.previewText.getCurrentTextColor();
                    Typeface textTypeface = MyText.previewText.getTypeface();
                    textSticker.setTextColor(textColor);
                    textSticker.setTypeface(textTypeface);
                    stickerView.setEditEnabled(true);
                    // The preview's alpha is set on the sticker view itself, so it applies to the
                    // whole layer.
                    stickerView.setAlpha(MyText.previewText.getAlpha());
                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                    stickerView.setBordersVisible(false);
                }
                break;
            case 101:
                // A result that is not OK returns before data is read, since a cancelled picker
                // may send none.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // A missing extra falls back to 0, the first sticker.
                int indexOfSticker = data.getIntExtra("number", 0);
                // The index must lie in 0 to 29, or the array lookup throws.
                Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), stickerResIds[indexOfSticker]);
                BitmapSticker bitmapSticker = new BitmapSticker(stickerBitmap);
                stickerView.addSticker(bitmapSticker);
                break;
            default:
                // Unknown request codes go to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
