// Stand-in for Realm Java's io.realm.internal.IOException: the unchecked exception that Realm's
// internals throw for a failed file operation.
package io.realm.internal;

public class IOException extends RuntimeException {
}
