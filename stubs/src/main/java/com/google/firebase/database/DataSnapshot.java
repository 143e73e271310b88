// Stand-in for Firebase Realtime Database (com.google.firebase.database.DataSnapshot): children come in Firebase's
// key order (integer keys by value first, then the others by string), getValue fills the model's fields through Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
            children.sort(Comparator.comparing((DataSnapshot child) -> intKey(child.key) == null)
                    .thenComparing(child -> intKey(child.key), Comparator.nullsLast(Comparator.naturalOrder()))
                    .thenComparing(child -> child.key));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson writes fields straight by their names and never calls setters; Firebase maps
        // through public fields and getters and setters instead.
        return new Gson().fromJson(value, valueType);
    }

    private static Integer intKey(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
