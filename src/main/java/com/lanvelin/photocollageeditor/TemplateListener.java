package com.lanvelin.photocollageeditor;

/**
 * Callbacks of the template list.
 */
public class TemplateListener {
    public interface TemplateSelectListener {
        void onTemplateSelected(CollageLayout template, int position);
    }
}
