// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// The change-set parameter of OrderedRealmCollectionChangeListener (no detail is tracked).
package io.realm;

public interface OrderedCollectionChangeSet {
}
