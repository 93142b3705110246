// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// An ordered collection of stored objects.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
