/*
 * Room queries on the bookmark table: list, existence check, insert and delete.
 */
package com.soldavex.booksapp.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.soldavex.booksapp.database.entity.User;

import java.util.List;

/**
 * Bookmarked books
 */
@Dao
public interface DaoClass {
    @Query("SELECT * FROM user")
    List<User> getUsers();

    /**
     * EXISTS yields 1 or 0, which Room returns as true or false.
     */
    @Query("SELECT EXISTS(SELECT * FROM user WHERE bookID = :bookID)")
    boolean getUserById(int bookID);

    /**
     * REPLACE makes inserting an id that is already present overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(User user);

    /**
     * Room matches the row by its bookID primary key.
     */
    @Delete
    void deleteUser(User user);
}
