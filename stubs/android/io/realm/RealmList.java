// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// A list field type of model classes: a plain ArrayList.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    public RealmList() {
        super();
    }
}
