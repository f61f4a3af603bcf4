// Stand-in for Realm Java's io.realm.RealmResults: the rows a RealmQuery found, as a read-only
// java.util.List. Live like Realm's: when the store has been written to since the last look, the query
// is run again on the next access. Iterators walk a snapshot, so rows may be changed or deleted while
// iterating. Change listeners: see RealmStore.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        evaluate();
    }

    /** Runs the query again (the store's version is read under the same lock as the rows). */
    synchronized void evaluate() {
        Object lock = query.store != null ? query.store : query;
        synchronized (lock) {
            version = query.store != null ? query.store.version : 0;
            rows = query.evaluate();
        }
    }

    private synchronized List<E> rows() {
        if (query.store != null && query.store.version != version) {
            evaluate();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    /** Deletes these rows from the store (inside a transaction); returns whether there were any. */
    public boolean deleteAllFromRealm() {
        if (query.store == null) {
            throw new IllegalStateException("These results are not from a Realm");
        }
        synchronized (query.store) {
            query.store.checkInTransaction();
            List<E> current = rows();
            query.store.delete(current);
            evaluate();
            return !current.isEmpty();
        }
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (query.store == null) {
            throw new IllegalStateException("These results are not from a Realm");
        }
        query.store.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (query.store != null) {
            query.store.removeListener(this, listener);
        }
    }
}
