// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// Called after a commit that changed the observed class.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {

    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
