// Stand-in for Realm Java's io.realm.RealmModel (the library is not usable here: its native store needs
// Android's own system libraries). Marker interface of the classes that the in-memory store keeps.
package io.realm;

public interface RealmModel {
}
