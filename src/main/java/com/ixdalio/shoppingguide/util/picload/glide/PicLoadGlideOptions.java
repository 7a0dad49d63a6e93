package com.ixdalio.shoppingguide.util.picload.glide;

/**
 * Options of PicLoader's Glide requests.
 */
public class PicLoadGlideOptions {

    /**
     * Which corners a rounded picture rounds.
     */
    public enum CornerType {
        ALL
    }
}
