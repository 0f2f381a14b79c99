/*
 * Lists one text sample per font asset file in a RecyclerView and reports taps through
 * OnFontClickListener. Each bind loads the typeface from the app's assets by file name. Each
 * holder installs its click handler once, when it is created, and looks up its current adapter
 * position at tap time.
 */
package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One sample of each font asset, in the order of fontFiles; a tap reports the font's position.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

    private final Context context;
    /**
     * Asset-relative file names; their order fixes the positions reported to the listener.
     */
    private final String[] fontFiles;
    private OnFontClickListener onFontClickListener;

    public FontAdapter(Context context, String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
    }

    public void setOnFontClickListener(OnFontClickListener onFontClickListener) {
        this.onFontClickListener = onFontClickListener;
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false);
        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FontHolder holder, int position) {
        // A new Typeface is loaded from assets on every bind; nothing is kept between binds.
        holder.sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFiles[position]));
    }

    @Override
    public int getItemCount() {
        return fontFiles.length;
    }

    /**
     * An inner class rather than a static one, so its click handler can read the adapter's current
     * listener.
     */
    class FontHolder extends RecyclerView.ViewHolder {
        final TextView sample;

        FontHolder(View itemView) {
            super(itemView);
            sample = itemView.findViewById(R.id.font_sample);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION, which RecyclerView reports for an item being removed or not yet
                    // laid out, is skipped.
                    if (onFontClickListener != null && position != RecyclerView.NO_POSITION) {
                        onFontClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
