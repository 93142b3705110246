// Stand-in for the OpenTok SDK (its implementation is native and not served): the subscriber and
// its builder.
package com.opentok.android;

import android.content.Context;

public class Subscriber extends SubscriberKit {

    public static class Builder {
        private final Context context;

        /**
         * The stream is ignored; the SDK's subscriber is bound to it.
         */
        public Builder(Context context, Stream stream) {
            this.context = context;
        }

        public Subscriber build() {
            return new Subscriber(context);
        }
    }

    private Subscriber(Context context) {
        super(context);
    }
}
