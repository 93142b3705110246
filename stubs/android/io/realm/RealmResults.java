// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// Live query results: re-evaluated when the store has changed (as seen by the calling thread,
// see RealmStore). Change listeners run after a commit that changed this class.
package io.realm;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    /**
     * Every listener gets this one change set, which carries none of the inserted, deleted or
     * changed index ranges that Realm reports.
     */
    private static final OrderedCollectionChangeSet CHANGE_SET = new OrderedCollectionChangeSet() {
    };

    private final Class<E> clazz;
    private final RealmResults<E> parent;
    private final List<Predicate<Object>> conditions;
    private final String[] sortFields;
    private final Sort[] sortOrders;

    private List<E> snapshot;
    private long snapshotVersion;

    private final List<Listener> listeners = new ArrayList<>();

    private static final class Listener {
        final Object listener;
        final Looper looper;

        Listener(Object listener, Looper looper) {
            this.listener = listener;
            this.looper = looper;
        }
    }

    RealmResults(Class<E> clazz, RealmResults<E> parent, List<Predicate<Object>> conditions,
                 String[] sortFields, Sort[] sortOrders) {
        this.clazz = clazz;
        this.parent = parent;
        this.conditions = conditions;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
        if (sortFields != null) {
            for (String name : sortFields) {
                RealmStore.field(clazz, name); // unknown field names fail now, as in Realm
            }
        }
    }

    Class<E> clazz() {
        return clazz;
    }

    private synchronized List<E> current() {
        long version = RealmStore.visibleVersion();
        if (snapshot == null || version != snapshotVersion) {
            List<E> list = RealmQuery.evaluate(clazz, parent, conditions);
            if (sortFields != null) {
                list.sort(comparator());
            }
            snapshot = list;
            snapshotVersion = version;
        }
        return snapshot;
    }

    private Comparator<E> comparator() {
        final Field[] fields = new Field[sortFields.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = RealmStore.field(clazz, sortFields[i]);
        }
        return (a, b) -> {
            for (int i = 0; i < fields.length; i++) {
                int c = RealmStore.compareValues(RealmStore.read(a, fields[i]), RealmStore.read(b, fields[i]));
                if (sortOrders[i] == Sort.DESCENDING) {
                    c = -c;
                }
                if (c != 0) {
                    return c;
                }
            }
            return 0;
        };
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, this);
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        return new RealmResults<>(clazz, parent, conditions, fieldNames.clone(), sortOrders.clone());
    }

    /** Deletes every object of these results from the store (inside a write transaction). */
    public boolean deleteAllFromRealm() {
        return RealmStore.delete(clazz, new ArrayList<>(current()));
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void removeAllChangeListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    void removeChangeListener(Object listener) {
        synchronized (listeners) {
            // Listeners are matched by identity, and a null or unknown listener removes nothing,
            // unlike Realm, which throws on a null listener.
            listeners.removeIf(l -> l.listener == listener);
        }
    }

    private void addListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        synchronized (listeners) {
            // A thread without a Looper is accepted, with a null Looper, and its listeners later
            // run on the committing thread, unlike Realm, which throws when a listener is added on
            // a thread without a Looper.
            listeners.add(new Listener(listener, Looper.myLooper()));
        }
        current();
        RealmStore.observe(this);
    }

    /** Calls the listeners registered on this Looper (and, if asked, on Looper-less threads). */
    @SuppressWarnings("unchecked")
    void fireListeners(Looper looper, boolean includeLooperless) {
        List<Listener> due = new ArrayList<>();
        synchronized (listeners) {
            for (Listener l : listeners) {
                if (l.looper == looper || (includeLooperless && l.looper == null)) {
                    due.add(l);
                }
            }
        }
        for (Listener l : due) {
            synchronized (listeners) {
                if (!listeners.contains(l)) {
                    continue; // removed by an earlier listener
                }
            }
            if (l.listener instanceof RealmChangeListener) {
                ((RealmChangeListener<RealmResults<E>>) l.listener).onChange(this);
            } else {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) l.listener).onChange(this, CHANGE_SET);
            }
        }
    }
}
