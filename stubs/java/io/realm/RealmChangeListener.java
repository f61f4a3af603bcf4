// Stand-in for Realm Java's io.realm.RealmChangeListener: called on the registering thread's looper after
// a write transaction has been committed (see RealmStore).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
