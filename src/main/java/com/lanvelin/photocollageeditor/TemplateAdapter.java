package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// SKELETON
public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public TemplateAdapter(List<CollageLayout> items, OnTemplateSelectedListener listener, Context context) {
    }

    public interface OnTemplateSelectedListener {
        void onTemplateSelected(CollageLayout templateItem);
    }

    public void refresh() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
