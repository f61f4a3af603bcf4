// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of the generated proxy
// classes of managed objects. The in-memory store keeps plain model instances and makes no proxies, so
// no class implements it; the models only test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
