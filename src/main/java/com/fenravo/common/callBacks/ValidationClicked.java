/*
 * Single callback handing the implementer an integer phase value.
 */
package com.fenravo.common.callBacks;

public interface ValidationClicked {

    void doResult(int phaseInt);

}
