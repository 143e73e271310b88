/*
 * Plain holder for one book entry, with public fields plus getters for the id, name and tag.
 */
package com.soldavex.booksapp.models;

/**
 * A row of the book list
 */
public class BookModel {
    public String book_id;
    public String book_name;
    public String tag;
    public String download_url;
    public String url;

    /**
     * Sets every field, including the download_url that the shorter constructor leaves out.
     */
    public BookModel(String book_id, String book_name, String tag, String download_url, String url) {
        this.book_id = book_id;
        this.book_name = book_name;
        this.tag = tag;
        this.download_url = download_url;
        this.url = url;
    }

    /**
     * Leaves download_url null, so code reading that field must handle entries built this way.
     */
    public BookModel(String book_id, String book_name, String tag, String url) {
        this.book_id = book_id;
        this.book_name = book_name;
        this.tag = tag;
        this.url = url;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getTag() {
        return tag;
    }
}
