/*
 * Describes one currency for a currency picker, and flag keeps its starting -1 unless a value is
 * assigned, so callers check for -1 before using it as a drawable id.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/** A currency the student can pay in: country, symbol/code and the flag drawable (-1 when none). */
public class Currency implements Serializable {
    private String country;
    private String symbol;
    private int flag = -1;

    public String getCountry() { return country; }
    public String getSymbol() { return symbol; }
    public int getFlag() { return flag; }
}
