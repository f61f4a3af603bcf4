// Stand-in for Realm Java's io.realm.RealmObject, base class of the stored models. The in-memory store
// (RealmStore) keeps the model instances themselves as its rows; a row that has been deleted is no
// longer valid.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Set by RealmStore when this instance was a stored row and has been deleted. */
    transient volatile boolean realm$deleted;

    /**
     * Like Realm: false once this object has been deleted from the store (or its store deleted);
     * true for stored rows and for objects that were never stored.
     */
    public final boolean isValid() {
        return !realm$deleted;
    }
}
