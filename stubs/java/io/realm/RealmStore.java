// Part of the stand-in for Realm Java (io.realm): the in-memory store behind one Realm configuration.
// It is not a class of Realm itself.
//
// Rows: the store keeps model instances themselves (the "managed" objects, per class in insertion order).
// Queries return these instances, so a change made to one (inside or outside a transaction) is what
// every later query sees. copyToRealmOrUpdate/insertOrUpdate copy an unmanaged object graph into the
// store: a row with the same @PrimaryKey value is updated in place (its lists too), otherwise a new
// instance is made; linked objects and RealmList elements are stored the same way (objects without a
// primary key become new rows). Fields are the models' Java fields, read by reflection; static and
// transient fields are not stored.
//
// Threads: every read and write synchronizes on the store; a transaction holds the lock from start to
// commit. Change listeners are kept (strongly) until removed or the store is dropped, and are posted,
// after every committed transaction, to the looper of the thread that added them; there the results are
// evaluated again and the listener is called (one call for several commits that came before it ran).
// Unlike Realm, they are called after every commit, changed or not.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {

    final byte[] encryptionKey;
    /** The thread inside executeTransaction, or null. */
    Thread writer;
    /** Bumped on every write and commit; RealmResults evaluate again when it has moved. */
    volatile long version;

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, Object>> primaryKeyIndex = new HashMap<>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<Registration> registrations = new ArrayList<>();
    private boolean dropped;

    RealmStore(byte[] encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    // ---- reflection over the models' fields

    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || fields.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static final Map<Class<?>, List<Field>> LINK_FIELDS = new ConcurrentHashMap<>();

    /** The fields that can hold stored objects: links and lists. */
    private static List<Field> linkFields(Class<?> clazz) {
        List<Field> links = LINK_FIELDS.get(clazz);
        if (links == null) {
            links = new ArrayList<>();
            for (Field field : fields(clazz).values()) {
                Class<?> type = field.getType();
                if (RealmModel.class.isAssignableFrom(type) || List.class.isAssignableFrom(type) || type == Object.class) {
                    links.add(field);
                }
            }
            LINK_FIELDS.put(clazz, links);
        }
        return links;
    }

    static Field field(Class<?> clazz, String name) {
        return fields(clazz).get(name);
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName() + ": it needs a no-argument constructor", e);
        }
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    static boolean isDeleted(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$deleted;
    }

    // ---- reads

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized List<Object> allRows() {
        List<Object> all = new ArrayList<>();
        for (List<Object> rows : tables.values()) {
            all.addAll(rows);
        }
        return all;
    }

    /** A detached copy of an object graph: new instances, new RealmLists, copied dates. */
    static Object deepCopy(Object object, Map<Object, Object> seen) {
        if (object == null) {
            return null;
        }
        Object copy = seen.get(object);
        if (copy != null) {
            return copy;
        }
        copy = newInstance(object.getClass());
        seen.put(object, copy);
        for (Field field : fields(object.getClass()).values()) {
            set(field, copy, deepCopyValue(get(field, object), seen));
        }
        return copy;
    }

    private static Object deepCopyValue(Object value, Map<Object, Object> seen) {
        if (value instanceof RealmModel) {
            return deepCopy(value, seen);
        }
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (List<?>) value) {
                list.add(deepCopyValue(element, seen));
            }
            return list;
        }
        return copyValue(value);
    }

    // ---- writes

    void checkInTransaction() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private Object findByPrimaryKey(Class<?> clazz, Field primaryKey, Object key) {
        Map<Object, Object> index = primaryKeyIndex.get(clazz);
        Object row = index == null ? null : index.get(key);
        if (row != null && managed.contains(row) && key.equals(get(primaryKey, row))) {
            return row;
        }
        return null;
    }

    private void index(Class<?> clazz, Field primaryKey, Object row) {
        if (primaryKey != null) {
            Object key = get(primaryKey, row);
            if (key != null) {
                primaryKeyIndex.computeIfAbsent(clazz, c -> new HashMap<>()).put(key, row);
            }
        }
    }

    /**
     * Stores the object graph and returns the stored instance for object. A stored object passed in is
     * kept as it is; the objects it links to are stored too.
     */
    synchronized Object upsert(Object object, Map<Object, Object> seen) {
        Object target = seen.get(object);
        if (target != null) {
            return target;
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKey(clazz);
        if (managed.contains(object)) {
            target = object;
        } else {
            Object key = primaryKey == null ? null : get(primaryKey, object);
            target = key == null ? null : findByPrimaryKey(clazz, primaryKey, key);
            if (target == null) {
                target = newInstance(clazz);
                tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(target);
                managed.add(target);
            }
        }
        seen.put(object, target);
        for (Field field : fields(clazz).values()) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                set(field, target, upsert(value, seen));
            } else if (value instanceof List) {
                List<Object> elements = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    elements.add(element instanceof RealmModel ? upsert(element, seen) : copyValue(element));
                }
                Object current = target == object ? value : get(field, target);
                if (current instanceof List) {
                    replaceElements((List<Object>) current, elements);
                } else {
                    RealmList<Object> list = new RealmList<>();
                    list.addAll(elements);
                    set(field, target, list);
                }
            } else if (target != object) {
                set(field, target, copyValue(value));
            }
        }
        index(clazz, primaryKey, target);
        version++;
        return target;
    }

    private static void replaceElements(List<Object> list, List<Object> elements) {
        boolean same = list.size() == elements.size();
        for (int i = 0; same && i < elements.size(); i++) {
            same = list.get(i) == elements.get(i);
        }
        if (!same) {
            list.clear();
            list.addAll(elements);
        }
    }

    synchronized void delete(List<?> objects) {
        checkInTransaction();
        Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            if (managed.remove(object)) {
                deleted.add(object);
                if (object instanceof RealmObject) {
                    ((RealmObject) object).realm$deleted = true;
                }
            }
        }
        if (deleted.isEmpty()) {
            return;
        }
        for (List<Object> rows : tables.values()) {
            rows.removeIf(deleted::contains);
        }
        relink(false, null);
        version++;
    }

    /**
     * Walks the links and lists of every stored object: links to deleted objects are cleared and those
     * elements removed (as Realm does); with store set, unmanaged objects that were set on stored objects
     * are stored (as Realm does when such an object is assigned).
     */
    private void relink(boolean store, Map<Object, Object> seen) {
        for (Object row : allRows()) {
            if (!managed.contains(row)) {
                continue;
            }
            for (Field field : linkFields(row.getClass())) {
                Object value = get(field, row);
                if (value instanceof RealmModel && !managed.contains(value)) {
                    if (isDeleted(value)) {
                        set(field, row, null);
                    } else if (store) {
                        set(field, row, upsert(value, seen));
                    }
                } else if (value instanceof List) {
                    List<Object> list = (List<Object>) value;
                    boolean changed = false;
                    List<Object> elements = new ArrayList<>();
                    for (Object element : list) {
                        if (element instanceof RealmModel && !managed.contains(element)) {
                            if (isDeleted(element)) {
                                changed = true;
                                continue;
                            } else if (store) {
                                element = upsert(element, seen);
                                changed = true;
                            }
                        }
                        elements.add(element);
                    }
                    if (changed) {
                        replaceElements(list, elements);
                    }
                }
            }
        }
    }

    /** End of a transaction: store what was set on stored objects, rebuild the key index. */
    synchronized void commit() {
        relink(true, new IdentityHashMap<>());
        primaryKeyIndex.clear();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            Field primaryKey = primaryKey(table.getKey());
            for (Object row : table.getValue()) {
                index(table.getKey(), primaryKey, row);
            }
        }
        version++;
    }

    /** deleteRealm: every row becomes invalid, listeners stop. */
    synchronized void drop() {
        for (Object row : managed) {
            if (row instanceof RealmObject) {
                ((RealmObject) row).realm$deleted = true;
            }
        }
        managed.clear();
        tables.clear();
        primaryKeyIndex.clear();
        registrations.clear();
        dropped = true;
        version++;
    }

    // ---- change listeners

    synchronized void addListener(Object collection, RealmChangeListener<?> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        registrations.add(new Registration(new Handler(looper), collection, listener));
    }

    synchronized void removeListener(Object collection, RealmChangeListener<?> listener) {
        registrations.removeIf(registration -> registration.collection == collection && registration.listener == listener);
    }

    void notifyListeners() {
        List<Registration> current;
        synchronized (this) {
            current = new ArrayList<>(registrations);
        }
        for (Registration registration : current) {
            registration.post();
        }
    }

    private final class Registration implements Runnable {
        private final Handler handler;
        private final Object collection;
        private final RealmChangeListener<Object> listener;
        private boolean pending;

        @SuppressWarnings("unchecked")
        Registration(Handler handler, Object collection, RealmChangeListener<?> listener) {
            this.handler = handler;
            this.collection = collection;
            this.listener = (RealmChangeListener<Object>) listener;
        }

        void post() {
            synchronized (this) {
                if (pending) {
                    return;
                }
                pending = true;
            }
            handler.post(this);
        }

        @Override
        public void run() {
            synchronized (this) {
                pending = false;
            }
            synchronized (RealmStore.this) {
                if (dropped || !registrations.contains(this)) {
                    return;
                }
            }
            if (collection instanceof RealmResults) {
                ((RealmResults<?>) collection).evaluate();
            }
            listener.onChange(collection);
        }
    }
}
