// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// The store itself (package-private): objects per class, write transactions, visibility per
// Looper thread and change notification.
//
// - Stored objects are copies of what was inserted (fields copied by reflection, skipping static,
//   transient and @Ignore fields); a later insertOrUpdate with the same primary key (@PrimaryKey
//   field, else a field named "id") copies the new values into the stored object in place.
// - Writes need a write transaction (one thread at a time, like Realm).
// - A thread with a Looper sees other threads' commits (in RealmResults it already holds) only
//   when its Looper runs the posted refresh, which also calls that thread's change listeners.
//   Commits made on the thread itself are seen at once and its listeners are called at once.
//   Listeners registered on a thread without a Looper are called on the committing thread.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private RealmStore() {
    }

    static final Object LOCK = new Object();

    /** class -> stored objects, in insertion order */
    private static final Map<Class<?>, List<Object>> DATA = new LinkedHashMap<>();
    /** incremented by every write */
    private static long modCount;
    /** Looper -> modCount it has seen */
    private static final Map<Looper, Long> VISIBLE = new WeakHashMap<>();
    /** results with change listeners (weak, as in Realm: results nobody holds stop notifying) */
    private static final List<WeakReference<RealmResults<?>>> OBSERVED = new ArrayList<>();

    private static final ReentrantLock WRITE = new ReentrantLock();
    private static final ThreadLocal<Set<Class<?>>> TX_CHANGED = new ThreadLocal<>();
    private static final ThreadLocal<boolean[]> TX_WROTE = new ThreadLocal<>();

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Field[]> KEYS = new ConcurrentHashMap<>();

    // ---------------------------------------------------------------- transactions

    static void begin() {
        if (WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE.lock();
        TX_CHANGED.set(new HashSet<>());
        TX_WROTE.set(new boolean[1]);
    }

    static boolean inTransaction() {
        return WRITE.isHeldByCurrentThread();
    }

    static void commit() {
        requireTransaction();
        Set<Class<?>> changed = TX_CHANGED.get();
        boolean wrote = TX_WROTE.get()[0];
        TX_CHANGED.remove();
        TX_WROTE.remove();
        if (!wrote) {
            // Only managed objects' setters may have run: any stored class may have changed.
            synchronized (LOCK) {
                // A transaction that made no insert or delete counts every stored class as
                // changed, so listeners of classes nobody touched also run, unlike Realm, which
                // notifies only for classes whose data really changed.
                changed.addAll(DATA.keySet());
                if (!changed.isEmpty()) {
                    modCount++;
                }
            }
        }
        WRITE.unlock();
        if (!changed.isEmpty()) {
            notifyCommitted(changed);
        }
    }

    /** Ends the transaction without notifying, after restoring the given snapshot. */
    static void cancel(Map<Class<?>, List<Object>> snapshot) {
        requireTransaction();
        synchronized (LOCK) {
            Set<Object> kept = Collections.newSetFromMap(new IdentityHashMap<>());
            for (List<Object> list : snapshot.values()) {
                kept.addAll(list);
            }
            for (List<Object> list : DATA.values()) {
                for (Object o : list) {
                    if (!kept.contains(o)) {
                        markDeleted(o);
                    }
                }
            }
            DATA.clear();
            // Only which objects are stored is restored: the snapshot holds the same instances, so
            // field values set during the transaction stay, unlike Realm, where cancelling a
            // transaction also reverts them.
            for (Map.Entry<Class<?>, List<Object>> e : snapshot.entrySet()) {
                DATA.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object o : e.getValue()) {
                    markManaged(o);
                }
            }
            modCount++;
        }
        TX_CHANGED.remove();
        TX_WROTE.remove();
        WRITE.unlock();
    }

    static Map<Class<?>, List<Object>> snapshot() {
        synchronized (LOCK) {
            Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : DATA.entrySet()) {
                copy.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            return copy;
        }
    }

    private static void requireTransaction() {
        if (!WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void wrote(Class<?> clazz) {
        TX_CHANGED.get().add(clazz);
        TX_WROTE.get()[0] = true;
        modCount++;
    }

    // ---------------------------------------------------------------- writes

    static void insertOrUpdate(Object object) {
        requireTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        Class<?> clazz = object.getClass();
        synchronized (LOCK) {
            List<Object> list = DATA.computeIfAbsent(clazz, k -> new ArrayList<>());
            Field key = primaryKey(clazz);
            Object existing = null;
            if (key != null) {
                Object value = read(object, key);
                for (Object o : list) {
                    if (valueEquals(read(o, key), value)) {
                        existing = o;
                        break;
                    }
                }
            } else {
                for (Object o : list) {
                    if (o == object) {
                        existing = o;
                        break;
                    }
                }
            }
            if (existing == null) {
                Object stored = copyOf(object);
                markManaged(stored);
                list.add(stored);
            } else if (existing != object) {
                copyFields(object, existing);
            }
            wrote(clazz);
        }
    }

    static void deleteAll() {
        requireTransaction();
        synchronized (LOCK) {
            for (Map.Entry<Class<?>, List<Object>> e : DATA.entrySet()) {
                for (Object o : e.getValue()) {
                    markDeleted(o);
                }
                if (!e.getValue().isEmpty()) {
                    wrote(e.getKey());
                }
            }
            DATA.clear();
        }
    }

    static boolean delete(Class<?> clazz, Collection<?> objects) {
        requireTransaction();
        boolean any = false;
        synchronized (LOCK) {
            List<Object> list = DATA.get(clazz);
            if (list == null) {
                return false;
            }
            Set<Object> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
            doomed.addAll(objects);
            for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                Object o = it.next();
                if (doomed.contains(o)) {
                    it.remove();
                    markDeleted(o);
                    any = true;
                }
            }
            if (any) {
                wrote(clazz);
            }
        }
        return any;
    }

    // ---------------------------------------------------------------- reads

    static List<Object> objects(Class<?> clazz) {
        synchronized (LOCK) {
            List<Object> list = DATA.get(clazz);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** The modCount the calling thread should see. */
    static long visibleVersion() {
        Looper looper = Looper.myLooper();
        synchronized (LOCK) {
            if (looper == null || inTransaction()) {
                return modCount;
            }
            Long seen = VISIBLE.get(looper);
            if (seen == null) {
                VISIBLE.put(looper, modCount);
                return modCount;
            }
            return seen;
        }
    }

    // ---------------------------------------------------------------- listeners

    static void observe(RealmResults<?> results) {
        synchronized (LOCK) {
            for (WeakReference<RealmResults<?>> ref : OBSERVED) {
                if (ref.get() == results) {
                    return;
                }
            }
            OBSERVED.add(new WeakReference<>(results));
        }
        visibleVersion(); // start tracking this thread's Looper
    }

    private static void notifyCommitted(Set<Class<?>> changed) {
        final Looper here = Looper.myLooper();
        final long version;
        final List<Looper> loopers;
        final List<RealmResults<?>> affected = new ArrayList<>();
        synchronized (LOCK) {
            version = modCount;
            if (here != null) {
                VISIBLE.put(here, version);
            }
            loopers = new ArrayList<>(VISIBLE.keySet());
            for (Iterator<WeakReference<RealmResults<?>>> it = OBSERVED.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null) {
                    it.remove();
                } else if (changed.contains(results.clazz())) {
                    affected.add(results);
                }
            }
        }
        // Listeners of this thread (and of Looper-less threads) run now.
        for (RealmResults<?> results : affected) {
            results.fireListeners(here, true);
        }
        // Other Looper threads refresh and run their listeners when their Looper gets to it.
        Map<Looper, Boolean> posted = new HashMap<>();
        for (final Looper looper : loopers) {
            if (looper == here || looper == null || posted.containsKey(looper)) {
                continue;
            }
            posted.put(looper, Boolean.TRUE);
            new Handler(looper).post(() -> {
                synchronized (LOCK) {
                    Long seen = VISIBLE.get(looper);
                    if (seen == null || seen < version) {
                        VISIBLE.put(looper, version);
                    }
                }
                for (RealmResults<?> results : affected) {
                    results.fireListeners(looper, false);
                }
            });
        }
    }

    // ---------------------------------------------------------------- reflection helpers

    private static void markManaged(Object o) {
        if (o instanceof RealmObject) {
            ((RealmObject) o).standInManaged = true;
            ((RealmObject) o).standInDeleted = false;
        }
    }

    private static void markDeleted(Object o) {
        if (o instanceof RealmObject) {
            ((RealmObject) o).standInDeleted = true;
        }
    }

    /** A new instance of the same class holding the stored fields' values (unmanaged). */
    @SuppressWarnings("unchecked")
    static <T> T copyOf(T source) {
        // Without a usable no-argument constructor, the inserted instance itself is stored and
        // marked managed, so the caller's object becomes the stored one, whereas Realm does not
        // accept a model class without a public no-argument constructor.
        try {
            Constructor<?> ctor = source.getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            T copy = (T) ctor.newInstance();
            copyFields(source, copy);
            return copy;
        } catch (ReflectiveOperationException | RuntimeException e) {
            // No usable no-argument constructor: keep the object itself.
            return source;
        }
    }

    static void copyFields(Object from, Object to) {
        for (Field f : storedFields(from.getClass())) {
            try {
                Object value = f.get(from);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    list.addAll((RealmList<?>) value);
                    value = list;
                }
                // A linked model object is kept as the same instance and is not added under its
                // own class, unlike Realm, whose insertOrUpdate also stores the objects it links
                // to; a RealmList is copied only shallowly, with the same elements.
                f.set(to, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static List<Field> storedFields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || Modifier.isFinal(m)
                            || f.isAnnotationPresent(Ignore.class) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            return fields;
        });
    }

    /** The @PrimaryKey field, else a field named "id", else null. */
    private static Field primaryKey(Class<?> clazz) {
        return KEYS.computeIfAbsent(clazz, c -> {
            Field byName = null;
            for (Field f : storedFields(c)) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    return new Field[]{f};
                }
                if (byName == null && f.getName().equals("id")) {
                    byName = f;
                }
            }
            return new Field[]{byName};
        })[0];
    }

    /** The named field (searched up the class hierarchy), or IllegalArgumentException. */
    static Field field(Class<?> clazz, String name) {
        for (Class<?> k = clazz; k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // keep looking in the superclass
            }
        }
        throw new IllegalArgumentException(
                "Invalid field name: '" + name + "' does not exist in class " + clazz.getSimpleName() + ".");
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean valueEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    /** Nulls first; numbers by value; otherwise natural order, else by string form. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
