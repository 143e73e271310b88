package com.soldavex.booksapp.models.firebase;

/**
 * A notification of notifications/bangla in the database
 */
public class FirebaseNotificationModel {
    public String title, body, feature_image, external_link;

    public FirebaseNotificationModel() {
    }
}
