/*
 * Holds the string keys that activities use to pass intent extras and store preferences, the base
 * addresses of the web services, mutable flags describing the current download, and a lazily built
 * Room database. The sender and the receiver of an extra must use the same constant, so changing a
 * value here changes what both sides see. All static state lives only as long as the process.
 */
package com.soldavex.booksapp.global;

import android.content.Context;

import androidx.room.Room;

import com.soldavex.booksapp.database.AppDatabase;

/**
 * Keys, flags and settings shared among activities
 */
public class GlobalVariable {
    //Base addresses of the web services
    public static String DOWNLOAD_BASE_URL = System.getProperty("books.download.url", "https://drive.google.com/");
    /**
     * Like the download address above, each base address can be overridden by a JVM system
     * property of the given name, and the default after it is used when none is set. Being
     * non-final, they can also be reassigned at run time.
     */
    public static String WORDPRESS_BASE_URL = System.getProperty("books.wordpress.url", "https://books-app.example/");
    public static String TIMINGS_BASE_URL = System.getProperty("books.timings.url", "https://api.aladhan.com/v1/");

    //Intent keys of the reader
    public static final String BOOK_ID_ = "BOOK_ID_";
    public static final String BOOK_NAME_ = "BOOK_NAME_";
    public static final String BOOK_TAG_ = "BOOK_TAG_";
    public static final String BOOK_URL_ = "BOOK_URL_";
    public static final String TOOLBAR_TITLE_ = "TOOLBAR_TITLE_";
    public static final String BOOK_PAGE_ = "BOOK_PAGE_";

    //Last read preference keys
    public static final String BOOK_ID_Prefs = "BOOK_ID_Prefs";
    public static final String BOOK_NAME_Prefs = "BOOK_NAME_Prefs";
    public static final String BOOK_TAG_Prefs = "BOOK_TAG_Prefs";
    public static final String BOOK_URL_Prefs = "BOOK_URL_Prefs";
    public static final String Toolbar_Title_Prefs = "Toolbar_Title_Prefs";
    public static final String BOOK_PAGE_Prefs = "BOOK_PAGE_Prefs";

    //Current download
    public static String BOOK_TAG = "";
    /**
     * Together with BOOK_TAG above, these hold the book being downloaded; they are process-wide
     * and return to these initial values when the process restarts.
     */
    public static String BOOK_URL = "";
    public static String BOOK_NAME = "";
    public static String downloadFileID = "-1";
    public static boolean isIntentServiceRunning = false;
    public static boolean isLastRead = false;

    //Rows of the book list that open the store
    public static final String MORE_ISLAMIC_APPS = "আরও ইসলামিক অ্যাপস";
    public static final String MORE_ISLAMIC_APPS2 = "আরও ইসলামিক বই";
    public static final String TAFSIR_IBN_KATHIR_SURA = "তাফসীর ইবনে কাসীর";
    public static final String EMPTY_URL = "";

    public static final String ARTICLE_NOTIFICATION_PREFS = "ARTICLE_NOTIFICATION_PREFS";

    //Notification intent keys
    public static final String title = "title";
    /**
     * These values equal the field names of FirebaseNotificationModel and are read back by
     * NotificationDetailsActivity.
     */
    public static final String body = "body";
    public static final String feature_image = "feature_image";
    public static final String external_link = "external_link";

    //Article intent keys
    public static final String TITLE = "TITLE";
    public static final String DESCRIPTION = "DESCRIPTION";
    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String IMAGE_URL = "IMAGE_URL";
    public static final String EXTERNAL_LINKS = "EXTERNAL_LINKS";

    public static final String topicName = "topicName";

    //App details intent keys
    public static final String appName = "appName";
    public static final String appIcon = "appIcon";
    public static final String appUrl = "appUrl";
    public static final String shortDesc = "shortDesc";
    public static final String detailedDesc = "detailedDesc";
    public static final String img1 = "img1";
    public static final String img2 = "img2";
    public static final String img3 = "img3";
    public static final String img4 = "img4";
    public static final String img5 = "img5";
    public static final String img6 = "img6";
    public static final String img7 = "img7";
    public static final String img8 = "img8";

    //WordPress post that lists the publisher's apps
    public static final int postID = 1;

    /**
     * The cached instance and the application context it was built with; getDatabase always
     * changes both together.
     */
    private static AppDatabase database;
    private static Context databaseContext;

    /**
     * The app's database, built once for the application
     */
    public static AppDatabase getDatabase(Context context) {
        // Builds on the first call, then reuses the instance while callers pass contexts of the
        // same application. An activity and a service of one app share it because both resolve to
        // one application context. A different application context causes a fresh build that
        // replaces the cached one.
        if (database == null || databaseContext != context.getApplicationContext()) {
            databaseContext = context.getApplicationContext();
            // Opens the database file named books_database. allowMainThreadQueries stops Room from
            // rejecting queries made on the UI thread, so activities may query directly.
            database = Room.databaseBuilder(databaseContext, AppDatabase.class, "books_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }
}
