/*
 * Empty class with no fields, constructors or methods declared.
 */
package com.fenravo.common.callBacks;

public class IModel {
}
