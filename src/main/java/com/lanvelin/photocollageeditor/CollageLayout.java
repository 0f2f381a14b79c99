/*
 * Holds one collage template: the frame image name, fixed at construction, a mutable list of its
 * cells, and a selected flag that callers toggle.
 */
package com.lanvelin.photocollageeditor;

import java.util.ArrayList;

/**
 * A collage template: its frame image name and its cells.
 */
public class CollageLayout {
    private final String imageName;
    private final ArrayList<CollageCell> cells = new ArrayList<>();
    private boolean selected;

    public CollageLayout(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }

    public ArrayList<CollageCell> getCells() {
        // Returns the live list, not a copy, so changes made through it change this layout.
        return cells;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
