// Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseReference): a listener gets the
// snapshot of this path on the main looper, read from the file named by the system property "firebase.database",
// unless it has been removed before then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class DatabaseReference {

    private static final Set<ValueEventListener> LISTENERS = Collections.newSetFromMap(new WeakHashMap<>());

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // The whole string stays one key here, whereas Firebase splits a slash-separated path into
        // segments.
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = pathString;
        return new DatabaseReference(childPath);
    }

    /**
     * Ignored in this stub, while Firebase keeps this location synced in its local cache.
     */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Fires once here, not again on each later change as in Firebase.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LISTENERS.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!LISTENERS.contains(listener)) {
                return;
            }
            JsonElement value;
            try {
                value = read();
            } catch (IOException e) {
                listener.onCancelled(new DatabaseError(e.getMessage()));
                return;
            }
            listener.onDataChange(new DataSnapshot(path.length == 0 ? null : path[path.length - 1], value));
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }

    private JsonElement read() throws IOException {
        String file = System.getProperty("firebase.database");
        if (file == null) {
            return JsonNull.INSTANCE;
        }
        JsonElement value;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            value = new JsonParser().parse(reader);
        }
        for (String key : path) {
            value = value.isJsonObject() && value.getAsJsonObject().has(key) ? value.getAsJsonObject().get(key) : JsonNull.INSTANCE;
        }
        return value;
    }
}
