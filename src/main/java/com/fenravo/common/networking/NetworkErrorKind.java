package com.fenravo.common.networking;

/**
 * Groups request failures as connection, HTTP or unrecognised errors.
 */
enum NetworkErrorKind {
    // Problem with network connection
    NETWORK,

    // Exception occurred during HTTP request/response
    HTTP,

    // An internal error occurred while attempting to execute a request, didn't recognize the error.
    UNEXPECTED
}
