/*
 * Holds one topic title; the no-argument constructor leaves it null.
 */
package com.priviro.masterexcel_advance;

public class TopicItem {
    private String title;

    public TopicItem() {
    }

    public String getTitle() {
        return title;
    }

    public TopicItem(String title) {
        this.title = title;
    }
}
