/*
 * Binds each CollageLayout in the list to a row inflated from editor_template_item, decoding its
 * preview from assets on every bind. The adapter keeps no selection state of its own: it reads
 * isSelected from the template each time a row binds, so after the selection changes, refresh must
 * be called for every row to pick up the new highlight.
 */
package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A row of template previews, read from the assets named by each template's image name. The
 * selected template is marked; a tap reports the template.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {

    public interface OnTemplateSelectedListener {
        void onTemplateSelected(CollageLayout template);
    }

    private final List<CollageLayout> templates;
    private final OnTemplateSelectedListener listener;
    private final Context context;

    public TemplateAdapter(List<CollageLayout> templates, OnTemplateSelectedListener listener, Context context) {
        this.templates = templates;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Redraws the row, for a change of the selected template.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_template_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CollageLayout template = templates.get(position);
        // The asset is decoded on the calling thread at every bind. A missing asset clears the
        // preview so a recycled row does not keep showing another template's image.
        try (InputStream in = context.getAssets().open(template.getImageName())) {
            holder.preview.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            holder.preview.setImageDrawable(null);
        }
        // The background is set in both branches so a recycled row loses a highlight it showed for
        // an earlier template.
        holder.itemView.setBackgroundColor(template.isSelected()
                ? ContextCompat.getColor(context, R.color.editor_template_selected) : Color.TRANSPARENT);
        // The listener is set again on each bind so that it captures the template now bound to
        // this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTemplateSelected(template);
            }
        });
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView preview;

        ViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.template_preview);
        }
    }
}
