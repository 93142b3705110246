// Stand-in for Firebase Dynamic Links' resolution (com.google.firebase:firebase-dynamic-links's
// FirebaseDynamicLinks), as a Robolectric shadow registered in src/test/resources/robolectric.properties.
package com.fenravo.stubs;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The library resolves a dynamic link through Google's servers (and needs a FirebaseApp), neither
 * of which is on this machine. Here getInstance() hands out a resolver that works on this machine:
 * a long dynamic link carries its deep link in its "link" parameter; a short link, which only
 * Google's servers can expand, fails.
 */
@Implements(value = FirebaseDynamicLinks.class, isInAndroidSdk = false)
public class ShadowFirebaseDynamicLinks {

    @Implementation
    protected static FirebaseDynamicLinks getInstance() {
        return new LocalDynamicLinks();
    }

    private static final class LocalDynamicLinks extends FirebaseDynamicLinks {

        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
            String deepLink = dynamicLink.getQueryParameter("link");
            if (deepLink == null) {
                return Tasks.forException(new IllegalArgumentException("Not a long dynamic link: " + dynamicLink));
            }
            // The link data always has a minimum app version of 0 and the current time as its
            // click time, where the library takes both from Google's servers.
            return Tasks.forResult(new PendingDynamicLinkData(deepLink, 0, System.currentTimeMillis(), null) {
            });
        }

        /** An intent that opened the app with no dynamic link in it gives no link data. */
        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
            return intent == null || intent.getData() == null ? Tasks.forResult(null) : getDynamicLink(intent.getData());
        }

        @Override
        public DynamicLink.Builder createDynamicLink() {
            // Building links always throws here, unlike the library, whose createDynamicLink
            // returns a builder.
            throw new UnsupportedOperationException("The app builds no dynamic links");
        }
    }
}
