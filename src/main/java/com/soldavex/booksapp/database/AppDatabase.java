/*
 * Room database with a user table of bookmarks and a files table of lock flags, exposing one DAO
 * for each table. Changing either entity needs a higher version and a migration.
 */
package com.soldavex.booksapp.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.soldavex.booksapp.database.entity.Files;
import com.soldavex.booksapp.database.entity.User;

/**
 * The app's database: bookmarks and locked books
 */
@Database(entities = {User.class, Files.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DaoClass daoClass();

    public abstract FileClass fileClass();
}
