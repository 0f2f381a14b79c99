/*
 * Builds a GridView whose anonymous adapter reads stickerResIds and whose item click listener
 * turns the tapped grid position straight into the result index. The array order alone therefore
 * decides which sticker each returned index means, and the grid shows the stickers in that same
 * order.
 */
package com.lanvelin.photocollageeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A grid of the 30 stickers. A tap returns RESULT_OK with the sticker's index (0 to 29) in the
 * extra "number"; Back returns RESULT_CANCELED.
 */
public class StickersActivity extends AppCompatActivity {

    /** In the order of the editors' stickerResIds, which "number" indexes. */
    private final int[] stickerResIds = {R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5,
            R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s11, R.drawable.s12,
            R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16, R.drawable.s17, R.drawable.s18,
            R.drawable.s19, R.drawable.s20, R.drawable.s21, R.drawable.s22, R.drawable.s23, R.drawable.s24,
            R.drawable.s25, R.drawable.s26, R.drawable.s27, R.drawable.s28, R.drawable.s29, R.drawable.s30};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);

        GridView grid = findViewById(R.id.stickers_grid);
        // The adapter is backed only by stickerResIds: the count is the array length, each item is
        // a drawable id, and each item id is the position itself.
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return stickerResIds.length;
            }

            @Override
            public Object getItem(int position) {
                return stickerResIds[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled views are reused: only a freshly made ImageView gets its layout params
                // and scale type, while a recycled one keeps them and just has its image swapped
                // below. The cast holds because getView only ever returns ImageViews.
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(StickersActivity.this);
                    // AbsListView.LayoutParams is the type a GridView child takes; the width fills
                    // the column and the height is fixed to sticker_cell_size, and FIT_CENTER
                    // keeps each whole sticker visible inside that cell.
                    imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelSize(R.dimen.sticker_cell_size)));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                imageView.setImageResource(stickerResIds[position]);
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is the index into stickerResIds because the adapter serves the
                // array in order. setResult must come before finish so the caller receives the
                // result.
                Intent result = new Intent();
                result.putExtra("number", position);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
    }
}
