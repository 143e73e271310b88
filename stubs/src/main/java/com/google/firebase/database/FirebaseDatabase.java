// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase): the data is read from the
// JSON file named by the system property "firebase.database" (an empty database when it is unset).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
