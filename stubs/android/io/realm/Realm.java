// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// A handle on the one default store (see RealmStore). Transactions are per thread, so handles
// of the same thread share them, as Realm's cached per-thread instances do.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {

    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-stand-in-async");
        t.setDaemon(true);
        return t;
    });

    Realm() {
    }

    /** Nothing to set up for the in-memory store. */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        // A handle is returned even if init was never called, where Realm throws an
        // IllegalStateException for lack of a default configuration.
        return new Realm();
    }

    public void beginTransaction() {
        RealmStore.begin();
    }

    public void commitTransaction() {
        RealmStore.commit();
    }

    /** Handles hold no resources. */
    @Override
    public void close() {
    }

    public void deleteAll() {
        RealmStore.deleteAll();
    }

    public void insertOrUpdate(RealmModel object) {
        RealmStore.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        for (RealmModel object : new ArrayList<>(objects)) {
            RealmStore.insertOrUpdate(object);
        }
    }

    /**
     * Runs the transaction on a background thread; on an exception the changes are rolled back
     * and the exception is printed.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        ASYNC.execute(() -> {
            Realm bgRealm = new Realm();
            bgRealm.beginTransaction();
            Map<Class<?>, List<Object>> before = RealmStore.snapshot();
            try {
                transaction.execute(bgRealm);
            } catch (Throwable e) {
                RealmStore.cancel(before);
                e.printStackTrace();
                return;
            }
            bgRealm.commitTransaction();
        });
    }

    /** An unmanaged copy of the object's stored fields. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return RealmStore.copyOf(realmObject);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, null);
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
