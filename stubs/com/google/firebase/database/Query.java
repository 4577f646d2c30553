package com.google.firebase.database;

import java.util.List;

/** Stand-in for a Firebase Realtime Database query (see FirebaseDatabase): a path, optionally ordered by a child and cut to its first children. */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final String orderBy;
    final int limit;

    Query(FirebaseDatabase database, List<String> path, String orderBy, int limit) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, limit);
    }

    /**
     * A limit of zero or less means no limit in this stub, while Firebase's limitToFirst throws
     * for a limit that is not positive.
     */
    public Query limitToFirst(int limit) {
        return new Query(database, path, orderBy, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(this, listener);
    }
}
