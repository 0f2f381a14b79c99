/*
 * Lays out the user's photos in a grid template and lets them switch templates, pick a background
 * image or color, adjust cell spacing and corner rounding, add picture and text stickers, and save
 * the result. onCreate loads the templates whose cell count matches the photo count and fills the
 * chosen template's cells with paths from the intent or from saved state. Drawing waits until the
 * container's first layout pass calls applyTemplate, which builds a new CollageView and stacks the
 * PhotoView above it. The sticker, text and save buttons set pendingAction, may show an
 * interstitial ad limited by a shared flag and a 60-second timer, and then call
 * launchNextActivity; returned results become stickers in onActivityResult.
 */
package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelin.photocollageeditor.sticker.BitmapSticker;
import com.lanvelin.photocollageeditor.sticker.StickerView;
import com.lanvelin.photocollageeditor.sticker.TextSticker;
import com.lanvelin.photocollageeditor.templates.CollageLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class CollageActivity extends AppCompatActivity implements TemplateAdapter.OnTemplateSelectedListener, View.OnClickListener {

    private static final String TAG = CollageActivity.class.getSimpleName();

    /**
     * Static, so the ad, the cooldown timer and the flag are shared by every instance of this
     * screen and keep their values when it is recreated. canShowAd becomes false after an ad is
     * closed and returns to true when adTimer finishes.
     */
    public static InterstitialAd interstitialAd;
    public static AdRequest adRequest;
    public static CountDownTimer adTimer;
    public static boolean canShowAd = true;

    protected RecyclerView templateRecycler, backgroundRecycler;

    protected CollageLayout currentTemplate;
    protected PhotoView photoView;
    /**
     * Scale factor of the collage relative to a 640 px reference size.
     */
    protected float scale = 1f;

    protected TemplateAdapter templateAdapter;
    /**
     * Replaced as a whole by loadTemplates, so the adapter must be built only after that call, or
     * it would hold the old list.
     */
    protected ArrayList<CollageLayout> templateItems = new ArrayList<>();
    /**
     * Number of photos the user picked; 0 turns off cell-count filtering in loadTemplates.
     */
    private int imageCount = 0;

    /**
     * Remembers photo paths by cell index across template switches, so photos hidden by a smaller
     * template can come back in a larger one.
     */
    protected List<String> imagePaths = new ArrayList<>();
    /**
     * Read from preferences: 0 gives a square collage, 2 gives a golden-ratio rectangle, and any
     * other value keeps the container's measured size.
     */
    protected int ratio = 0;
    /**
     * Only carried through saved state here; nothing else in this screen reads it.
     */
    private boolean clickedShareButton = false;
    protected RelativeLayout containerLayout;
    private CollageView collageView;

    private ColorSeekBar colorSeekBar;
    /**
     * Last chosen background, set by the image list or the color bar; applyTemplate applies it
     * again so it survives template switches.
     */
    private Drawable backgroundDrawable;


    private LinearLayout seekBarsLayout;
    private SeekBar paddingSeekBar, cornerSeekBar;
    /**
     * Decoded only from a background Uri in restored state, and freed in finish through
     * recycleBackground.
     */
    private Bitmap backgroundBitmap;
    /**
     * Held until the first applyTemplate passes it to CollageView.restoreState, then cleared so
     * later template switches start fresh.
     */
    private Bundle savedState;

    private Animation slideRightAnim, slideLeftAnim;

    private LinearLayout additionalLayout;
    private StickerView stickerView;
    private RelativeLayout mainRelative;

    /**
     * 1 opens the sticker picker, 2 the text editor, 3 the saving screen. It is set before any ad
     * is shown because launchNextActivity reads it only after the ad closes.
     */
    private int pendingAction;
    /**
     * Path returned by ImageSaver for the saved collage; passed to the saving screen as the
     * "uripath" extra.
     */
    private String savedImagePath;


    /**
     * Builds the screen in a fixed order: templates are loaded and filled before the adapters and
     * the layout listener run, and the seek bars get their default values before applyTemplate
     * reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_detail);

        additionalLayout = findViewById(R.id.additlay);

        stickerView = findViewById(R.id.sticker_view);
        stickerView.setBordersVisible(false);

        seekBarsLayout = findViewById(R.id.seekBarsLinear);


        // Loading starts at creation so that isLoaded can already be true when a button is
        // pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Counts down 60000 ms with 50 ms ticks; only onFinish matters, because it turns ads back
        // on once the cooldown ends.
        adTimer = new CountDownTimer(60000, 50) {

            @Override
            public void onTick(long millisUntilFinished) {
                System.out.println("vvvvvvvvvvhhhhhh    " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                canShowAd = true;
            }
        };
        // Started on every creation; since canShowAd is not changed here, this start only affects
        // when the flag is next set back to true.
        adTimer.start();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        final SharedPreferences templatePrefs = getSharedPreferences("templateDetailPref", Context.MODE_PRIVATE);
        ratio = templatePrefs.getInt("ratio", 0);

        Intent in = getIntent();
        // The template index refers to the list after filtering by imageCount, not to the full
        // template list.
        imageCount = in.getIntExtra("imageInTemplateCount", 0);
        int selectedIdx = in.getIntExtra("selectedTemplateIndex", 0);

        ArrayList<String> paths = in.getStringArrayListExtra("imagePaths");

        containerLayout = findViewById(R.id.containerLayout);
        templateRecycler = findViewById(R.id.templateView);
        backgroundRecycler = findViewById(R.id.bg_recycle);

        // Created in code, not from the layout; applyTemplate adds it to the container above the
        // collage.
        photoView = new PhotoView(this);
        // Make collage view as a square.
        int w = displaymetrics.widthPixels;
        // Uses the screen width for both sides, so the container is a square as wide as the
        // screen.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, w);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        containerLayout.setLayoutParams(lp);

        // Restoring data.
        if (savedInstanceState != null) {
            clickedShareButton = savedInstanceState.getBoolean("mClickedShareButton", false);

            // The saved index overrides the intent's index for choosing the template, but the list
            // scroll below still uses the intent's selectedIdx.
            int index = savedInstanceState.getInt("mSelectedTemplateItemIndex", 0);
            // Restored before loadTemplates so the filtered list is the same one whose index was
            // saved.
            imageCount = savedInstanceState.getInt("mImageInTemplateCount", 0);

            // Load templates.
            loadTemplates();

            Log.d(TAG, "onCreate, mTemplateItemList size=" + templateItems.size() + ", selected idx=" + index
                    + ", mImageInTemplateCount=" + imageCount
            );

            // An out-of-range saved index leaves currentTemplate null, which skips the path
            // restore below.
            if ((index < templateItems.size()) && (index >= 0)) {
                currentTemplate = templateItems.get(index);
            }

            if (currentTemplate != null) {
                ArrayList<String> imagePaths = savedInstanceState.getStringArrayList("photoItemImagePaths");
                if (imagePaths != null) {
                    // Takes the smaller count. With 5 saved paths and 4 cells, the fifth path is
                    // dropped; with 2 paths and 4 cells, cells 2 and 3 keep their current paths.
                    int count = Math.min(imagePaths.size(), currentTemplate.getCells().size());
                    for (int i = 0; i < count; i++) {
                        CollageCell cell = currentTemplate.getCells().get(i);
                        cell.imagePath = imagePaths.get(i);
                    }
                }
            }

            // Raw list of the PhotoView's saved entities, written in onSaveInstanceState under the
            // same key.
            ArrayList imageEntityList = savedInstanceState.getParcelableArrayList("mPhotoViewImageEntities");
            if (imageEntityList != null) {
                photoView.setImageEntities(imageEntityList);
            }

        } else {
            loadTemplates();

            // With no saved state, selectedIdx must be a valid index into the filtered list; get
            // throws for any other value.
            currentTemplate = templateItems.get(selectedIdx);
            currentTemplate.setSelected(true);

            int count;
            if (paths != null) {
                // For example, 3 picked paths and a 4-cell template fill cells 0 to 2 in order and
                // leave cell 3 as it was.
                count = Math.min(paths.size(), currentTemplate.getCells().size());
                for (int i = 0; i < count; i++) {
                    CollageCell cell = currentTemplate.getCells().get(i);
                    cell.imagePath = paths.get(i);
                }
            }
        }

        // Adapter position maps directly to an entry of backgroundResIds.
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(backgroundResIds, getApplicationContext());
        backgroundRecycler.setLayoutManager(new LinearLayoutManager(CollageActivity.this, RecyclerView.HORIZONTAL, false));
        backgroundRecycler.setAdapter(backgroundAdapter);
        backgroundAdapter.setOnItemClickListener(new BackgroundAdapter.BackgroundItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Decodes the resource each time it is tapped and keeps the drawable, so
                // applyTemplate can set it again after a template switch.
                backgroundDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), backgroundResIds[position]));
                containerLayout.setBackground(backgroundDrawable);

            }
        });

        // Passes this activity as the listener, so tapping a template calls onTemplateSelected.
        templateAdapter = new TemplateAdapter(templateItems, this, getApplicationContext());
        templateRecycler.setHasFixedSize(true);
        templateRecycler.setLayoutManager(new LinearLayoutManager(CollageActivity.this, RecyclerView.HORIZONTAL, false));
        templateRecycler.setAdapter(templateAdapter);

        // The container has no size until it is laid out, so the first collage is built here, once
        // its width and height are known.
        containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scale = computeScale(containerLayout.getWidth(), containerLayout.getHeight());
                applyTemplate(currentTemplate);

                // Removing the listener limits it to the first layout pass; otherwise every later
                // pass, including the one caused by addView in applyTemplate, would rebuild the
                // collage. API 16 added removeOnGlobalLayoutListener, and older versions use the
                // earlier name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    containerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // Scrolls only when the intent's index lies inside the filtered list.
        if (templateItems != null) {
            if ((selectedIdx >= 0) && (selectedIdx < templateItems.size())) {
                templateRecycler.scrollToPosition(selectedIdx);
            }
        }

        if (savedInstanceState != null) {
            // The background is decoded with subsampling so a large photo is not loaded at full
            // size.
            Uri backgroundUri = savedInstanceState.getParcelable("mBackgroundUri");
            // Kept for the layout listener, which runs applyTemplate after onCreate has returned.
            savedState = savedInstanceState;
            if (backgroundUri != null) {
                backgroundBitmap = loadSampledBitmap(this, backgroundUri);
            }
        }

        colorSeekBar = findViewById(R.id.color_seekbar);
        paddingSeekBar = findViewById(R.id.padding_seekbar);
        cornerSeekBar = findViewById(R.id.corner_seekbar);

        // Set before any listener is attached and while collageView is still null, so no callback
        // fires; applyTemplate reads this starting value.
        paddingSeekBar.setProgress(5);
        paddingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (collageView != null) {
                    // Each bar sends its own progress together with the other bar's current value,
                    // so spacing and corner are always updated as a pair.
                    collageView.setSpacing(progress, cornerSeekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        cornerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (collageView != null) {
                    collageView.setSpacing(paddingSeekBar.getProgress(), progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // A chosen color replaces any background image, and this drawable is what applyTemplate
        // later applies again.
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int alphaBarPosition, int color) {
                backgroundDrawable = new ColorDrawable(color);
                containerLayout.setBackground(backgroundDrawable);
            }
        });

        // mainRelative is the view captured as a bitmap on save, so it gets the same square size
        // as the container.
        int width = displaymetrics.widthPixels;
        RelativeLayout.LayoutParams lpa = new RelativeLayout.LayoutParams(width, width);
        lpa.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mainRelative = findViewById(R.id.main_relative);
        mainRelative.setLayoutParams(lpa);


        // Slide-in of the options panel
        slideRightAnim = AnimationUtils.loadAnimation(this, R.anim.slideright);
        // The panel is made visible when the slide-in starts, so it appears as it moves in.
        slideRightAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                additionalLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // back and exit
        findViewById(R.id.backk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so an open options panel closes before the screen
                // does.
                onBackPressed();
            }


        });
        // The slide-out hides the panel at the start of the animation.
        slideLeftAnim = AnimationUtils.loadAnimation(this, R.anim.slideleft);
        slideLeftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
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

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed on to the PhotoView; onResume also redraws it.
        photoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        photoView.resume(this);
        photoView.invalidate();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Falls back to index 0 when currentTemplate is not in the list, because indexOf returns
        // -1 for a missing item.
        int saveIndex = templateItems.indexOf(currentTemplate);
        if (saveIndex < 0) {
            saveIndex = 0;
        }

        Log.d(TAG, "onSaveInstanceState, idx=" + saveIndex);
        outState.putInt("mSelectedTemplateItemIndex", saveIndex);

        ArrayList<String> imagePaths = new ArrayList<>();
        // Null paths are replaced with "" in the cells themselves, so the saved list has one entry
        // per cell and lines up by index on restore.
        for (CollageCell cell : currentTemplate.getCells()) {
            if (cell.imagePath == null) {
                cell.imagePath = "";
            }
            imagePaths.add(cell.imagePath);
        }

        outState.putStringArrayList("photoItemImagePaths", imagePaths);
        outState.putParcelableArrayList("mPhotoViewImageEntities", photoView.getImageEntities());

        outState.putInt("mImageInTemplateCount", imageCount);
        outState.putBoolean("mClickedShareButton", clickedShareButton);
    }


    /**
     * Must run after imageCount is set. With imageCount 3, only templates with exactly 3 cells are
     * kept; with 0, all are kept.
     */
    private void loadTemplates() {
        ArrayList<CollageLayout> frames = new ArrayList<>();
        frames.addAll(CollageLoader.loadFrames(this));

        // Filter out collage templates which image count is different to imageCount if imageCount > 0.
        templateItems = new ArrayList<>();

        if (imageCount > 0) {
            for (CollageLayout frame : frames) {
                if (frame.getCells().size() == imageCount) {
                    templateItems.add(frame);
                }
            }
        } else {
            templateItems.addAll(frames);
        }
    }


    /**
     * Moves the photos from the current template into the newly chosen one. Each cell's path takes
     * its index in the imagePaths field, which is kept across switches. Cells of the new template
     * that already hold a path keep it; only empty cells are filled, in list order.
     */
    @Override
    public void onTemplateSelected(CollageLayout templateItem) {
        // Save the original image paths before changing template.
        currentTemplate.setSelected(false);

        // A cell with a path overwrites its slot in imagePaths, or is appended when the list is
        // shorter. If cell 0 is empty while cell 1 holds a path and the list is empty, that path
        // lands at index 0.
        for (int i = 0; i < currentTemplate.getCells().size(); i++) {
            CollageCell cell = currentTemplate.getCells().get(i);
            if ((cell.imagePath != null) && (cell.imagePath.length() > 0)) {
                if (i < imagePaths.size()) {
                    imagePaths.set(i, cell.imagePath);
                } else {
                    imagePaths.add(cell.imagePath);
                }
            }
        }

        // For example, a 4-cell template holding A, B, C and D, switched to an empty 3-cell
        // template, fills it with A, B and C. Templates keep their own cell paths, so switching
        // back finds all four still there.
        int size = Math.min(imagePaths.size(), templateItem.getCells().size());
        for (int i = 0; i < size; i++) {
            CollageCell cell = templateItem.getCells().get(i);
            if ((cell.imagePath == null) || (cell.imagePath.length() < 1)) {
                cell.imagePath = imagePaths.get(i);
            }
        }

        currentTemplate = templateItem;
        currentTemplate.setSelected(true);

        // The adapter refreshes to show the new selection; applyTemplate then rebuilds the collage
        // view for the new cells.
        templateAdapter.refresh();
        applyTemplate(templateItem);
    }


    /**
     * Builds a new CollageView for the template's cells each time, sizes it from the container's
     * current size and the ratio setting, and replaces the container's children with it and the
     * PhotoView.
     */
    protected void applyTemplate(CollageLayout templateItem) {

        collageView = new CollageView(CollageActivity.this, templateItem.getCells());
        containerLayout.setBackgroundDrawable(backgroundDrawable);

        int w = containerLayout.getWidth();
        int h = containerLayout.getHeight();

        // Square mode uses the shorter side, so 1080 x 1400 becomes 1080 x 1080.
        if (ratio == 0) {
            w = h = (w < h) ? w : h;
        } else if (ratio == 2) {
            // 1.61803398875 is the golden ratio.

            if (w <= h) {
                // Portrait case: with w 600 and h 1200, newH is 970.8, which is below h, so h
                // becomes 970. With w 800 and h 1000, newH 1294.4 does not fit, so w becomes 618
                // instead.
                double newH = w * 1.61803398875;

                if (newH >= h) {
                    w = (int) (h / 1.61803398875);
                } else {
                    h = (int) newH;
                }

            } else if (h <= w) {
                // Landscape case: with w 1200 and h 600, newW is 970.8, so w becomes 970 and h
                // stays 600.
                double newW = h * 1.61803398875;

                if (newW >= w) {
                    h = (int) (w / 1.61803398875);
                } else {
                    w = (int) newW;
                }
            }

        }

        // Uses the adjusted size, not the container's size; for example, a shorter side of 480
        // gives a scale of 640 / 480, about 1.33.
        scale = computeScale(w, h);

        int spacing = paddingSeekBar.getProgress();
        int corner = cornerSeekBar.getProgress();
        // The current seek-bar values are passed in so a new template keeps the chosen spacing and
        // corner rounding.
        collageView.init(w, h, scale, spacing, corner);

        // Restores at most once, right after recreation; clearing the field keeps later template
        // switches from reapplying old state.
        if (savedState != null) {
            collageView.restoreState(savedState);
            savedState = null;
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The collage is added first and the PhotoView second, so the PhotoView draws on top at
        // the same size and position.
        containerLayout.removeAllViews();
        containerLayout.addView(collageView, lp); // Collage image view.
        containerLayout.removeView(photoView);
        containerLayout.addView(photoView, lp);

        // Touches on the container go to a StickerTouchListener bound to the sticker view.
        containerLayout.setOnTouchListener(new StickerTouchListener(stickerView));
    }

    /**
     * Frees the background bitmap only when it exists and is not already freed, then drops the
     * reference so it cannot be used again.
     */
    private void recycleBackground() {
        if ((backgroundBitmap != null) && (!backgroundBitmap.isRecycled())) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;

            System.gc();
        }
    }

    /**
     * Runs on back navigation and after saving; frees the background bitmap and the collage view's
     * resources before the screen closes.
     */
    @Override
    public void finish() {
        // Clean up all bitmaps that have been used.
        recycleBackground();

        if (collageView != null) {
            collageView.release();
        }

        super.finish();
    }

    /**
     * Hides sticker borders and clears the selection so no edit handles show in a capture or
     * behind an opened panel.
     */
    public void resetStickerView() {
        if (stickerView != null) {
            stickerView.setBordersVisible(false);
            stickerView.clearSelection();
        }
    }

    /**
     * Returns a value of at least 1: a shorter side below 640 gives 640 divided by that side, for
     * example 320 gives 2.0. A side of 640 or more gives 1.
     */
    public float computeScale(int w, int h) {
        int shorterSide = Math.min(w, h);
        float displaySize = 640f;
        float val = shorterSide / displaySize;

        float retVal = 1f;
        // The lower bound also catches a zero size from an unlaid-out view, which would otherwise
        // divide by zero.
        if ((val < 1f) && (val > 0f)) {
            retVal = 1f / val;
        }

        return retVal;
    }

    /**
     * Two-pass decode: the first pass reads only the image bounds, and the second decodes with a
     * power-of-two sample size. Returns null for a null Uri or when decoding throws an Exception;
     * OutOfMemoryError is thrown again.
     */
    public Bitmap loadSampledBitmap(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        try {
            String filePath = PathUtils.getPath(context, uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int photoWidth = options.outWidth;
            int photoHeight = options.outHeight;
            int scaleFactor = 1;

            int maxSize = CollageView.maxSampleSize;
            // Halves until halving again would bring either side to maxSize or below. If maxSize
            // were 1000, a 4000 x 3000 photo stops at 2000 x 1500 with a factor of 2.
            while ((photoWidth / 2 > maxSize) && (photoHeight / 2 > maxSize)) {
                photoWidth /= 2;
                photoHeight /= 2;
                scaleFactor *= 2;
            }

            options.inSampleSize = scaleFactor;
            options.inJustDecodeBounds = false;

            return BitmapFactory.decodeFile(filePath, options);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            throw e;
        }

        return null;
    }


    /**
     * Sixteen backgrounds; each BackgroundAdapter position indexes this array.
     */
    int[] backgroundResIds = new int[]{
            R.drawable.bg1, R.drawable.bg2,
            R.drawable.bg3, R.drawable.bg4,
            R.drawable.bg5, R.drawable.bg6,
            R.drawable.bg7, R.drawable.bg8,
            R.drawable.bg9, R.drawable.bg10,
            R.drawable.bg11, R.drawable.bg12,
            R.drawable.bg13, R.drawable.bg14,
            R.drawable.bg15, R.drawable.bg16};


    /**
     * Turns results from the picker screens into stickers; a cancelled result adds nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i;
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    // The picker returns an index into stickerResIds in the "number" extra, with 0
                    // used when it is absent.
                    i = data.getIntExtra("number", 0);
                    Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), stickerResIds[i]);
                    BitmapSticker bitmapSticker = new BitmapSticker(stickerBitmap);
                    stickerView.addSticker(bitmapSticker);
                    break;
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    TextSticker textSticker = new TextSticker(this);
                    // The text sticker copies its style from MyText's static preview view, so that
                    // view must still hold the user's text when this result arrives.
                    textSticker.setText(MyText.previewText.getText());
                    // A gradient shader is used when the preview has one; only otherwise is its
                    // shadow copied.
                    if (MyText.previewText.getPaint().getShader() != null) {
                        textSticker.setShader(MyText.previewText.getPaint().getShader());
                    } else {
                        int shadowColor = MyText.previewText.getShadowColor();
                        float shadowDx = MyText.previewText.getShadowDx();
                        float shadowDy = MyText.previewText.getShadowDy();
                        float shadowRadius = MyText.previewText.getShadowRadius();
                        textSticker.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                    }
                    textSticker.setTextColor(MyText.previewText.getCurrentTextColor());
                    textSticker.setTypeface(MyText.previewText.getTypeface());
                    stickerView.setEditEnabled(true);
                    textSticker.setAlpha(MyText.previewText.getAlpha());
                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                    stickerView.setBordersVisible(false);
                    break;
                }
                break;
            // Request 99 is accepted and ignored; unknown codes go to the superclass.
            case 99:
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * A first back press closes the open options panel, and only a later one closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (additionalLayout.getVisibility() == View.VISIBLE) {
            additionalLayout.startAnimation(slideLeftAnim);
            return;
        }
        finish();
    }


    /**
     * Panel buttons and save play a bounce animation and act when it ends; the sticker and text
     * buttons act at once.
     */
    @Override
    public void onClick(View v) {

        // Loaded again on each click, so every button gets its own animation and listener.
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);

        switch (v.getId()) {
            case R.id.btn_save:
                findViewById(R.id.btn_save).startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Borders are hidden before the capture so that sticker handles are not
                        // part of the saved image.
                        ImageSaver imageSaver = ImageSaver.getInstance();
                        resetStickerView();
                        Bitmap bitmap = imageSaver.getBitmapFromView(mainRelative);
                        savedImagePath = imageSaver.saveBitmap(getApplicationContext(), bitmap);
                        pendingAction = 3;
                        // The ad is shown only when one is loaded and the cooldown has ended;
                        // otherwise the next screen opens at once.
                        if (interstitialAd.isLoaded() && canShowAd) {
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Detached first, so a reload that fails does not launch the
                                    // next screen a second time.
                                    interstitialAd.setAdListener(null);
                                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                                    adRequestBuilder.addTestDevice("EA0E9DFEA80CE8AD2DBBBA3D51AF09E7");
                                    adRequest = adRequestBuilder.build();
                                    interstitialAd.loadAd(adRequest);
                                    // Starts the shared 60-second cooldown again; canShowAd stays
                                    // false until the timer's onFinish runs.
                                    adTimer.start();
                                    canShowAd = false;
                                    launchNextActivity();
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // After a failed load, another load is requested and the next
                                    // screen opens without starting the cooldown.
                                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                                    adRequestBuilder.addTestDevice("EA0E9DFEA80CE8AD2DBBBA3D51AF09E7");
                                    adRequest = adRequestBuilder.build();
                                    interstitialAd.loadAd(adRequest);
                                    launchNextActivity();
                                }

                                @Override
                                public void onAdLoaded() {
                                }
                            });
                            interstitialAd.show();


                        } else {
                            launchNextActivity();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;

            case R.id.btn_sticker:
                pendingAction = 1;
                // Same ad flow as save, with pendingAction 1, so the sticker picker opens after
                // the ad or right away.
                if (interstitialAd.isLoaded() && canShowAd) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.setAdListener(null);
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            adRequestBuilder.addTestDevice("EA0E9DFEA80CE8AD2DBBBA3D51AF09E7");
                            adRequest = adRequestBuilder.build();
                            interstitialAd.loadAd(adRequest);
                            adTimer.start();
                            canShowAd = false;
                            launchNextActivity();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            adRequestBuilder.addTestDevice("EA0E9DFEA80CE8AD2DBBBA3D51AF09E7");
                            adRequest = adRequestBuilder.build();
                            interstitialAd.loadAd(adRequest);
                            launchNextActivity();
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    interstitialAd.show();


                }else
                {
                    launchNextActivity();
                }
                break;

            // Each panel button shows exactly one of the four panel contents: background list,
            // color bar, seek bars or template list. The panel then slides in.
            case R.id.btn_bg:
                findViewById(R.id.btn_bg).startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        resetStickerView();
                        templateRecycler.setVisibility(View.INVISIBLE);
                        seekBarsLayout.setVisibility(View.INVISIBLE);
                        colorSeekBar.setVisibility(View.INVISIBLE);
                        backgroundRecycler.setVisibility(View.VISIBLE);
                        additionalLayout.startAnimation(slideRightAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // Same ad flow with pendingAction 2, which opens the text editor.
            case R.id.btn_text:
                pendingAction = 2;

                if (interstitialAd.isLoaded() && canShowAd) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.setAdListener(null);
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            adRequestBuilder.addTestDevice("EA0E9DFEA80CE8AD2DBBBA3D51AF09E7");
                            adRequest = adRequestBuilder.build();
                            interstitialAd.loadAd(adRequest);
                            adTimer.start();
                            canShowAd = false;
                            launchNextActivity();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                            adRequestBuilder.addTestDevice("EA0E9DFEA80CE8AD2DBBBA3D51AF09E7");
                            adRequest = adRequestBuilder.build();
                            interstitialAd.loadAd(adRequest);
                            launchNextActivity();
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    interstitialAd.show();


                }else
                {
                    launchNextActivity();
                }
                break;
            case R.id.color:
                findViewById(R.id.color).startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        resetStickerView();
                        templateRecycler.setVisibility(View.INVISIBLE);
                        seekBarsLayout.setVisibility(View.INVISIBLE);
                        colorSeekBar.setVisibility(View.VISIBLE);
                        backgroundRecycler.setVisibility(View.INVISIBLE);
                        additionalLayout.startAnimation(slideRightAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.border_corner:
                findViewById(R.id.border_corner).startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        resetStickerView();
                        templateRecycler.setVisibility(View.INVISIBLE);
                        seekBarsLayout.setVisibility(View.VISIBLE);
                        colorSeekBar.setVisibility(View.INVISIBLE);
                        backgroundRecycler.setVisibility(View.INVISIBLE);
                        additionalLayout.startAnimation(slideRightAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.collage:
                findViewById(R.id.collage).startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        resetStickerView();
                        templateRecycler.setVisibility(View.VISIBLE);
                        seekBarsLayout.setVisibility(View.INVISIBLE);
                        colorSeekBar.setVisibility(View.INVISIBLE);
                        backgroundRecycler.setVisibility(View.INVISIBLE);
                        additionalLayout.startAnimation(slideRightAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Opens the screen chosen by pendingAction. 1 and 2 are started for a result handled in
     * onActivityResult, and 3 opens the saving screen and closes this one; any other value does
     * nothing.
     */
    private void launchNextActivity() {

        Intent in = null;
        switch (pendingAction) {
            case 1:
                in = new Intent(getApplicationContext(), StickersActivity.class);
                startActivityForResult(in, 101);
                break;

            case 2:
                in = new Intent(getApplicationContext(), MyText.class);
                startActivityForResult(in, 102);
                break;
            case 3:
                Intent next = new Intent(getApplicationContext(), SavingActivity.class);
                next.putExtra("uripath", savedImagePath);
                startActivity(next);
                // Closing here also runs the bitmap cleanup in finish.
                finish();
                break;

        }
    }

    /**
     * Thirty stickers; the picker's "number" result must be an index from 0 to 29.
     */
    int[] stickerResIds = new int[]{R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5, R.drawable.s6,
            R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s11, R.drawable.s12,
            R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16, R.drawable.s17, R.drawable.s18,
            R.drawable.s19, R.drawable.s20, R.drawable.s21, R.drawable.s22, R.drawable.s23, R.drawable.s24,
            R.drawable.s25, R.drawable.s26, R.drawable.s27, R.drawable.s28, R.drawable.s29, R.drawable.s30
    };

}
