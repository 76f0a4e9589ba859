// Stand-in for Realm Java (io.realm.Realm). The served io.realm:realm-android-library holds Java
// classes, but they run on Realm's native core, built for Android's ABIs only, which does not load
// in the JVM that Robolectric runs on. This is an in-memory store per configuration name, for the lifetime of the Application given to init. Objects are stored as
// deep copies, one list per class; an object whose class declares a field "id" (the primary key of
// lyc's stored beans) replaces the stored one with the same id. Linked objects are kept inside
// their parent and, as rows of their own class, in that class's table too. Writes need a
// transaction; cancelTransaction undoes it.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    private static Object application;
    private static final Map<String, Map<Class<?>, List<RealmModel>>> STORES = new HashMap<>();

    private final Map<Class<?>, List<RealmModel>> store;
    private Map<Class<?>, List<RealmModel>> before;

    private Realm(Map<Class<?>, List<RealmModel>> store) {
        this.store = store;
    }

    /** A new Application starts with empty stores. */
    public static synchronized void init(Context context) {
        Object app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != application) STORES.clear();
        application = app;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Map<Class<?>, List<RealmModel>> store = STORES.get(configuration.name);
        if (store == null) {
            store = new LinkedHashMap<>();
            STORES.put(configuration.name, store);
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        if (before != null) throw new IllegalStateException("The Realm is already in a write transaction");
        before = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> e : store.entrySet()) {
            before.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        before = null;
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.clear();
        store.putAll(before);
        before = null;
    }

    private void checkInTransaction() {
        if (before == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        E copy = deepCopy(object);
        store(copy);
        return copy;
    }

    /** Stores a row, and each object it links to as a row of that object's class, as Realm does. */
    private void store(RealmModel copy) {
        for (Class<?> c = copy.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                if (read(f, copy) instanceof RealmModel) store((RealmModel) read(f, copy));
            }
        }
        List<RealmModel> rows = table(copy.getClass());
        Field key = primaryKey(copy.getClass());
        if (key != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (Objects.equals(read(key, rows.get(i)), read(key, copy))) {
                    rows.set(i, copy);
                    return;
                }
            }
        }
        rows.add(copy);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(copyToRealmOrUpdate(object));
        return managed;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>((List<E>) (List<?>) table(clazz));
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        table(clazz).clear();
    }

    /** An unmanaged copy, which later writes to the store do not change. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return deepCopy(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) copies.add(deepCopy(object));
        return copies;
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> rows = store.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            store.put(clazz, rows);
        }
        return rows;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("id");
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E deepCopy(E object) {
        if (object == null) return null;
        try {
            Constructor<?> ctor = object.getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            E copy = (E) ctor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    f.set(copy, copyValue(f.get(object)));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    private static Object copyValue(Object value) {
        if (value instanceof RealmModel) return deepCopy(value);
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copyValue(item));
            return list;
        }
        return value;
    }
}
