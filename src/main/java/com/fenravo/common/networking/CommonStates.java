/*
 * Empty marker interface with no methods for implementers to provide.
 */
package com.fenravo.common.networking;

public interface CommonStates {}
