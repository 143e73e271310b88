package com.soldavex.booksapp.models.firebase;

/**
 * An article of lecture/english in the database
 */
public class ArticleModel {
    public String title, description, imageUrls, videoUrls, links;

    public ArticleModel() {
    }
}
