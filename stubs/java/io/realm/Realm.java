// Stand-in for Realm Java's io.realm.Realm (the library is not usable here: its native store needs
// Android's own system libraries). An in-memory object store kept for the life of the process, one
// store per configuration name (RealmStore). Like Realm: init(Context) must come first (it also sets a
// default configuration "default.realm" when none is set); getDefaultInstance() throws before that;
// opening an existing store with another encryption key throws; writes must run inside
// executeTransaction. Unlike Realm: close() only ends this handle (the data and the results and objects
// read through it stay usable); a transaction that throws is not rolled back; deleteRealm drops the
// store even while handles are open.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, RealmStore> stores = new HashMap<>();

    final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context appContext = context.getApplicationContext();
            applicationContext = appContext != null ? appContext : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        RealmStore store = stores.get(defaultConfiguration.name);
        if (store == null) {
            store = new RealmStore(defaultConfiguration.encryptionKey);
            stores.put(defaultConfiguration.name, store);
        } else if (!Arrays.equals(store.encryptionKey, defaultConfiguration.encryptionKey)) {
            throw new IllegalStateException("Wrong encryption key for Realm '" + defaultConfiguration.name + "'");
        }
        return new Realm(store);
    }

    /** The store of the default configuration if it has been opened, else null (used by RealmList). */
    static synchronized RealmStore defaultStore() {
        return defaultConfiguration == null ? null : stores.get(defaultConfiguration.name);
    }

    /**
     * Drops the store of this configuration: its objects become invalid and its listeners stop. The next
     * getDefaultInstance() for it starts empty.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (Realm.class) {
            store = stores.remove(configuration.name);
        }
        if (store != null) {
            store.drop();
        }
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, null);
    }

    /**
     * Runs the transaction holding the store's lock (so transactions of all threads run one at a time),
     * then commits: unmanaged objects that were set on stored objects are stored too, and the change
     * listeners are told (on their own loopers). A nested call on the same thread throws, as in Realm.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        synchronized (store) {
            if (store.writer == Thread.currentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            store.writer = Thread.currentThread();
            try {
                transaction.execute(this);
                store.commit();
            } finally {
                store.writer = null;
            }
        }
        store.notifyListeners();
    }

    /** Stores a copy of the object graph, updating rows with the same primary key; returns the stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (store) {
            store.checkInTransaction();
            return (E) store.upsert(object, new IdentityHashMap<>());
        }
    }

    public void insertOrUpdate(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        synchronized (store) {
            store.checkInTransaction();
            store.upsert(object, new IdentityHashMap<>());
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        synchronized (store) {
            store.checkInTransaction();
            Map<Object, Object> seen = new IdentityHashMap<>();
            for (RealmModel object : objects) {
                if (object == null) {
                    throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
                }
                store.upsert(object, seen);
            }
        }
    }

    /** Deletes every stored object (inside a transaction); they become invalid. */
    public void deleteAll() {
        synchronized (store) {
            store.checkInTransaction();
            store.delete(store.allRows());
        }
    }

    /** A detached deep copy (linked objects and lists copied too); changing it does not touch the store. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        synchronized (store) {
            return (E) RealmStore.deepCopy(realmObject, new IdentityHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        ArrayList<E> copies = new ArrayList<>();
        synchronized (store) {
            Map<Object, Object> seen = new IdentityHashMap<>();
            for (E object : realmObjects) {
                copies.add((E) RealmStore.deepCopy(object, seen));
            }
        }
        return copies;
    }

    /** Ends this handle only: the store and everything read through this handle stay usable. */
    @Override
    public void close() {
    }

    /**
     * In Realm this removes the listeners added to the Realm itself (Realm.addChangeListener), not those
     * on results or lists. This stand-in has no Realm-level listeners, so there is nothing to remove.
     */
    public void removeAllChangeListeners() {
    }
}
