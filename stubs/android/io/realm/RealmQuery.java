// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// A query over one class (or over an existing RealmResults): equality conditions on fields,
// read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Class<E> clazz;
    private final RealmResults<E> parent;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz, RealmResults<E> parent) {
        this.clazz = clazz;
        this.parent = parent;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEquals(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEquals(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEquals(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEquals(fieldName, value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, parent, new ArrayList<>(conditions), null, null);
    }

    public E findFirst() {
        List<E> found = evaluate(clazz, parent, conditions);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Realm checks on each query call that its Realm is still open and is used on the thread that
     * opened it, and throws otherwise; this stub builds and runs queries with neither check.
     */
    private RealmQuery<E> addEquals(String fieldName, Object value) {
        final Field field = RealmStore.field(clazz, fieldName);
        conditions.add(o -> RealmStore.valueEquals(RealmStore.read(o, field), value));
        return this;
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> evaluate(Class<E> clazz, RealmResults<E> parent, List<Predicate<Object>> conditions) {
        List<Object> source = parent != null ? new ArrayList<Object>(parent) : RealmStore.objects(clazz);
        List<E> out = new ArrayList<>();
        outer:
        for (Object o : source) {
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(o)) {
                    continue outer;
                }
            }
            out.add((E) o);
        }
        return out;
    }
}
