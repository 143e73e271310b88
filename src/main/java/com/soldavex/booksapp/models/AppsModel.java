/*
 * Plain holder for one listed app: its id, name, link and an already loaded icon Drawable, all set
 * through the constructor.
 */
package com.soldavex.booksapp.models;

import android.graphics.drawable.Drawable;

/**
 * An app of the publisher's WordPress post
 */
public class AppsModel {
    public String id;
    public String name;
    public String book_url;
    public Drawable book_image;

    public AppsModel(String id, String name, String book_url, Drawable book_image) {
        this.id = id;
        this.name = name;
        this.book_url = book_url;
        this.book_image = book_image;
    }
}
