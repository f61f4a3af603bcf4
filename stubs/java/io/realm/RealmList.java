// Stand-in for Realm Java's io.realm.RealmList: the list type of the models' to-many fields, here a plain
// java.util.ArrayList. A stored object's list is kept in place when the object is updated
// (RealmStore.upsert), so a list read from a stored object follows later saves. where() queries the
// current elements; addChangeListener registers with the default configuration's store and is called
// after each committed transaction (see RealmStore), until removeChangeListener.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    public RealmQuery<E> where() {
        Class<?> clazz = isEmpty() || get(0) == null ? null : get(0).getClass();
        return new RealmQuery<>(Realm.defaultStore(), clazz, this);
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        RealmStore store = Realm.defaultStore();
        if (store == null) {
            throw new IllegalStateException("No Realm is open to deliver changes of this list");
        }
        store.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        RealmStore store = Realm.defaultStore();
        if (store != null) {
            store.removeListener(this, listener);
        }
    }
}
