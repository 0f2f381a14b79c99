/*
 * Walks the whole shared storage tree once in onCreate, sorts the files it finds and shows them in
 * a three-column grid with a check mark on each selected file. Taps toggle a file in the
 * selection, which is kept in pick order and capped at the config's limit, and each toggle
 * rebuilds the thumbnail strip at the bottom. Done checks the minimum count before turning the
 * selection into Uris. The config is a static field, so setConfig must run before the activity
 * starts, and its value stays in place for later launches in the same process.
 */
package com.lanvelin.photocollageeditor.imagepicker.tedpicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelin.photocollageeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Lets the user pick photos from the image files on shared storage. Returns the picked files, in
 * the order picked, as the ArrayList of file Uris "image_uris" with RESULT_OK.
 */
public class ImagePickerActivity extends AppCompatActivity {
    /**
     * Shared by every instance; it holds a default PickerConfig until setConfig replaces it.
     */
    private static PickerConfig config = new PickerConfig();

    /**
     * images is the grid's data, indexed by adapter position; selected holds the picked files in
     * pick order and is always a subset of images.
     */
    private final ArrayList<File> images = new ArrayList<>();
    private final ArrayList<File> selected = new ArrayList<>();
    private LinearLayout selectedStrip;
    private int stripHeight;

    public static void setConfig(PickerConfig pickerConfig) {
        config = pickerConfig;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_picker);
        setTitle(config.getToolbarTitleRes());

        // This one height sizes both the bottom bar and each square thumbnail in the strip.
        stripHeight = getResources().getDimensionPixelSize(config.getBottomHeightRes());
        View bottom = findViewById(R.id.picker_bottom);
        bottom.getLayoutParams().height = stripHeight;
        selectedStrip = findViewById(R.id.picker_selected);

        // The scan runs on the main thread before the grid exists, so its time grows with the
        // number of files on storage.
        findImages(Environment.getExternalStorageDirectory());
        // File.compareTo compares path names, so the grid is ordered by full path, not by date.
        Collections.sort(images);
        RecyclerView grid = findViewById(R.id.picker_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new ImageAdapter());

        findViewById(R.id.picker_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done();
            }
        });
    }

    /** Collects the JPEG and PNG files under dir, skipping hidden folders. */
    private void findImages(File dir) {
        // listFiles returns null for a folder that cannot be read, which is then skipped.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lower-casing with Locale.US makes the extension check ignore case without depending
            // on the device locale's case rules.
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) {
                if (!name.startsWith(".")) {
                    findImages(file);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(file);
            }
        }
    }

    private void toggle(File image, RecyclerView.Adapter<?> adapter, int position) {
        // remove returns true when the file was already picked, so that tap deselects it. The
        // limit is checked only when adding, so a file can always be deselected even at the cap.
        // File equality compares paths.
        if (!selected.remove(image)) {
            if (selected.size() >= config.getSelectionLimit()) {
                Toast.makeText(this, getString(R.string.picker_limit_message, config.getSelectionLimit()), Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(image);
        }
        // Only the tapped cell is rebound, which updates its check mark.
        adapter.notifyItemChanged(position);
        // The strip is rebuilt from selected on every toggle, so its order follows pick order;
        // each thumbnail is decoded again.
        selectedStrip.removeAllViews();
        for (File file : selected) {
            ImageView thumb = new ImageView(this);
            thumb.setLayoutParams(new LinearLayout.LayoutParams(stripHeight, stripHeight));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setPadding(4, 4, 4, 4);
            thumb.setImageBitmap(decodeThumbnail(file, stripHeight));
            selectedStrip.addView(thumb);
        }
    }

    private void done() {
        // The minimum is enforced only here, while the maximum is enforced only in toggle.
        if (selected.size() < config.getSelectionMin()) {
            Toast.makeText(this, getString(R.string.picker_min_message, config.getSelectionMin()), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : selected) {
            uris.add(Uri.fromFile(file));
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra("image_uris", uris);
        setResult(RESULT_OK, result);
        finish();
    }

    /** Decodes the file scaled down by a power of two to about size pixels. */
    private static Bitmap decodeThumbnail(File file, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass only reads the image size. The sample size doubles while both sides would
        // still be at least size: a 4000 x 3000 file with size 300 stops at 8 and decodes to 500 x
        // 375.
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size
                && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(ImagePickerActivity.this)
                    .inflate(R.layout.picker_grid_item, parent, false), this);
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            File image = images.get(position);
            // Each thumbnail is decoded on the main thread at every bind, sized by the item's
            // layout height.
            holder.thumb.setImageBitmap(decodeThumbnail(image, holder.itemView.getLayoutParams().height));
            // Visibility is set both ways so a recycled holder drops a check mark it showed for
            // another file.
            holder.check.setVisibility(selected.contains(image) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    private class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final View check;

        /**
         * The adapter is passed in so that toggle can refresh the tapped cell.
         */
        ImageHolder(View itemView, final ImageAdapter adapter) {
            super(itemView);
            thumb = itemView.findViewById(R.id.picker_thumb);
            check = itemView.findViewById(R.id.picker_check);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A NO_POSITION tap, which happens while the item is being removed or laid
                    // out, is ignored; otherwise the position indexes images.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggle(images.get(position), adapter, position);
                    }
                }
            });
        }
    }
}
