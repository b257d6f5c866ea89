/*
 * Lists the paper sheet sizes the collage supports, each as a fixed pixel width and height in
 * portrait orientation.
 */
package net.ralritia.scanner.ui.collection;

public enum PaperSize {
    A3(3508, 4961),
    A4(2480, 3508),
    A5(1748, 2480),
    B4(2953, 4169),
    B5(2079, 2953);


    int height;
    private int width;

    /**
     * Width comes first in the constructor, as in A4(2480, 3508).
     */
    PaperSize(int width, int height) {
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }
}
