// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// Sort order for RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
