package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// SKELETON
public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ThemeAdapter(int[] drawableIds, Context context) {
    }

    public interface ThemeItemListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ThemeItemListener listener) {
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
