/*
 * Draws a list of photo entities on top of the collage, each bitmap centred on its own point and
 * scaled evenly. The activity supplies the list through setImageEntities and reads it back through
 * getImageEntities. Only path, centre and scale go into a parcel. pause recycles and clears each
 * loaded bitmap and resume decodes the missing ones again from their paths. onDraw skips any
 * entity without a live bitmap, so nothing shows for them between pause and resume.
 */
package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

/**
 * The layer drawn over the collage: free photos, each at its centre and scale. The entities are
 * Parcelable so the activity can save them; their bitmaps are freed on pause and decoded again on
 * resume.
 */
public class PhotoView extends View {

    /**
     * Held by reference: setImageEntities stores the caller's list itself, not a copy.
     */
    private ArrayList<ImageEntity> imageEntities = new ArrayList<>();

    public PhotoView(Context context) {
        super(context);
    }

    public void setImageEntities(ArrayList<ImageEntity> entities) {
        imageEntities = entities;
        // Entities made by either constructor start with no bitmap and draw nothing until resume
        // runs.
        invalidate();
    }

    public ArrayList<ImageEntity> getImageEntities() {
        return imageEntities;
    }

    public void pause() {
        for (ImageEntity entity : imageEntities) {
            if (entity.bitmap != null) {
                // Setting the field to null after recycling tells resume which entities need
                // decoding again.
                entity.bitmap.recycle();
                entity.bitmap = null;
            }
        }
    }

    public void resume(Context context) {
        for (ImageEntity entity : imageEntities) {
            if (entity.bitmap == null) {
                // Decoded with CollageView's power-of-two sampling. The bitmap can be smaller than
                // the file, and then it draws smaller at the same scale.
                entity.bitmap = CollageView.decodeSampledBitmap(entity.imagePath);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ImageEntity entity : imageEntities) {
            if (entity.bitmap == null || entity.bitmap.isRecycled()) {
                continue;
            }
            Matrix matrix = new Matrix();
            // Order matters: move the bitmap's centre to the origin, scale about it, then move it
            // to the entity's centre. Example: a 200x100 bitmap at scale 0.5 and centre (300, 400)
            // covers x 250 to 350 and y 375 to 425.
            matrix.setTranslate(-entity.bitmap.getWidth() / 2f, -entity.bitmap.getHeight() / 2f);
            matrix.postScale(entity.scale, entity.scale);
            matrix.postTranslate(entity.centerX, entity.centerY);
            canvas.drawBitmap(entity.bitmap, matrix, null);
        }
    }

    public static class ImageEntity implements Parcelable {
        public String imagePath;
        public float centerX, centerY;
        public float scale = 1f;
        /**
         * Never parcelled; resume rebuilds it from imagePath.
         */
        Bitmap bitmap;

        public ImageEntity(String imagePath, float centerX, float centerY, float scale) {
            this.imagePath = imagePath;
            this.centerX = centerX;
            this.centerY = centerY;
            this.scale = scale;
        }

        protected ImageEntity(Parcel in) {
            // Java evaluates arguments left to right, so this reads path, centre x, centre y and
            // scale in the order writeToParcel writes them.
            this(in.readString(), in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imagePath);
            dest.writeFloat(centerX);
            dest.writeFloat(centerY);
            dest.writeFloat(scale);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written.
            return 0;
        }

        public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
            @Override
            public ImageEntity createFromParcel(Parcel in) {
                return new ImageEntity(in);
            }

            @Override
            public ImageEntity[] newArray(int size) {
                return new ImageEntity[size];
            }
        };
    }
}
