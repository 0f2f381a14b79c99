/*
 * Shows each drawable id of the given array as one image in a RecyclerView row and passes taps to
 * a single listener. Images are bound by position from the array. The click handler reads the
 * holder's adapter position at tap time, not the position it was bound at. While no listener is
 * set, taps are ignored.
 */
package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of drawable images (backgrounds, or frame thumbnails through ThemeAdapter); a tap
 * reports the position in the given drawable ids.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {

    /**
     * Receives the tapped item view and its adapter position, which is an index into drawableIds.
     */
    public interface BackgroundItemListener {
        void onItemClick(View view, int position);
    }

    private final int[] drawableIds;
    private final Context context;
    /**
     * Null until setOnItemClickListener is called. The click handler reads it on each tap, so
     * replacing it takes effect at once.
     */
    private BackgroundItemListener listener;

    public BackgroundAdapter(int[] drawableIds, Context context) {
        this.drawableIds = drawableIds;
        this.context = context;
    }

    public void setOnItemClickListener(BackgroundItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.editor_background_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.image.setImageResource(drawableIds[position]);
        // A new click listener is set on every bind and replaces the one from the holder's earlier
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain an ImageView with this id; otherwise image is null and
            // setImageResource throws on bind.
            image = itemView.findViewById(R.id.background_image);
        }
    }
}
