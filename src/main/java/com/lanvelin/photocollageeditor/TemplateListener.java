package com.lanvelin.photocollageeditor;

// SKELETON
public class TemplateListener {
    public interface TemplateSelectListener {
        void onTemplateSelected(CollageLayout template, int position);
    }
}
