/*
 * Builds fixed six-cell collage layouts, one static factory per layout, each tied to a frame image
 * name passed to CollageLoader.createFrame. Each factory takes the layout returned for that name,
 * creates six new CollageCell objects and appends them to getCells(). Each cell gets an index
 * counting 0 to 5 in append order, a bounds box in fractions of the whole frame, and outline
 * points in fractions of that cell's own bounds. Most factories use plain rectangles whose points
 * are the four unit-square corners, so the outline fills the bounds. createLayout6_1 and
 * createLayout6_5 instead build slanted polygons, set shapeType to 5 and give each vertex an entry
 * in a handles map.
 */
package com.lanvelin.photocollageeditor.templates;

import android.graphics.PointF;

import com.lanvelin.photocollageeditor.CollageCell;
import com.lanvelin.photocollageeditor.CollageLayout;

import java.util.HashMap;

/**
 * Holds only package-private static factories and no fields; the cells each call appends are new
 * objects, never shared with another call's layout.
 */
class CollageLayouts {

    /**
     * Tall left column plus stacked strips on the right. cell0 spans x 0 to 0.3333 and y 0 to
     * 0.6667, with cell1 below it down to y 1.0. Cells 2 and 3 are strips across the right two
     * thirds, each a third of the height. Cells 4 and 5 split the bottom-right region at x 0.6667
     * / 0.6666.
     */
    static CollageLayout createLayout6_6() {

        // The image name is the only link between this geometry and its artwork, so the string and
        // the bounds below must be changed together.
        CollageLayout collageLayout = CollageLoader.createFrame("collage6_6.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        // Bounds read as left, top, right, bottom in frame fractions, which the shared edges
        // confirm: cell0 ends at y 0.6667, exactly where cell1 begins.
        cell0.bounds.set(0.0f, 0.0f, 0.3333f, 0.6667f);

        // The unit-square corners (0,0), (1,0), (1,1), (0,1), taken in that order round the cell,
        // are relative to bounds, so this outline covers the whole bounds rectangle whatever its
        // size; every rectangular cell in this class repeats it.
        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        // Each cell is appended right after its index is set, so index matches the order in which
        // this method adds cells; keep the two in step when inserting or reordering cells.
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.0f, 0.6667f, 0.3333f, 1.0f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.3333f, 0.0f, 1.0f, 0.3333f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // cell3 shares its top edge at y 0.3333 with cell2 and its left edge at x 0.3333 with
        // cells 0 and 1.
        cell3.bounds.set(0.3333f, 0.3333f, 1.0f, 0.6667f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.3333f, 0.6666f, 0.6667f, 1.0f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.6666f, 0.6666f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        // The caller receives the frame layout with these six cells appended and no other changes
        // made here.
        return collageLayout;
    }

    /**
     * Three bands, each a third of the height. The top band is split at x 0.3333 into a narrow
     * cell0 and a wide cell1. The middle band is split in half. The bottom band is split at x
     * 0.6666 into a wide cell4 and a narrow cell5, so the narrow cell switches sides from top to
     * bottom.
     */
    static CollageLayout createLayout6_2() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_2.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 0.3333f, 0.3333f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0.0f, 1.0f, 0.3333f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        // The middle band uses 0.5 instead of a third, so its centre line matches neither split of
        // the bands above and below.
        cell2.bounds.set(0.0f, 0.3333f, 0.5f, 0.6666f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.5f, 0.3333f, 1.0f, 0.6666f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.0f, 0.6666f, 0.6666f, 1.0f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.6666f, 0.6666f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }

    /**
     * Left column two thirds wide, ending at x 0.6666, cut into four strips of height 0.25. Cells
     * 0 to 3 run top to bottom. In the right column, cell4 takes the top quarter and cell5 the
     * remaining 0.75.
     */
    static CollageLayout createLayout6_3() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_3.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 0.6666f, 0.25f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.0f, 0.25f, 0.6666f, 0.5f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.0f, 0.5f, 0.6666f, 0.75f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.0f, 0.75f, 0.6666f, 1.0f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        // cell4's bottom edge at y 0.25 lines up with the border between cell0 and cell1 across
        // the column.
        cell4.bounds.set(0.6666f, 0.0f, 1.0f, 0.25f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        // cell5 runs from y 0.25 to 1.0, three times cell4's height, and fills the rest of the
        // right column.
        cell5.bounds.set(0.6666f, 0.25f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }

    /**
     * Symmetric from top to bottom. Full-width strips at y 0 to 0.25 and 0.75 to 1 enclose two
     * rows of half-width cells: cells 1 and 2 at y 0.25 to 0.5, cells 3 and 4 at y 0.5 to 0.75.
     * Cells are numbered row by row, left to right.
     */
    static CollageLayout createLayout6_12() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_12.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 1.0f, 0.25f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.0f, 0.25f, 0.5f, 0.5f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.5f, 0.25f, 1.0f, 0.5f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.0f, 0.5f, 0.5f, 0.75f);


        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.5f, 0.5f, 1.0f, 0.75f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.0f, 0.75f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }

    /**
     * Rows of 0.2, 0.5 and 0.3 of the height. The top row is one full-width cell. The middle row
     * has three columns split at 0.3333 and 0.6666. The bottom row is two halves.
     */
    static CollageLayout createLayout6_8() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_8.png");

        CollageCell cellTop = new CollageCell();
        cellTop.index = 0;
        cellTop.bounds.set(0.0f, 0.0f, 1.0f, 0.2f);

        cellTop.points.add(new PointF(0.0f, 0.0f));
        cellTop.points.add(new PointF(1.0f, 0.0f));
        cellTop.points.add(new PointF(1.0f, 1.0f));
        cellTop.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cellTop);

