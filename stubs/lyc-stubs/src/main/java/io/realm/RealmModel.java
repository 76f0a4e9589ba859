// Stand-in for Realm Java's RealmModel (io.realm): the marker of a class that Realm stores.
package io.realm;

public interface RealmModel {
}
