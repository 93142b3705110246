/*
 * Empty final class; it has no members and cannot be subclassed.
 */
package com.fenravo.common.utils;

public final class AnalyticsTrackers {
}
