package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for a Firebase Realtime Database reference (see FirebaseDatabase). */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, 0);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Arrays.asList(pathString.split("/")));
        return new DatabaseReference(database, childPath);
    }

    /** A String, Boolean or number (whole numbers are kept as Long); null removes the node. */
    public void setValue(Object value) {
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            value = number == Math.rint(number) ? (Object) ((Number) value).longValue() : (Object) number;
        }
        database.write(path, value);
    }

    public void removeValue() {
        database.write(path, null);
    }
}
