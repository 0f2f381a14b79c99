/*
 * Builds the ordered list of collage templates: the one-photo frames come first, then the six-cell
 * layouts from CollageLayouts, then the eight-cell layouts from CollageTemplates. Each one-photo
 * frame is a new CollageLayout named after a frame image, holding a single cell that covers the
 * whole layout. Positions in the returned list matter, since callers pick a template by index, so
 * the order of the adds below is part of its contract.
 */
package com.lanvelin.photocollageeditor.templates;

import android.content.Context;
import android.graphics.PointF;

import com.lanvelin.photocollageeditor.CollageCell;
import com.lanvelin.photocollageeditor.CollageLayout;

import java.util.ArrayList;

/**
 * Builds every collage template. Each call returns new objects, so callers may write image paths
 * into the cells.
 */
public class CollageLoader {
    /**
     * The one-photo frames in the name order of SingleCollageActivity's collageResIds and
     * maskResIds.
     */
    private static final int[] SINGLE_FRAME_NUMBERS = {1, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            2, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 3, 30, 31, 32, 33, 34, 4, 5, 6, 7, 8, 9};

    /**
     * A new layout with no cells for the given frame image, an asset name.
     */
    public static CollageLayout createFrame(String imageName) {
        return new CollageLayout(imageName);
    }

    /**
     * The 34 one-photo frames, then the six-cell layouts 6_0..6_14, then the eight-cell layouts
     * 8_0..8_16.
     */
    public static ArrayList<CollageLayout> loadFrames(Context context) {
        ArrayList<CollageLayout> frames = new ArrayList<>();
        // The numbers run in the order their names sort as text, so index 0 is frame 1, indexes 1
        // to 10 are frames 10 to 19, and frame 2 lands at index 11.
        for (int number : SINGLE_FRAME_NUMBERS) {
            // For the second entry this gives "collage1_10.png".
            CollageLayout layout = createFrame("collage1_" + number + ".png");
            CollageCell cell = new CollageCell();
            cell.index = 0;
            // Bounds are fractions of the layout, so 0 to 1 on both axes spans the whole frame.
            cell.bounds.set(0.0f, 0.0f, 1.0f, 1.0f);
            // The corners go clockwise from top-left, as fractions of the cell's bounds, which
            // here equal the full layout.
            cell.points.add(new PointF(0.0f, 0.0f));
            cell.points.add(new PointF(1.0f, 0.0f));
            cell.points.add(new PointF(1.0f, 1.0f));
            cell.points.add(new PointF(0.0f, 1.0f));
            layout.getCells().add(cell);
            frames.add(layout);
        }
        // The six-cell layouts start at index 34, right after the 34 one-photo frames.
        frames.add(CollageLayouts.createLayout6_0());
        frames.add(CollageLayouts.createLayout6_1());
        frames.add(CollageLayouts.createLayout6_2());
        frames.add(CollageLayouts.createLayout6_3());
        frames.add(CollageLayouts.createLayout6_4());
        frames.add(CollageLayouts.createLayout6_5());
        frames.add(CollageLayouts.createLayout6_6());
        frames.add(CollageLayouts.createLayout6_7());
        frames.add(CollageLayouts.createLayout6_8());
        frames.add(CollageLayouts.createLayout6_9());
        frames.add(CollageLayouts.createLayout6_10());
        frames.add(CollageLayouts.createLayout6_11());
        frames.add(CollageLayouts.createLayout6_12());
        frames.add(CollageLayouts.createLayout6_13());
        frames.add(CollageLayouts.createLayout6_14());
        // The eight-cell layouts start at index 49, which is 34 plus the 15 six-cell layouts.
        frames.add(CollageTemplates.buildLayout8_0());
        frames.add(CollageTemplates.buildLayout8_1());
        frames.add(CollageTemplates.buildLayout8_2());
        frames.add(CollageTemplates.buildLayout8_3());
        frames.add(CollageTemplates.buildLayout8_4());
        frames.add(CollageTemplates.buildLayout8_5());
        frames.add(CollageTemplates.buildLayout8_6());
        frames.add(CollageTemplates.buildLayout8_7());
        frames.add(CollageTemplates.buildLayout8_8());
        frames.add(CollageTemplates.buildLayout8_9());
        frames.add(CollageTemplates.buildLayout8_10());
        frames.add(CollageTemplates.buildLayout8_11());
        frames.add(CollageTemplates.buildLayout8_12());
        frames.add(CollageTemplates.buildLayout8_13());
        frames.add(CollageTemplates.buildLayout8_14());
        frames.add(CollageTemplates.buildLayout8_15());
        frames.add(CollageTemplates.buildLayout8_16());
        // The list holds 66 layouts in all: 34 + 15 + 17.
        return frames;
    }
}
