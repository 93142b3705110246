// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// Base class of model classes. An object is "managed" once it is the stored copy; it stops being
// valid when deleted from the store. Unmanaged objects are always valid.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient boolean standInManaged;
    transient boolean standInDeleted;

    public boolean isValid() {
        return !standInDeleted;
    }

    /** A Realm handle for a managed object, null for an unmanaged one. */
    public Realm getRealm() {
        return standInManaged ? Realm.getDefaultInstance() : null;
    }
}
