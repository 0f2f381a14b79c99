package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws photos as one collage: each photo is centre-cropped into its own piece, with a white gap
 * between the pieces and around them.
 */
public class PuzzleView extends View {
    private final List<Bitmap> photos = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int type;
    private float gap;

    public PuzzleView(Context context) {
        super(context);
        init();
    }

    public PuzzleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public PuzzleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        gap = getResources().getDimension(R.dimen.single_piece_gap);
    }

    /**
     * Shows one piece per photo. Type 0 puts the first photo in the left half and stacks the
     * others in the right half; type 1 puts them in rows of nearly equal length.
     */
    public void setPhotos(List<Bitmap> photos, int type) {
        this.photos.clear();
        this.photos.addAll(photos);
        this.type = type;
        invalidate();
    }

    /**
     * The pieces of a width x height area, in photo order. For example type 0 with 3 pieces in a
     * 100 x 100 area without gap gives (0,0,50,100), (50,0,100,50) and (50,50,100,100); type 1
     * with 7 pieces gives rows of 2, 2 and 3.
     */
    static List<RectF> arrangePieces(int type, int count, float width, float height, float gap) {
        List<RectF> fractions = new ArrayList<>();
        if (type == 0) {
            fractions.add(new RectF(0f, 0f, count > 1 ? 0.5f : 1f, 1f));
            for (int i = 1; i < count; i++) {
                fractions.add(new RectF(0.5f, (i - 1) / (float) (count - 1), 1f, i / (float) (count - 1)));
            }
        } else {
            int rows = Math.max(1, Math.round((float) Math.sqrt(count)));
            int perRow = count / rows;
            int longRows = count % rows;
            for (int row = 0; row < rows; row++) {
                // The last rows take the pieces left over, one more each.
                int columns = perRow + (row >= rows - longRows ? 1 : 0);
                for (int column = 0; column < columns; column++) {
                    fractions.add(new RectF(column / (float) columns, row / (float) rows,
                            (column + 1) / (float) columns, (row + 1) / (float) rows));
                }
            }
        }
        // Each piece keeps half a gap on every side inside an area inset by half a gap, so pieces
        // are a gap apart and a gap from the edges.
        float innerWidth = width - gap;
        float innerHeight = height - gap;
        float half = gap / 2f;
        List<RectF> pieces = new ArrayList<>();
        for (RectF fraction : fractions) {
            pieces.add(new RectF(half + fraction.left * innerWidth + half,
                    half + fraction.top * innerHeight + half,
                    half + fraction.right * innerWidth - half,
                    half + fraction.bottom * innerHeight - half));
        }
        return pieces;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        List<RectF> pieces = arrangePieces(type, photos.size(), getWidth(), getHeight(), gap);
        for (int i = 0; i < pieces.size(); i++) {
            Bitmap photo = photos.get(i);
            if (photo == null) {
                continue;
            }
            RectF piece = pieces.get(i);
            // Centre crop: the largest part of the photo with the piece's aspect ratio.
            float scale = Math.max(piece.width() / photo.getWidth(), piece.height() / photo.getHeight());
            float cropWidth = piece.width() / scale;
            float cropHeight = piece.height() / scale;
            int left = Math.round((photo.getWidth() - cropWidth) / 2f);
            int top = Math.round((photo.getHeight() - cropHeight) / 2f);
            Rect crop = new Rect(left, top, Math.round(left + cropWidth), Math.round(top + cropHeight));
            canvas.drawBitmap(photo, crop, piece, paint);
        }
    }
}
