// Stand-in for the OpenTok SDK (its implementation is native and not served): one client's
// connection to a session.
package com.opentok.android;

public final class Connection {

    Connection() {
    }
}
