/*
 * Holds a card title and an image resource id for CategoryAdapter; the no-argument constructor
 * leaves them null and 0.
 */
package com.priviro.masterexcel_advance;

public class CategoryItem {
    private String title;
    private int imageResId;

    public CategoryItem() {
    }

    public String getTitle() {
        return title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public CategoryItem(String title, int imageResId) {
        this.title = title;
        this.imageResId = imageResId;
    }
}
