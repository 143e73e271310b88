package com.soldavex.booksapp.global;

/**
 * Shared flags among activities
 */
public class ConnectionClass {
    public static Boolean premium = false;
    public static  Boolean locked = false;
}