        CollageCell cell2 = new CollageCell();
        // The local names run cellTop, cell2 to cell6, while the index set on them runs 0 to 5;
        // the index field, not the name suffix, is what ends up in the layout.
        cell2.index = 1;
        cell2.bounds.set(0.0f, 0.2f, 0.3333f, 0.7f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 2;
        cell3.bounds.set(0.3333f, 0.2f, 0.6666f, 0.7f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 3;
        cell4.bounds.set(0.6666f, 0.2f, 1.0f, 0.7f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 4;
        // The bottom halves split at x 0.5, a line that falls inside the middle column above
        // rather than on one of its edges.
        cell5.bounds.set(0.0f, 0.7f, 0.5f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        CollageCell cell6 = new CollageCell();
        cell6.index = 5;
        cell6.bounds.set(0.5f, 0.7f, 1.0f, 1.0f);

        cell6.points.add(new PointF(0.0f, 0.0f));
        cell6.points.add(new PointF(1.0f, 0.0f));
        cell6.points.add(new PointF(1.0f, 1.0f));
        cell6.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell6);

        return collageLayout;
    }

    /**
     * Slanted layout of two corner triangles and four quadrilaterals. Each point is a fraction of
     * its cell's bounds, so in frame terms a vertex is left + x × width, top + y × height.
     * Neighbouring cells are given the same frame-space vertices, which is how their slanted edges
     * meet. Changing one bounds box means recomputing every fraction that depends on it.
     */
    static CollageLayout createLayout6_1() {
        CollageLayout collageLayout = CollageLoader.createFrame("collage6_1.png");

        CollageCell cellTopLeft = new CollageCell();
        cellTopLeft.index = 0;
        // shapeType is set to 5 on every cell in both slanted factories; the rectangular cells in
        // this class never set it.
        cellTopLeft.shapeType = 5;
        cellTopLeft.bounds.set(0.0f, 0.0f, 0.5f, 0.5f);

        // Three points make this cell a triangle. In frame terms they are (0,0), (0.5,0) and
        // (0,0.5), so its long edge runs along x + y = 0.5.
        cellTopLeft.points.add(new PointF(0.0f, 0.0f));
        cellTopLeft.points.add(new PointF(1.0f, 0.0f));
        cellTopLeft.points.add(new PointF(0.0f, 1.0f));

        // Each key is the very PointF object just added to points, read back with get, so the map
        // has one entry per vertex, tied to that index. The map must be filled after the points
        // are added. In both slanted factories, every vertex lying inside the frame maps to (1,1),
        // and every vertex on the frame's outer edge maps to a pair with a 2 in x, y or both. New
        // vertices should follow the same split.
        cellTopLeft.handles = new HashMap<PointF, PointF>();
        cellTopLeft.handles.put(cellTopLeft.points.get(0), new PointF(2.0f, 2.0f));
        cellTopLeft.handles.put(cellTopLeft.points.get(1), new PointF(2.0f, 1.0f));
        cellTopLeft.handles.put(cellTopLeft.points.get(2), new PointF(1.0f, 2.0f));

        collageLayout.getCells().add(cellTopLeft);

        CollageCell cellBottomRight = new CollageCell();
        cellBottomRight.index = 1;
        cellBottomRight.shapeType = 5;
        // With bounds (0.5,0.5)–(1,1), the three points become (1,0.5), (1,1) and (0.5,1),
        // mirroring cellTopLeft through the frame's centre.
        cellBottomRight.bounds.set(0.5f, 0.5f, 1f, 1f);

        cellBottomRight.points.add(new PointF(1.0f, 0.0f));
        cellBottomRight.points.add(new PointF(1.0f, 1.0f));
        cellBottomRight.points.add(new PointF(0.0f, 1f));

        cellBottomRight.handles = new HashMap<PointF, PointF>();
        cellBottomRight.handles.put(cellBottomRight.points.get(0), new PointF(1.0f, 2.0f));
        cellBottomRight.handles.put(cellBottomRight.points.get(1), new PointF(2.0f, 2.0f));
        cellBottomRight.handles.put(cellBottomRight.points.get(2), new PointF(2.0f, 1.0f));

        collageLayout.getCells().add(cellBottomRight);

        CollageCell cellTopRight = new CollageCell();
        cellTopRight.index = 2;
        cellTopRight.shapeType = 5;
        // The bounds are 0.65 wide from x 0.35 and 0.4 tall, so every x fraction below is scaled
        // by 0.65 and every y fraction by 0.4.
        cellTopRight.bounds.set(0.35f, 0f, 1.0f, 0.4f);

        // 0.2308 × 0.65 + 0.35 = 0.5, so this vertex is (0.5, 0), the point where cellTopLeft's
        // long edge meets the top of the frame.
        cellTopRight.points.add(new PointF(0.2308f, 0.0f));

        cellTopRight.points.add(new PointF(1.0f, 0.0f));

        // 0.3846 × 0.65 + 0.35 = 0.6, and y 1.0 gives 0.4, so this vertex is (0.6, 0.4) in the
        // frame.
        cellTopRight.points.add(new PointF(0.3846f, 1.0f));

        // 0.375 × 0.4 = 0.15, so this vertex is (0.35, 0.15). It lies on cellTopLeft's edge x + y
        // = 0.5, so this cell's side from (0.5,0) runs along that triangle.
        cellTopRight.points.add(new PointF(0.0f, 0.3750f));

        cellTopRight.handles = new HashMap<PointF, PointF>();
        cellTopRight.handles.put(cellTopRight.points.get(0), new PointF(1.0f, 2.0f));
        cellTopRight.handles.put(cellTopRight.points.get(1), new PointF(2.0f, 1.0f));
        cellTopRight.handles.put(cellTopRight.points.get(2), new PointF(1.0f, 1.0f));
        cellTopRight.handles.put(cellTopRight.points.get(3), new PointF(1.0f, 1.0f));

        collageLayout.getCells().add(cellTopRight);

        CollageCell cellBottomLeft0 = new CollageCell();
        cellBottomLeft0.index = 3;
        cellBottomLeft0.shapeType = 5;
        // The bounds are 0.6 wide and 0.85 tall, starting at y 0.15, the height of cellTopRight's
        // lowest-left vertex.
        cellBottomLeft0.bounds.set(0.0f, 0.15f, 0.6f, 1.0f);

        // 0.5833 × 0.6 = 0.35, so this is (0.35, 0.15). The next point, 0.2941 × 0.85 + 0.15 =
        // 0.4, is (0.6, 0.4). These are the same two vertices cellTopRight ends with, so the cells
        // share that slanted edge.
        cellBottomLeft0.points.add(new PointF(0.5833f, 0.0f));

        cellBottomLeft0.points.add(new PointF(1.0f, 0.2941f));

        cellBottomLeft0.points.add(new PointF(0.0f, 1.0f));

        // 0.4118 × 0.85 + 0.15 = 0.5, so the last vertex is (0, 0.5), the bottom corner of
        // cellTopLeft.
        cellBottomLeft0.points.add(new PointF(0.0f, 0.4118f));

        cellBottomLeft0.handles = new HashMap<PointF, PointF>();
        cellBottomLeft0.handles.put(cellBottomLeft0.points.get(0), new PointF(1.0f, 1.0f));
        cellBottomLeft0.handles.put(cellBottomLeft0.points.get(1), new PointF(1.0f, 1.0f));
        cellBottomLeft0.handles.put(cellBottomLeft0.points.get(2), new PointF(1.0f, 2.0f));
        cellBottomLeft0.handles.put(cellBottomLeft0.points.get(3), new PointF(2.0f, 1.0f));

        collageLayout.getCells().add(cellBottomLeft0);

        CollageCell cellBottomLeft1 = new CollageCell();
        cellBottomLeft1.index = 4;
        cellBottomLeft1.shapeType = 5;
        // The bounds are 0.65 wide and 0.4 tall, starting at y 0.6.
        cellBottomLeft1.bounds.set(0.0f, 0.6f, 0.65f, 1.0f);

        // 0.6154 × 0.65 = 0.4 gives (0.4, 0.6). Next, 0.625 × 0.4 + 0.6 = 0.85 gives (0.65, 0.85).
        // Then 0.7692 × 0.65 = 0.5 gives (0.5, 1.0), the bottom-left corner of cellBottomRight.
        cellBottomLeft1.points.add(new PointF(0.6154f, 0.0f));

        cellBottomLeft1.points.add(new PointF(1.0f, 0.6250f));

        cellBottomLeft1.points.add(new PointF(0.7692f, 1.0f));

        cellBottomLeft1.points.add(new PointF(0.0f, 1.0f));

        cellBottomLeft1.handles = new HashMap<PointF, PointF>();
        cellBottomLeft1.handles.put(cellBottomLeft1.points.get(0), new PointF(1.0f, 1.0f));
        cellBottomLeft1.handles.put(cellBottomLeft1.points.get(1), new PointF(1.0f, 1.0f));
        cellBottomLeft1.handles.put(cellBottomLeft1.points.get(2), new PointF(1.0f, 2.0f));
        cellBottomLeft1.handles.put(cellBottomLeft1.points.get(3), new PointF(2.0f, 1.0f));

        collageLayout.getCells().add(cellBottomLeft1);

        CollageCell cellTopRight1 = new CollageCell();
        cellTopRight1.index = 5;
        cellTopRight1.shapeType = 5;
        // The bounds are 0.6 wide from x 0.4 and 0.85 tall from the top.
        cellTopRight1.bounds.set(0.4f, 0.0f, 1.0f, 0.85f);

        cellTopRight1.points.add(new PointF(1.0f, 0.0f));

        // 0.5882 × 0.85 = 0.5, so this vertex is (1, 0.5), the top corner of cellBottomRight.
        cellTopRight1.points.add(new PointF(1.0f, 0.5882f));

        // 0.4166 × 0.6 + 0.4 ≈ 0.65 and y 1.0 gives 0.85. The next point, 0.7059 × 0.85 = 0.6,
        // gives (0.4, 0.6). Together they match cellBottomLeft1's edge from (0.4, 0.6) to (0.65,
        // 0.85).
        cellTopRight1.points.add(new PointF(0.4166f, 1.0f));

        cellTopRight1.points.add(new PointF(0.0f, 0.7059f));

        cellTopRight1.handles = new HashMap<PointF, PointF>();
        cellTopRight1.handles.put(cellTopRight1.points.get(0), new PointF(1.0f, 2.0f));
        cellTopRight1.handles.put(cellTopRight1.points.get(1), new PointF(2.0f, 1.0f));
        cellTopRight1.handles.put(cellTopRight1.points.get(2), new PointF(1.0f, 1.0f));
        cellTopRight1.handles.put(cellTopRight1.points.get(3), new PointF(1.0f, 1.0f));

        collageLayout.getCells().add(cellTopRight1);

        return collageLayout;
    }

    /**
     * Slanted layout built around a central pentagon, cellBottomLeftRight, with five outer cells.
     * Each outer cell lists one or more of the pentagon's vertices, so their inner sides line up
     * with its edges. Every scaled vertex lands on a multiple of 0.05 in frame terms, which makes
     * the shared points easy to check.
     */
    static CollageLayout createLayout6_5() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_5.png");

        CollageCell cellTopLeft = new CollageCell();
        cellTopLeft.index = 0;
        cellTopLeft.shapeType = 5;
        // The bounds are 0.4 wide and 0.6 tall, so the five points become (0,0), (0.4,0),
        // (0.4,0.3), (0.25,0.6) and (0,0.6) in the frame.
        cellTopLeft.bounds.set(0.0f, 0.0f, 0.4f, 0.6f);

        cellTopLeft.points.add(new PointF(0.0f, 0.0f));

        cellTopLeft.points.add(new PointF(1.0f, 0.0f));

        // (1, 0.5) scales to (0.4, 0.3), the top-left vertex of the central pentagon.
        cellTopLeft.points.add(new PointF(1.0f, 0.5000f));

        // 0.625 × 0.4 = 0.25, so this is (0.25, 0.6), the pentagon's left vertex.
        cellTopLeft.points.add(new PointF(0.6250f, 1.0f));

        cellTopLeft.points.add(new PointF(0.0f, 1.0f));

        cellTopLeft.handles = new HashMap<PointF, PointF>();
        cellTopLeft.handles.put(cellTopLeft.points.get(0), new PointF(2.0f, 2.0f));
        cellTopLeft.handles.put(cellTopLeft.points.get(1), new PointF(2.0f, 1.0f));
        cellTopLeft.handles.put(cellTopLeft.points.get(2), new PointF(1.0f, 1.0f));
        cellTopLeft.handles.put(cellTopLeft.points.get(3), new PointF(1.0f, 1.0f));
        cellTopLeft.handles.put(cellTopLeft.points.get(4), new PointF(1.0f, 2.0f));

        collageLayout.getCells().add(cellTopLeft);

        CollageCell cellTopRightTop = new CollageCell();
        cellTopRightTop.index = 1;
        cellTopRightTop.shapeType = 5;
        // The bounds are 0.6 wide from x 0.4 and 0.3 tall, the strip above the pentagon.
        cellTopRightTop.bounds.set(0.4f, 0.0f, 1.0f, 0.3f);

        cellTopRightTop.points.add(new PointF(0.0f, 0.0f));

        cellTopRightTop.points.add(new PointF(1.0f, 0f));

        // 0.3333 × 0.6 + 0.4 ≈ 0.6, so this is (0.6, 0.3), and the next point is (0.4, 0.3). This
        // cell's bottom edge is therefore the pentagon's top edge.
        cellTopRightTop.points.add(new PointF(0.3333f, 1.0f));

        cellTopRightTop.points.add(new PointF(0.0f, 1.0f));

        cellTopRightTop.handles = new HashMap<PointF, PointF>();
        cellTopRightTop.handles.put(cellTopRightTop.points.get(0), new PointF(1.0f, 2.0f));
        cellTopRightTop.handles.put(cellTopRightTop.points.get(1), new PointF(2.0f, 1.0f));
        cellTopRightTop.handles.put(cellTopRightTop.points.get(2), new PointF(1.0f, 1.0f));
        cellTopRightTop.handles.put(cellTopRightTop.points.get(3), new PointF(1.0f, 1.0f));

        collageLayout.getCells().add(cellTopRightTop);

        CollageCell cellTopRight = new CollageCell();
        cellTopRight.index = 2;
        cellTopRight.shapeType = 5;
        // The bounds are 0.4 wide and 0.6 tall from x 0.6. The points become (1,0), (1,0.6),
        // (0.75,0.6), since 0.375 × 0.4 + 0.6 = 0.75, and (0.6,0.3). Its two inner vertices are
        // the pentagon's top-right and right vertices.
        cellTopRight.bounds.set(0.6f, 0.0f, 1.0f, 0.6f);

        cellTopRight.points.add(new PointF(1.0f, 0f));

        cellTopRight.points.add(new PointF(1.0f, 1.0f));

        cellTopRight.points.add(new PointF(0.3750f, 1.0f));

        cellTopRight.points.add(new PointF(0.0f, 0.5f));

        cellTopRight.handles = new HashMap<PointF, PointF>();
        cellTopRight.handles.put(cellTopRight.points.get(0), new PointF(1.0f, 2.0f));
        cellTopRight.handles.put(cellTopRight.points.get(1), new PointF(2.0f, 1.0f));
        cellTopRight.handles.put(cellTopRight.points.get(2), new PointF(1.0f, 1.0f));
        cellTopRight.handles.put(cellTopRight.points.get(3), new PointF(1.0f, 1.0f));

        collageLayout.getCells().add(cellTopRight);

        CollageCell cellBottomRightLeft = new CollageCell();
        cellBottomRightLeft.index = 3;
        cellBottomRightLeft.shapeType = 5;
        // The bounds are 0.5 wide and 0.4 tall from (0.5,0.6). The points become (0.75,0.6),
        // (1,0.6), (1,1), (0.5,1) and (0.5,0.8). The first and last are the pentagon's right and
        // bottom vertices.
        cellBottomRightLeft.bounds.set(0.5f, 0.6f, 1.0f, 1.0f);
        cellBottomRightLeft.points.add(new PointF(0.5f, 0.0f));

        cellBottomRightLeft.points.add(new PointF(1.0f, 0f));

        cellBottomRightLeft.points.add(new PointF(1.0f, 1.0f));

        cellBottomRightLeft.points.add(new PointF(0.0f, 1.0f));

        cellBottomRightLeft.points.add(new PointF(0.0f, 0.5f));

        cellBottomRightLeft.handles = new HashMap<PointF, PointF>();
        cellBottomRightLeft.handles.put(cellBottomRightLeft.points.get(0), new PointF(1.0f, 1f));
        cellBottomRightLeft.handles.put(cellBottomRightLeft.points.get(1), new PointF(1.0f, 2f));
        cellBottomRightLeft.handles.put(cellBottomRightLeft.points.get(2), new PointF(2.0f, 2.0f));
        cellBottomRightLeft.handles.put(cellBottomRightLeft.points.get(3), new PointF(2.0f, 1.0f));
        cellBottomRightLeft.handles.put(cellBottomRightLeft.points.get(4), new PointF(1.0f, 1.0f));

        collageLayout.getCells().add(cellBottomRightLeft);

        CollageCell cellBottomLeft = new CollageCell();
        cellBottomLeft.index = 4;
        cellBottomLeft.shapeType = 5;
        // The bounds are 0.5 × 0.4 from (0,0.6). The points become (0,0.6), (0.25,0.6), (0.5,0.8),
        // (0.5,1) and (0,1), mirroring cellBottomRightLeft about x 0.5.
        cellBottomLeft.bounds.set(0.0f, 0.6f, 0.5f, 1.0f);

        cellBottomLeft.points.add(new PointF(0.0f, 0.0f));

        cellBottomLeft.points.add(new PointF(0.5f, 0f));

        cellBottomLeft.points.add(new PointF(1f, 0.5f));

        cellBottomLeft.points.add(new PointF(1.0f, 1.0f));

        cellBottomLeft.points.add(new PointF(0.0f, 1.0f));

        cellBottomLeft.handles = new HashMap<PointF, PointF>();
        cellBottomLeft.handles.put(cellBottomLeft.points.get(0), new PointF(2.0f, 1f));
        cellBottomLeft.handles.put(cellBottomLeft.points.get(1), new PointF(1.0f, 1f));
        cellBottomLeft.handles.put(cellBottomLeft.points.get(2), new PointF(1.0f, 1f));
        cellBottomLeft.handles.put(cellBottomLeft.points.get(3), new PointF(1.0f, 2.0f));
        cellBottomLeft.handles.put(cellBottomLeft.points.get(4), new PointF(2.0f, 2.0f));

        collageLayout.getCells().add(cellBottomLeft);

        CollageCell cellBottomLeftRight = new CollageCell();
        cellBottomLeftRight.index = 5;
        cellBottomLeftRight.shapeType = 5;
        // The bounds are 0.5 × 0.5 from (0.25,0.3). The points become (0.4,0.3), (0.6,0.3),
        // (0.75,0.6), (0.5,0.8) and (0.25,0.6), each also listed by one or two outer cells.
        cellBottomLeftRight.bounds.set(0.25f, 0.3f, 0.75f, 0.8f);

        cellBottomLeftRight.points.add(new PointF(0.3f, 0.0f));

        cellBottomLeftRight.points.add(new PointF(0.7f, 0f));

        cellBottomLeftRight.points.add(new PointF(1.0f, 0.6f));

        cellBottomLeftRight.points.add(new PointF(0.5f, 1.0f));

        cellBottomLeftRight.points.add(new PointF(0.0f, 0.6f));

        // No vertex of this cell touches the frame's outer edge, so all five handle entries are
        // (1,1).
        cellBottomLeftRight.handles = new HashMap<PointF, PointF>();
        cellBottomLeftRight.handles.put(cellBottomLeftRight.points.get(0), new PointF(1.0f, 1f));
        cellBottomLeftRight.handles.put(cellBottomLeftRight.points.get(1), new PointF(1.0f, 1f));
        cellBottomLeftRight.handles.put(cellBottomLeftRight.points.get(2), new PointF(1.0f, 1f));
        cellBottomLeftRight.handles.put(cellBottomLeftRight.points.get(3), new PointF(1.0f, 1f));
        cellBottomLeftRight.handles.put(cellBottomLeftRight.points.get(4), new PointF(1.0f, 1f));

        collageLayout.getCells().add(cellBottomLeftRight);

        return collageLayout;
    }

    /**
     * The top band matches createLayout6_2: a narrow cell0 then a wide cell1, and the middle band
     * is two halves. The bottom band repeats the top's split instead of flipping it, with a narrow
     * cell4 on the left and a wide cell5 on the right.
     */
    static CollageLayout createLayout6_9() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_9.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 0.3333f, 0.3333f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0.0f, 1.0f, 0.3333f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.0f, 0.3333f, 0.5f, 0.6666f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.5f, 0.3333f, 1.0f, 0.6666f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.0f, 0.6666f, 0.3333f, 1.0f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.3333f, 0.6666f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }

