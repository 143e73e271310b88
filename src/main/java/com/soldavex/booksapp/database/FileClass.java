/*
 * Read-only queries on the files table; getFileById returns null when no row has that id.
 */
package com.soldavex.booksapp.database;

import androidx.room.Dao;
import androidx.room.Query;

import com.soldavex.booksapp.database.entity.Files;

import java.util.List;

/**
 * Locked books
 */
@Dao
public interface FileClass {
    @Query("SELECT * FROM files")
    List<Files> getFiles();

    @Query("SELECT * FROM files WHERE id = :id")
    Files getFileById(int id);
}
