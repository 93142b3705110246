// Stand-in for Realm (native, cannot run on the JVM): in-memory store, process-wide.
// Marks the primary-key field (without it, a field named "id" is the key).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