    /**
     * Three equal bands, each split at x 0.3333 into a narrow left cell with an even index and a
     * wide right cell with an odd index.
     */
    static CollageLayout createLayout6_13() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_13.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 0.3333f, 0.3333f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0.0f, 1.0f, 0.3333f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.0f, 0.3333f, 0.3333f, 0.6666f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.3333f, 0.3333f, 1.0f, 0.6666f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.0f, 0.6666f, 0.3333f, 1.0f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.3333f, 0.6666f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }

    /**
     * A regular grid of three rows by two columns, numbered row by row. Even indices sit in the
     * left half and odd ones in the right.
     */
    static CollageLayout createLayout6_11() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_11.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 0.5f, 0.3333f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.5f, 0.0f, 1.0f, 0.3333f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.0f, 0.3333f, 0.5f, 0.6666f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.5f, 0.3333f, 1.0f, 0.6666f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.0f, 0.6666f, 0.5f, 1.0f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.5f, 0.6666f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }

    /**
     * Three bands in which the narrow third alternates sides. The top band is a wide cell0 then a
     * narrow cell1. The middle is a narrow cell2 then a wide cell3. The bottom is a wide cell4
     * then a narrow cell5.
     */
    static CollageLayout createLayout6_7() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_7.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 0.6667f, 0.3333f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.6667f, 0.0f, 1.0f, 0.3333f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.0f, 0.3333f, 0.3333f, 0.6666f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.3333f, 0.3333f, 1.0f, 0.6666f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.0f, 0.6666f, 0.6667f, 1.0f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.6667f, 0.6666f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }

    /**
     * Pinwheel around the centre. A half-width cell2 fills the top right from y 0 to 0.6666, and a
     * half-width cell3 fills the bottom left from y 0.3333 to 1. The top-left and bottom-right
     * corners are each split into two quarter-width cells. A half turn, mapping (x,y) to
     * (1−x,1−y), takes cell0 onto cell5, cell1 onto cell4 and cell2 onto cell3.
     */
    static CollageLayout createLayout6_0() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_0.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 0.25f, 0.3333f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.25f, 0.0f, 0.5f, 0.3333f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.5f, 0.0f, 1.0f, 0.6666f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // cell3 starts at y 0.3333, right under cells 0 and 1, and reaches the bottom, so it is
        // twice as tall as either of them.
        cell3.bounds.set(0.0f, 0.3333f, 0.5f, 1.0f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.5f, 0.6666f, 0.75f, 1.0f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.75f, 0.6666f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }

    /**
     * A left column of three equal thirds holds cells 0 to 2. The right two thirds are split at y
     * 0.4: cell3 fills the lower part and cells 4 and 5 share the top strip, meeting at x 0.6666.
     */
    static CollageLayout createLayout6_10() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_10.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 0.3333f, 0.3333f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.0f, 0.3333f, 0.3333f, 0.6666f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.0f, 0.6666f, 0.3333f, 1.0f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // cell3's top at y 0.4 matches neither of the left column's borders at 0.3333 and 0.6666.
        // Its index comes before cells 4 and 5 even though it lies below them, so index order is
        // not top to bottom here.
        cell3.bounds.set(0.3333f, 0.4f, 1.0f, 1.0f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.3333f, 0.0f, 0.6666f, 0.4f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.6666f, 0.0f, 1.0f, 0.4f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }

    /**
     * A grid of two rows by three columns, numbered row by row, split at x 0.3333 and 0.6666 and
     * at y 0.5.
     */
    static CollageLayout createLayout6_4() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_4.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 0.3333f, 0.5f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0.0f, 0.6666f, 0.5f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.6666f, 0.0f, 1.0f, 0.5f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.0f, 0.5f, 0.3333f, 1.0f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.3333f, 0.5f, 0.6666f, 1.0f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.6666f, 0.5f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }

    /**
     * A top row of three equal cells. Below it, cell3 takes the left two thirds of the width and
     * the remaining two thirds of the height, while cells 4 and 5 stack in the right third.
     */
    static CollageLayout createLayout6_14() {

        CollageLayout collageLayout = CollageLoader.createFrame("collage6_14.png");

        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0.0f, 0.0f, 0.3333f, 0.3333f);

        cell0.points.add(new PointF(0.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 0.0f));
        cell0.points.add(new PointF(1.0f, 1.0f));
        cell0.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell0);

        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0.0f, 0.6666f, 0.3333f);

        cell1.points.add(new PointF(0.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 0.0f));
        cell1.points.add(new PointF(1.0f, 1.0f));
        cell1.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell1);

        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.6666f, 0.0f, 1.0f, 0.3333f);

        cell2.points.add(new PointF(0.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 0.0f));
        cell2.points.add(new PointF(1.0f, 1.0f));
        cell2.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell2);

        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // cell3 spans x 0 to 0.6666 and y 0.3333 to 1, the area under cells 0 and 1 together.
        cell3.bounds.set(0.0f, 0.3333f, 0.6666f, 1.0f);

        cell3.points.add(new PointF(0.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 0.0f));
        cell3.points.add(new PointF(1.0f, 1.0f));
        cell3.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell3);

        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        // cells 4 and 5 split the right column at y 0.6666, each a third of the height, so the
        // right column has three equal cells counting cell2 above.
        cell4.bounds.set(0.6666f, 0.3333f, 1.0f, 0.6666f);

        cell4.points.add(new PointF(0.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 0.0f));
        cell4.points.add(new PointF(1.0f, 1.0f));
        cell4.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell4);

        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.6666f, 0.6666f, 1.0f, 1.0f);

        cell5.points.add(new PointF(0.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 0.0f));
        cell5.points.add(new PointF(1.0f, 1.0f));
        cell5.points.add(new PointF(0.0f, 1.0f));
        collageLayout.getCells().add(cell5);

        return collageLayout;
    }
}
