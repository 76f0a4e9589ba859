// Stand-in for Realm Java's RealmObject (io.realm): the base class of lyc's stored beans.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
