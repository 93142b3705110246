// Stand-in for Firebase Cloud Messaging's registration (com.google.firebase:firebase-messaging's
// FirebaseMessaging), as a Robolectric shadow registered in src/test/resources/robolectric.properties.
package com.fenravo.stubs;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's registration (Google's servers, reached through Google
 * Play services, neither of which is on this machine): FirebaseMessaging.getInstance() needs no
 * FirebaseApp, and getToken() hands out one token per app install, made here. Registered for every
 * Robolectric run in robolectric.properties.
 */
@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class ShadowFirebaseMessaging {

    private static FirebaseMessaging instance;
    private static String token;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = allocate();
        }
        return instance;
    }

    /**
     * Already complete and never failing, unlike the library's Task, which completes once the
     * servers issue a token and can fail.
     */
    @Implementation
    protected Task<String> getToken() {
        synchronized (ShadowFirebaseMessaging.class) {
            if (token == null) {
                token = "fcm-" + UUID.randomUUID();
            }
            return Tasks.forResult(token);
        }
    }

    /**
     * Robolectric runs this between tests, so each test gets a new token; the library's token
     * lasts across app launches.
     */
    @Resetter
    public static synchronized void reset() {
        instance = null;
        token = null;
    }

    /**
     * An instance made without running the library's constructor (which would start its own
     * registration with Google), then given this shadow the way Robolectric gives one to every
     * object it makes.
     */
    private static FirebaseMessaging allocate() {
        try {
            Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            FirebaseMessaging messaging = (FirebaseMessaging) unsafe.getClass()
                    .getMethod("allocateInstance", Class.class).invoke(unsafe, FirebaseMessaging.class);
            Method init = FirebaseMessaging.class.getDeclaredMethod("$$robo$init");
            init.setAccessible(true);
            init.invoke(messaging);
            return messaging;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
