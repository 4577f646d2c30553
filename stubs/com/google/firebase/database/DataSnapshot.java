package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for a Firebase Realtime Database snapshot (see FirebaseDatabase): a key and its data at the time of the event. */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** A String, Long, Double, Boolean, a Map for a node, or null when there is no data. */
    public Object getValue() {
        return value;
    }

    /** Fills the public fields of a new valueType by name; other properties are ignored. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getFields()) {
                Object fieldValue = FirebaseDatabase.children(value).get(field.getName());
                if (fieldValue == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.getType() == long.class || field.getType() == Long.class) {
                    fieldValue = ((Number) fieldValue).longValue();
                } else if (field.getType() == int.class || field.getType() == Integer.class) {
                    fieldValue = ((Number) fieldValue).intValue();
                }
                field.set(object, fieldValue);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot convert to " + valueType.getName(), e);
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> entry : FirebaseDatabase.children(value).entrySet()) {
            children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
        }
        return children;
    }

    public DataSnapshot child(String path) {
        List<String> keys = List.of(path.split("/"));
        return new DataSnapshot(keys.get(keys.size() - 1), FirebaseDatabase.get(value, keys));
    }
}
