/*
 * Room row for a bookmark. bookID is the primary key, so each book has at most one row, holding
 * its name, tag and url.
 */
package com.soldavex.booksapp.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A bookmarked book
 */
@Entity(tableName = "user")
public class User {
    @PrimaryKey
    public int bookID;
    public String name;
    public String tag;
    public String url;

    public User(int bookID, String name, String tag, String url) {
        this.bookID = bookID;
        this.name = name;
        this.tag = tag;
        this.url = url;
    }
}
