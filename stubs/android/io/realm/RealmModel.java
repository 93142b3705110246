// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// Marker interface for storable model classes.
package io.realm;

public interface RealmModel {
}
