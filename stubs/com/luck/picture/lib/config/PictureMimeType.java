/*
 * A small stand-in for PictureMimeType of PictureSelector 2.x, which can't be had here: the kind
 * of media to pick (this app picks images only).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
