package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database (the game's server, plain but working): one
 * in-memory tree per process. Nodes are maps that are copied on write, leaves are String, Long,
 * Double or Boolean. Listeners get the current data at once and again after each change of the
 * data they watch; every callback is posted to the main thread.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /** One attached listener and the data it was last given. */
    private static final class Registration {
        final Query query;
        final Object listener;
        Object last;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    void addValueListener(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener);
        registration.last = read(query);
        if (!once) {
            registrations.add(registration);
        }
        DataSnapshot snapshot = new DataSnapshot(query.key(), registration.last);
        post(registration, once, () -> listener.onDataChange(snapshot));
    }

    void addChildListener(Query query, ChildEventListener listener) {
        Registration registration = new Registration(query, listener);
        registration.last = read(query);
        registrations.add(registration);
        deliverChildren(registration, null, registration.last);
    }

    void removeListener(Query query, Object listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.path.equals(query.path));
    }

    void write(List<String> path, Object value) {
        root = with(root, path, 0, value);
        for (Registration registration : new ArrayList<>(registrations)) {
            if (!related(registration.query.path, path)) {
                continue;
            }
            Object now = read(registration.query);
            Object before = registration.last;
            if (now == null ? before == null : now.equals(before)) {
                continue;
            }
            registration.last = now;
            if (registration.listener instanceof ValueEventListener) {
                DataSnapshot snapshot = new DataSnapshot(registration.query.key(), now);
                post(registration, false, () -> ((ValueEventListener) registration.listener).onDataChange(snapshot));
            } else {
                // onChildMoved is never called here, whereas Firebase reports a child whose
                // position in an ordered query changes.
                deliverChildren(registration, before, now);
            }
        }
    }

    /** Added, changed and removed children between two values of a watched node. */
    private void deliverChildren(Registration registration, Object before, Object now) {
        ChildEventListener listener = (ChildEventListener) registration.listener;
        Map<String, Object> old = children(before);
        Map<String, Object> current = children(now);
        String previous = null;
        for (Map.Entry<String, Object> entry : current.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
            String previousKey = previous;
            if (!old.containsKey(entry.getKey())) {
                post(registration, false, () -> listener.onChildAdded(snapshot, previousKey));
            } else if (!old.get(entry.getKey()).equals(entry.getValue())) {
                post(registration, false, () -> listener.onChildChanged(snapshot, previousKey));
            }
            previous = entry.getKey();
        }
        for (Map.Entry<String, Object> entry : old.entrySet()) {
            if (!current.containsKey(entry.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                post(registration, false, () -> listener.onChildRemoved(snapshot));
            }
        }
    }

    /** Posts a callback, dropped if the listener is removed before it runs. */
    private void post(Registration registration, boolean once, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (once || registrations.contains(registration)) {
                callback.run();
            }
        });
    }

    /** The query's data: the node, its children sorted and cut when the query asks for it. */
    private Object read(Query query) {
        Object node = get(root, query.path);
        if (!(node instanceof Map) || (query.orderBy == null && query.limit <= 0)) {
            return node;
        }
        // Children keep plain string key order here (TreeMap, and the key tiebreak below), unlike
        // Firebase, which puts keys that parse as 32-bit integers first in numeric order; "10"
        // therefore sorts before "9" in this stub.
        List<Map.Entry<String, Object>> entries = new ArrayList<>(children(node).entrySet());
        if (query.orderBy != null) {
            entries.sort(Comparator.comparing((Map.Entry<String, Object> e) -> get(e.getValue(), List.of(query.orderBy)), FirebaseDatabase::compareValues)
                    .thenComparing(Map.Entry::getKey));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entries) {
            if (query.limit > 0 && result.size() == query.limit) {
                break;
            }
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /** Missing values first, then booleans, numbers ascending, strings, and nodes. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            node = children(node).get(key);
        }
        return node;
    }

    /** A copy of node with value at path; emptied nodes disappear, as in the real database. */
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>(children(node));
        Object child = with(map.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }
}
