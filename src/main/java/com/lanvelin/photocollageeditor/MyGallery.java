/*
 * Shows the JPEG files in ImageSaver's folder as a three-column grid of thumbnails. loadFiles
 * fills the shared files list, which the adapter reads by position. It runs once in onCreate and
 * again when SavingActivity reports a deletion, followed by a full notifyDataSetChanged. A tap
 * starts SavingActivity for a result with the file's absolute path, so its answer comes back
 * through onActivityResult under REQUEST_SHOW.
 */
package com.lanvelin.photocollageeditor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Lists the collages that ImageSaver has saved, newest first. A tap opens SavingActivity for the
 * file; a delete there drops it from the list.
 */
public class MyGallery extends AppCompatActivity {
    /**
     * The request code that onActivityResult checks, to tell SavingActivity's answer apart from
     * others.
     */
    private static final int REQUEST_SHOW = 1;
    /**
     * Shared by loadFiles and the adapter. It is refilled in place, so the adapter keeps reading
     * the same list.
     */
    private final ArrayList<File> files = new ArrayList<>();
    private GalleryAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_gallery);
        loadFiles();
        RecyclerView recyclerView = findViewById(R.id.gallery_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GalleryAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the saved JPEG files, newest first; files saved in the same millisecond are ordered
     * by their names, which grow with each save.
     */
    private void loadFiles() {
        files.clear();
        // listFiles returns null when the folder is missing or cannot be read, and then the list
        // stays empty.
        File[] saved = ImageSaver.getFolder().listFiles((dir, name) -> name.endsWith(".jpg"));
        if (saved != null) {
            files.addAll(Arrays.asList(saved));
        }
        // Compares b to a, which gives descending order. Example: with equal times,
        // collage_100_1.jpg sorts before collage_100.jpg, because '_' is greater than '.' at the
        // first difference.
        Collections.sort(files, (a, b) -> {
            int byTime = Long.compare(b.lastModified(), a.lastModified());
            return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SavingActivity answers 101 with "deleted" once it has removed the file.
        if (requestCode == REQUEST_SHOW && resultCode == 101 && data != null && data.getBooleanExtra("deleted", false)) {
            loadFiles();
            // Positions can shift after a deletion, so the whole grid is bound again.
            adapter.notifyDataSetChanged();
        }
    }

    private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.gallery_image);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final File file = files.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Thumbnails only: a quarter of each side is plenty for a three-column grid.
            options.inSampleSize = 4;
            // Decoded synchronously at each bind. A file that cannot be decoded gives null and an
            // empty cell.
            holder.image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
            // The listener is replaced on each bind, so a tap opens the file bound to this holder
            // most recently.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyGallery.this, SavingActivity.class);
                    intent.putExtra("uripath", file.getAbsolutePath());
                    startActivityForResult(intent, REQUEST_SHOW);
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
