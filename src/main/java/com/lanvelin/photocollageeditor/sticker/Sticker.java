package com.lanvelin.photocollageeditor.sticker;

// SKELETON
public abstract class Sticker {
}
