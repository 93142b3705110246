/*
 * Package-private generic click callback receiving the clicked item of type T.
 */
package com.fenravo.common.callBacks;

interface OnItemClicked<T> {
    void onClick(T data);
}
