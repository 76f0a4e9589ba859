// Stand-in for Realm Java's RealmObjectProxy (io.realm.internal): the interface of the classes that
// Realm's code generator makes for managed objects. The in-memory Realm of this stand-in makes
// none, so the beans' "this instanceof RealmObjectProxy" check is always false.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
