/*
 * Builds a fixed set of eight-cell collage layouts from hard-coded data. Each static builder gets
 * a layout from CollageLoader.createFrame, using an image name with the same suffix as the method.
 * It then creates eight CollageCell objects and gives each an index, a bounds rectangle in frame
 * fractions between 0 and 1, and a polygon of points. The cells are appended to the layout's cell
 * list in index order 0 to 7. The builders share no state and do not call each other, so they can
 * run in any order, and every call makes new cell and point objects.
 */
package com.lanvelin.photocollageeditor.templates;

import android.graphics.PointF;

import com.lanvelin.photocollageeditor.CollageCell;
import com.lanvelin.photocollageeditor.CollageLayout;

import java.util.HashMap;

/**
 * Holds only static builders and no fields, so nothing persists from one call to the next.
 * Package-private access keeps callers inside the templates package.
 */
class CollageTemplates {
    /**
     * Splits the frame into four half-width, half-height quadrants and cuts each quadrant in two,
     * giving eight cells of area 0.125 each. The top-left quadrant is cut into two columns (cells
     * 0 and 1, each 0.25 wide). The top-right is cut into two rows (cells 2 and 3, each 0.25
     * tall), and the bottom-left into two rows (cells 4 and 5). The bottom-right is cut into two
     * columns (cells 6 and 7), so the cut direction alternates around the frame.
     */
    static CollageLayout buildLayout8_8() {
        // The eight cells below are appended to the list of whatever layout createFrame returns;
        // they do not replace that list.
        CollageLayout layout = CollageLoader.createFrame("collage8_8.png");
        CollageCell cell0 = new CollageCell();
        // The index is set to match the order of the add calls, so cell k is also the k-th cell
        // this builder appends.
        cell0.index = 0;
        // The four bounds values work as left, top, right and bottom fractions of the frame, which
        // is how neighbours line up: this cell's right edge 0.250 is the left edge of cell 1.
        cell0.bounds.set(0f, 0f, 0.250f, 0.500f);
        // The four points are the unit-square corners taken in turn, (0,0), (1,0), (1,1), (0,1),
        // so the polygon fills the whole bounds rectangle. Every builder here except
        // buildLayout8_9 uses this same four-point list for every cell; only the bounds differ.
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        // Appending each cell before the next one is built keeps list order equal to index order.
        // Reordering these blocks would change which list position holds a given index.
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        // Width 0.500 − 0.250 = 0.25 and height 0.5, the same size as cell 0 beside it.
        cell1.bounds.set(0.250f, 0f, 0.500f, 0.500f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        // Spans the full right half, 0.5 to 1, but only the top quarter of the height; cell 3
        // fills the next quarter down to 0.5.
        cell2.bounds.set(0.500f, 0f, 1f, 0.250f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.500f, 0.250f, 1f, 0.500f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        // The bottom-left quadrant is cut horizontally at 0.750, the same direction as the
        // top-right quadrant.
        cell4.bounds.set(0f, 0.500f, 0.500f, 0.750f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0f, 0.750f, 0.500f, 1f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        // The bottom-right quadrant is cut vertically at 0.750 into cells 6 and 7, each 0.25 wide
        // and 0.5 tall.
        cell6.bounds.set(0.500f, 0.500f, 0.750f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.750f, 0.500f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        // Returns the same object createFrame produced, now carrying the eight cells.
        return layout;
    }

    /**
     * Lays out three rows, each one third of the height. The top row has three equal cells (0 to
     * 2), the middle row two half-width cells (3 and 4), and the bottom row three equal cells (5
     * to 7). buildLayout8_0 and buildLayout8_3 use the same outer rows and differ only in where
     * the middle row is split.
     */
    static CollageLayout buildLayout8_4() {
        CollageLayout layout = CollageLoader.createFrame("collage8_4.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        // Thirds are written as 0.3333 and 0.6666, so a row's three cells are 0.3333, 0.3333 and
        // 0.3334 wide. Neighbours reuse the same literal for their shared edge, so the rounding
        // leaves no gap or overlap.
        cell0.bounds.set(0f, 0f, 0.3333f, 0.3333f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0f, 0.6666f, 0.3333f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.6666f, 0f, 1f, 0.3333f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // The middle row is split at exactly 0.5, making cells 3 and 4 each 0.5 wide and 0.3333
        // tall.
        cell3.bounds.set(0f, 0.3333f, 0.5f, 0.6666f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.5f, 0.3333f, 1f, 0.6666f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        // The bottom row repeats the top row's column edges, running to 1 for its last cell.
        cell5.bounds.set(0f, 0.6666f, 0.3333f, 1f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0.3333f, 0.6666f, 0.6666f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.6666f, 0.6666f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Builds a grid of two columns by four rows, numbered row by row. Even indices sit in the left
     * half and odd ones in the right half, and cell k is in row k / 2 by integer division. Every
     * cell is 0.5 wide and 0.25 tall.
     */
    static CollageLayout buildLayout8_2() {
        CollageLayout layout = CollageLoader.createFrame("collage8_2.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        // Worked example of the numbering: cell 5 is odd, so it is on the right, and 5 / 2 = 2
        // puts it in the third row, with top 0.500 and bottom 0.750, as its bounds show.
        cell0.bounds.set(0f, 0f, 0.500f, 0.250f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.500f, 0f, 1f, 0.250f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0f, 0.250f, 0.500f, 0.500f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.500f, 0.250f, 1f, 0.500f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0f, 0.500f, 0.500f, 0.750f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.500f, 0.500f, 1f, 0.750f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0f, 0.750f, 0.500f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.500f, 0.750f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Builds four rows, each a quarter of the height. The first two rows are split in half (cells
     * 0 to 3). The third row is split at 0.6666 into a wide cell 4 and a narrow cell 5. The fourth
     * is split at 0.3333 into a narrow cell 6 and a wide cell 7, so the wide cells of the last two
     * rows sit on opposite sides. Cells 4 to 7 have the same bounds as in buildLayout8_6.
     */
    static CollageLayout buildLayout8_14() {
        CollageLayout layout = CollageLoader.createFrame("collage8_14.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.500f, 0.250f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.500f, 0f, 1f, 0.250f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0f, 0.250f, 0.500f, 0.500f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.500f, 0.250f, 1f, 0.500f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        // Cell 4 is 0.6666 wide and cell 5 takes the remaining 0.3334.
        cell4.bounds.set(0f, 0.500f, 0.6666f, 0.750f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.6666f, 0.500f, 1f, 0.750f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        // The split moves to 0.3333 in this row, so cell 7 is the wide one at 0.6667.
        cell6.bounds.set(0f, 0.750f, 0.3333f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.3333f, 0.750f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Builds four rows, each a quarter of the height and each split into one cell two thirds wide
     * and one a third wide. The wide cell is on the left in rows 0 and 2 (cells 0 and 4) and on
     * the right in rows 1 and 3 (cells 3 and 7). The split point therefore alternates 0.6666,
     * 0.3333, 0.6666, 0.3333 down the frame.
     */
    static CollageLayout buildLayout8_6() {
        CollageLayout layout = CollageLoader.createFrame("collage8_6.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        // Width 0.6666 and height 0.25 give this cell an area of about 0.1667, roughly twice that
        // of cell 1 beside it.
        cell0.bounds.set(0f, 0f, 0.6666f, 0.250f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.6666f, 0f, 1f, 0.250f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        // The split switches to 0.3333 in the second row, so here the narrow cell comes first in
        // index order.
        cell2.bounds.set(0f, 0.250f, 0.3333f, 0.500f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.3333f, 0.250f, 1f, 0.500f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0f, 0.500f, 0.6666f, 0.750f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.6666f, 0.500f, 1f, 0.750f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0f, 0.750f, 0.3333f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.3333f, 0.750f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Builds four rows, each a quarter of the height. The top and bottom rows each hold three
     * cells a third wide (0 to 2 and 5 to 7), and the two middle rows are single full-width cells
     * 3 and 4. Each middle cell is 1 wide and 0.25 tall, for an area of 0.25, three times that of
     * a cell in the top or bottom row.
     */
    static CollageLayout buildLayout8_16() {
        CollageLayout layout = CollageLoader.createFrame("collage8_16.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.3333f, 0.250f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0f, 0.6666f, 0.250f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.6666f, 0f, 1f, 0.250f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // A full-width band: its left edge 0f and right edge 1f touch both sides of the frame.
        cell3.bounds.set(0f, 0.250f, 1f, 0.500f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0f, 0.500f, 1f, 0.750f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        // The bottom row reuses the top row's column edges at 0.3333 and 0.6666.
        cell5.bounds.set(0f, 0.750f, 0.3333f, 1f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0.3333f, 0.750f, 0.6666f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.6666f, 0.750f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Builds three rows, each a third of the height. The top and bottom rows hold three equal
     * cells each. The middle row is split at 0.3333 into a narrow cell 3 and a wide cell 4 running
     * from 0.3333 to 1. Compared with buildLayout8_3, only the middle split point differs (0.6666
     * there).
     */
    static CollageLayout buildLayout8_0() {
        CollageLayout layout = CollageLoader.createFrame("collage8_0.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.3333f, 0.3333f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0f, 0.6666f, 0.3333f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.6666f, 0f, 1f, 0.3333f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // Cell 3 lines up with cells 0 and 5 above and below it, all three sharing the edges 0 and
        // 0.3333.
        cell3.bounds.set(0f, 0.3333f, 0.3333f, 0.6666f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        // Cell 4 covers two of the three column slots, 0.6667 wide.
        cell4.bounds.set(0.3333f, 0.3333f, 1f, 0.6666f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0f, 0.6666f, 0.3333f, 1f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0.3333f, 0.6666f, 0.6666f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.6666f, 0.6666f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Uses the same outer rows as buildLayout8_0, but splits the middle row at 0.6666, so the wide
     * cell 3 is on the left and the narrow cell 4 on the right.
     */
    static CollageLayout buildLayout8_3() {
        CollageLayout layout = CollageLoader.createFrame("collage8_3.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.3333f, 0.3333f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0f, 0.6666f, 0.3333f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.6666f, 0f, 1f, 0.3333f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // The right edge 0.6666 matches the left edge of cells 2 and 7, so cell 4 beside it falls
        // in the same column as those two.
        cell3.bounds.set(0f, 0.3333f, 0.6666f, 0.6666f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.6666f, 0.3333f, 1f, 0.6666f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0f, 0.6666f, 0.3333f, 1f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0.3333f, 0.6666f, 0.6666f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.6666f, 0.6666f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Four quadrants of the frame, each filled by two triangular cells. The two cells of a pair
     * share the same bounds and each lists three corners of the unit square. Pairs (0,1) and (6,7)
     * split their quadrant along the (0,0)–(1,1) diagonal. Pairs (2,3) and (4,5) split along the
     * (1,0)–(0,1) diagonal. Mapped into their bounds, all four splitting diagonals end at the
     * frame point (0.5, 0.5). Every cell here also sets shapeType and handles, which no other builder
     * in this class does.
     */
    static CollageLayout buildLayout8_9() {
        // Because each pair of cells below shares one quadrant as bounds, bounds alone no longer
        // tell the cells apart here; the point lists do.
        CollageLayout layout = CollageLoader.createFrame("collage8_9.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        // Every cell of this layout sets shapeType to 5. The rectangular layouts never assign shapeType.
        cell0.shapeType = 5;
        // Within bounds (0, 0, 0.5, 0.5), unit point (1,1) lands on the frame point (0.5, 0.5) and
        // (1,0) on (0.5, 0).
        cell0.bounds.set(0f, 0f, 0.500f, 0.500f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        // A new map is created for each cell, so every cell holds its own three handle entries and
        // no map is shared between cells.
        cell0.handles = new HashMap<PointF, PointF>();
        // The keys are the PointF objects already stored in points, read back by position, so the
        // points must be added before these puts. A triangle's three corners are distinct, so the
        // map ends up with three entries.
        cell0.handles.put(cell0.points.get(0), new PointF(1, 2));
        cell0.handles.put(cell0.points.get(1), new PointF(2, 1));
        // In every cell of this layout, the corner that lands on the frame point (0.5, 0.5) gets
        // the value (1, 1); here that is unit corner (1,1). The other two corners get (1, 2) and
        // (2, 1), one each.
        cell0.handles.put(cell0.points.get(2), new PointF(1, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.shapeType = 5;
        cell1.bounds.set(0f, 0f, 0.500f, 0.500f);
        // Cell 1 also starts at (0,0) but skips (1,0) and ends at (0,1), so it is the other half
        // of the quadrant cut along the (0,0)–(1,1) line.
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        cell1.handles = new HashMap<PointF, PointF>();
        // Unlike cell 0, corner (0,0) gets (2,1) here instead of (1,2), while the corner at the
        // frame centre keeps (1,1).
        cell1.handles.put(cell1.points.get(0), new PointF(2, 1));
        cell1.handles.put(cell1.points.get(1), new PointF(1, 1));
        cell1.handles.put(cell1.points.get(2), new PointF(1, 2));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.shapeType = 5;
        // In the top-right quadrant, unit corner (0,1) maps to the frame point (0.5, 0.5), so that
        // corner's handle is (1,1) in both cell 2 and cell 3.
        cell2.bounds.set(0.500f, 0f, 1f, 0.500f);
        // Points (0,0), (1,0), (0,1) form the half containing unit corner (0,0), which in this
        // quadrant is the frame point (0.5, 0).
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(0, 1));
        cell2.handles = new HashMap<PointF, PointF>();
        cell2.handles.put(cell2.points.get(0), new PointF(1, 2));
        cell2.handles.put(cell2.points.get(1), new PointF(2, 1));
        cell2.handles.put(cell2.points.get(2), new PointF(1, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.shapeType = 5;
        cell3.bounds.set(0.500f, 0f, 1f, 0.500f);
        // Cell 3's list starts at (1,0) rather than (0,0), so its first point, and the first key
        // put in its map, is a different corner from cell 2's.
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        cell3.handles = new HashMap<PointF, PointF>();
        cell3.handles.put(cell3.points.get(0), new PointF(1, 2));
        cell3.handles.put(cell3.points.get(1), new PointF(2, 1));
        cell3.handles.put(cell3.points.get(2), new PointF(1, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.shapeType = 5;
        // In the bottom-left quadrant, unit corner (1,0) lands on the frame centre. So cell 4
        // gives its second point the (1,1) handle, and cell 5 its first point.
        cell4.bounds.set(0f, 0.500f, 0.500f, 1f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(0, 1));
        cell4.handles = new HashMap<PointF, PointF>();
        cell4.handles.put(cell4.points.get(0), new PointF(2, 1));
        cell4.handles.put(cell4.points.get(1), new PointF(1, 1));
        cell4.handles.put(cell4.points.get(2), new PointF(1, 2));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.shapeType = 5;
        cell5.bounds.set(0f, 0.500f, 0.500f, 1f);
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        cell5.handles = new HashMap<PointF, PointF>();
        cell5.handles.put(cell5.points.get(0), new PointF(1, 1));
        cell5.handles.put(cell5.points.get(1), new PointF(1, 2));
        cell5.handles.put(cell5.points.get(2), new PointF(2, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.shapeType = 5;
        // In the bottom-right quadrant, unit corner (0,0) lands on the frame centre. Cells 6 and 7
        // both list it first, so both put (1,1) as their first handle.
        cell6.bounds.set(0.500f, 0.500f, 1f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        cell6.handles = new HashMap<PointF, PointF>();
        cell6.handles.put(cell6.points.get(0), new PointF(1, 1));
        cell6.handles.put(cell6.points.get(1), new PointF(1, 2));
        cell6.handles.put(cell6.points.get(2), new PointF(2, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.shapeType = 5;
        cell7.bounds.set(0.500f, 0.500f, 1f, 1f);
        // Cell 7 uses the same three corners as cell 0, but here (0,0) is the corner at the frame
        // centre, so it gets (1,1) where cell 0 gave (1,2).
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.handles = new HashMap<PointF, PointF>();
        cell7.handles.put(cell7.points.get(0), new PointF(1, 1));
        cell7.handles.put(cell7.points.get(1), new PointF(1, 2));
        cell7.handles.put(cell7.points.get(2), new PointF(2, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Builds three columns, each a third of the width, numbered column by column. The left column
     * holds cells 0 to 2 stacked in thirds, the middle column cells 3 and 4 split at half height,
     * and the right column cells 5 to 7 in thirds. Every bounds here is the bounds of the same
     * index in buildLayout8_4 with x and y exchanged. For example, cell 3 there, (0, 0.3333, 0.5,
     * 0.6666), becomes (0.3333, 0, 0.6666, 0.5).
     */
    static CollageLayout buildLayout8_10() {
        CollageLayout layout = CollageLoader.createFrame("collage8_10.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.3333f, 0.3333f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        // Numbering runs down the column first, so cell 1 sits directly under cell 0 rather than
        // to its right.
        cell1.bounds.set(0f, 0.3333f, 0.3333f, 0.6666f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0f, 0.6666f, 0.3333f, 1f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // The middle column switches to half-height cells, each 0.3333 wide and 0.5 tall.
        cell3.bounds.set(0.3333f, 0f, 0.6666f, 0.500f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.3333f, 0.500f, 0.6666f, 1f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        // The right column repeats the left column's row edges at 0.3333 and 0.6666.
        cell5.bounds.set(0.6666f, 0f, 1f, 0.3333f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0.6666f, 0.3333f, 1f, 0.6666f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.6666f, 0.6666f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Builds three bands. The top band, 0.25 tall, holds two quarter-width cells 0 and 1 and a
     * half-width cell 2. The middle band, 0.25 to 0.75, is split into left and right halves (cells
     * 3 and 4). The bottom band holds a half-width cell 5 and quarter-width cells 6 and 7. A half
     * turn of the frame maps cell k onto cell 7 − k; cell 1 at (0.25, 0, 0.5, 0.25) goes to (0.5,
     * 0.75, 0.75, 1), which is cell 6.
     */
    static CollageLayout buildLayout8_13() {
        CollageLayout layout = CollageLoader.createFrame("collage8_13.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.250f, 0.250f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.250f, 0f, 0.500f, 0.250f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.500f, 0f, 1f, 0.250f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // Cells 3 and 4 are each 0.5 by 0.5, the largest cells in this layout at area 0.25.
        cell3.bounds.set(0f, 0.250f, 0.500f, 0.750f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.500f, 0.250f, 1f, 0.750f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0f, 0.750f, 0.500f, 1f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        // The bottom band puts its quarter-width cells on the right, the mirror of the top band.
        cell6.bounds.set(0.500f, 0.750f, 0.750f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.750f, 0.750f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Builds four columns, each a quarter of the width, and cuts each into one short cell 0.25
     * tall and one long cell 0.75 tall. The short cell is at the top in columns 0 and 2 (cells 0
     * and 4) and at the bottom in columns 1 and 3 (cells 3 and 7). The cut height therefore
     * alternates 0.25, 0.75, 0.25, 0.75 across the frame. In each column, the even index is above
     * the odd one.
     */
    static CollageLayout buildLayout8_7() {
        CollageLayout layout = CollageLoader.createFrame("collage8_7.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.250f, 0.250f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        // Height 1 − 0.25 = 0.75, so this long cell has three times the area of cell 0.
        cell1.bounds.set(0f, 0.250f, 0.250f, 1f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        // In the second column the long cell comes first, running from 0 to 0.750.
        cell2.bounds.set(0.250f, 0f, 0.500f, 0.750f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.250f, 0.750f, 0.500f, 1f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.500f, 0f, 0.750f, 0.250f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.500f, 0.250f, 0.750f, 1f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0.750f, 0f, 1f, 0.750f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.750f, 0.750f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Builds a grid of four columns by two rows, numbered row by row: cells 0 to 3 across the top
     * half and 4 to 7 across the bottom, each 0.25 wide and 0.5 tall. Cell k has left edge 0.25 ×
     * (k mod 4); for example, cell 6 starts at 0.25 × 2 = 0.5, matching its bounds.
     */
    static CollageLayout buildLayout8_11() {
        CollageLayout layout = CollageLoader.createFrame("collage8_11.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.250f, 0.500f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.250f, 0f, 0.500f, 0.500f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.500f, 0f, 0.750f, 0.500f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.750f, 0f, 1f, 0.500f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        // The second row starts here at top 0.500 and restarts the columns from the left edge.
        cell4.bounds.set(0f, 0.500f, 0.250f, 1f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.250f, 0.500f, 0.500f, 1f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0.500f, 0.500f, 0.750f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.750f, 0.500f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Splits the frame at x = 0.6. The right strip, 0.4 wide, holds cells 1 to 3 stacked in
     * thirds. The left part holds a large cell 0 over its upper half, with a two-by-two block of
     * cells 4 to 7 below, each 0.3 wide and 0.25 tall. Index order does not follow position: cell
     * 0, then the right strip, then the block row by row. Cell 0 has area 0.6 × 0.5 = 0.3, the
     * block adds 4 × 0.075 = 0.3 and the strip 0.4, for a total of 1.
     */
    static CollageLayout buildLayout8_15() {
        CollageLayout layout = CollageLoader.createFrame("collage8_15.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.6f, 0.5f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        // The right strip takes its height edges from the 0.3333 and 0.6666 thirds and its width
        // from the 0.6 split.
        cell1.bounds.set(0.6f, 0f, 1f, 0.3333f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.6f, 0.3333f, 1f, 0.6666f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.6f, 0.6666f, 1f, 1f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        // The block below cell 0 splits its 0.6 width at 0.3 and its 0.5 height at 0.75.
        cell4.bounds.set(0f, 0.5f, 0.3f, 0.75f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.3f, 0.5f, 0.6f, 0.75f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0f, 0.750f, 0.3f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.3f, 0.750f, 0.6f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Splits at x = 0.6, like buildLayout8_15, with cells 5 to 7 in thirds in the 0.4-wide right
     * strip. The left part has two columns, each 0.3 wide, cut at heights 0.2 and 0.6. This gives
     * a short top row (cells 0 and 1, 0.2 tall) and a taller row (cells 2 and 3, 0.4 tall). Below
     * them, a single cell 4 spans the whole 0.6 width for the last 0.4 of height. Areas 0.06 +
     * 0.06 + 0.12 + 0.12 + 0.24 + 0.4 sum to 1.
     */
    static CollageLayout buildLayout8_1() {
        CollageLayout layout = CollageLoader.createFrame("collage8_1.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.3f, 0.200f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3f, 0f, 0.6f, 0.200f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0f, 0.200f, 0.3f, 0.600f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        cell3.bounds.set(0.3f, 0.200f, 0.6f, 0.600f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        // Cell 4 has area 0.6 × 0.4 = 0.24, equal to cells 2 and 3 together at 0.12 each.
        cell4.bounds.set(0f, 0.600f, 0.6f, 1f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        // The right strip has the same bounds as cells 1 to 3 of buildLayout8_15, but is numbered
        // 5 to 7 because it comes after the left part.
        cell5.bounds.set(0.6f, 0f, 1f, 0.3333f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0.6f, 0.3333f, 1f, 0.6666f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.6f, 0.6666f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Splits at x = 0.6666; the right strip, 0.3334 wide, holds cells 4 to 7 in equal quarters of
     * height. The left part has a top row 0.25 tall with cells 0 and 1 split at 0.3333. Below it
     * come a full-width cell 2 from 0.25 to 0.7 and a full-width cell 3 from 0.7 to 1. The left
     * part's horizontal edges are at 0.25 and 0.7 and the strip's at 0.25, 0.5 and 0.75, so only
     * the 0.25 line is shared across the split.
     */
    static CollageLayout buildLayout8_12() {
        CollageLayout layout = CollageLoader.createFrame("collage8_12.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.3333f, 0.250f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0f, 0.6666f, 0.250f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        // Height 0.700 − 0.250 = 0.45, the tallest cell here; its area of about 0.3 is the largest
        // in the layout.
        cell2.bounds.set(0f, 0.250f, 0.6666f, 0.700f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // Height 1 − 0.700 = 0.3, so cell 3 is a little taller than the 0.25 rows.
        cell3.bounds.set(0f, 0.700f, 0.6666f, 1f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        // The right strip starts at index 4, although cell 4 sits at the top right next to cell 1.
        cell4.bounds.set(0.6666f, 0f, 1f, 0.250f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.6666f, 0.250f, 1f, 0.500f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        cell6.bounds.set(0.6666f, 0.500f, 1f, 0.750f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        cell7.bounds.set(0.6666f, 0.750f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }

    /**
     * Covers the top half with two rows of three equal cells (0 to 5, each 0.3333 wide and 0.25
     * tall). The bottom half is split at 0.6666 into a wide cell 6 and a narrow cell 7. Cell 6, at
     * 0.6666 × 0.5 ≈ 0.333, is four times the size of a top cell at about 0.0833.
     */
    static CollageLayout buildLayout8_5() {
        CollageLayout layout = CollageLoader.createFrame("collage8_5.png");
        CollageCell cell0 = new CollageCell();
        cell0.index = 0;
        cell0.bounds.set(0f, 0f, 0.3333f, 0.250f);
        cell0.points.add(new PointF(0, 0));
        cell0.points.add(new PointF(1, 0));
        cell0.points.add(new PointF(1, 1));
        cell0.points.add(new PointF(0, 1));
        layout.getCells().add(cell0);
        CollageCell cell1 = new CollageCell();
        cell1.index = 1;
        cell1.bounds.set(0.3333f, 0f, 0.6666f, 0.250f);
        cell1.points.add(new PointF(0, 0));
        cell1.points.add(new PointF(1, 0));
        cell1.points.add(new PointF(1, 1));
        cell1.points.add(new PointF(0, 1));
        layout.getCells().add(cell1);
        CollageCell cell2 = new CollageCell();
        cell2.index = 2;
        cell2.bounds.set(0.6666f, 0f, 1f, 0.250f);
        cell2.points.add(new PointF(0, 0));
        cell2.points.add(new PointF(1, 0));
        cell2.points.add(new PointF(1, 1));
        cell2.points.add(new PointF(0, 1));
        layout.getCells().add(cell2);
        CollageCell cell3 = new CollageCell();
        cell3.index = 3;
        // The second row reuses the first row's column edges and starts at 0.250, the first row's
        // bottom.
        cell3.bounds.set(0f, 0.250f, 0.3333f, 0.500f);
        cell3.points.add(new PointF(0, 0));
        cell3.points.add(new PointF(1, 0));
        cell3.points.add(new PointF(1, 1));
        cell3.points.add(new PointF(0, 1));
        layout.getCells().add(cell3);
        CollageCell cell4 = new CollageCell();
        cell4.index = 4;
        cell4.bounds.set(0.3333f, 0.250f, 0.6666f, 0.500f);
        cell4.points.add(new PointF(0, 0));
        cell4.points.add(new PointF(1, 0));
        cell4.points.add(new PointF(1, 1));
        cell4.points.add(new PointF(0, 1));
        layout.getCells().add(cell4);
        CollageCell cell5 = new CollageCell();
        cell5.index = 5;
        cell5.bounds.set(0.6666f, 0.250f, 1f, 0.500f);
        cell5.points.add(new PointF(0, 0));
        cell5.points.add(new PointF(1, 0));
        cell5.points.add(new PointF(1, 1));
        cell5.points.add(new PointF(0, 1));
        layout.getCells().add(cell5);
        CollageCell cell6 = new CollageCell();
        cell6.index = 6;
        // Cell 6 spans two column slots and the whole lower half, from 0.500 to 1.
        cell6.bounds.set(0f, 0.500f, 0.6666f, 1f);
        cell6.points.add(new PointF(0, 0));
        cell6.points.add(new PointF(1, 0));
        cell6.points.add(new PointF(1, 1));
        cell6.points.add(new PointF(0, 1));
        layout.getCells().add(cell6);
        CollageCell cell7 = new CollageCell();
        cell7.index = 7;
        // Cell 7 has the same left edge, 0.6666, as cells 2 and 5, so the right column lines up
        // from top to bottom.
        cell7.bounds.set(0.6666f, 0.500f, 1f, 1f);
        cell7.points.add(new PointF(0, 0));
        cell7.points.add(new PointF(1, 0));
        cell7.points.add(new PointF(1, 1));
        cell7.points.add(new PointF(0, 1));
        layout.getCells().add(cell7);
        return layout;
    }
}
