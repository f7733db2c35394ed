/*
 * Holds the two drawable IDs shown side by side in one row.
 */
package com.dorridor.nature.utils;

public class ImageItem {
    int imgLeftSRC;
    int imgRightSRC;

    public ImageItem(int imgLeftSRC, int imgRightSRC) {
        this.imgLeftSRC = imgLeftSRC;
        this.imgRightSRC = imgRightSRC;
    }

}
