/*
 * Builds a square collage from the photo file paths passed in the starting Intent, then saves the
 * rendered result. onCreate decodes the first piece_size paths, each downsampled against the
 * screen width, and hands the bitmaps and the layout type to SquarePuzzleView. Save renders that
 * view to a bitmap through ImageSaver and writes it to a file. It then opens SavingActivity with
 * the saved path under "uripath" and finishes this screen.
 */
package com.lanvelin.photocollageeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Free collage: the picked photos ("photo_path", "piece_size" of them) as one square collage laid
 * out by "type", and a Save button.
 */
public class CollageActivity2 extends AppCompatActivity {
    private SquarePuzzleView puzzleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage2);
        puzzleView = findViewById(R.id.puzzle_view);
        ArrayList<String> photoPaths = getIntent().getStringArrayListExtra("photo_path");
        // Defaults to 0 when absent, and then no photo is decoded.
        int pieceSize = getIntent().getIntExtra("piece_size", 0);
        int type = getIntent().getIntExtra("type", 0);
        // A piece is never wider than the screen, so larger photos are decoded at a reduced size.
        int maxSide = getResources().getDisplayMetrics().widthPixels;
        List<Bitmap> photos = new ArrayList<>();
        // Reads paths by index, so photo_path must hold at least pieceSize entries.
        for (int i = 0; i < pieceSize; i++) {
            photos.add(decodeSampled(photoPaths.get(i), maxSide));
        }
        puzzleView.setPhotos(photos, type);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSaver imageSaver = ImageSaver.getInstance();
                Bitmap bitmap = imageSaver.getBitmapFromView(puzzleView);
                String savedPath = imageSaver.saveBitmap(getApplicationContext(), bitmap);
                Intent intent = new Intent(getApplicationContext(), SavingActivity.class);
                intent.putExtra("uripath", savedPath);
                startActivity(intent);
                // Finishing takes the editor off the back stack, so going back from SavingActivity
                // does not return here.
                finish();
            }
        });
    }

    /**
     * The first decode reads only the dimensions; the second decodes pixels at the sample size
     * found between them.
     */
    private static Bitmap decodeSampled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size only while both sides would still be at least maxSide after
        // halving. Example: a 4000x3000 photo with maxSide 1080 gives 2000 and 1500, both at least
        // 1080, so the size becomes 2. At 4, 4000/4 = 1000 is below 1080, so the loop stops and
        // the photo decodes at about 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= maxSide && options.outHeight / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
