/*
 * Room row holding one lock flag per id; Room fills the public fields directly.
 */
package com.soldavex.booksapp.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Whether a book is locked
 */
@Entity(tableName = "files")
public class Files {
    @PrimaryKey
    public int id;
    public boolean locked;

    public boolean isLocked() {
        return locked;
    }
}
