// Stand-in for the unserved CurrencyPicker library: a currency entry (ISO code, name, symbol;
// no flag drawables, so the flag resource id is 0). Entries are equal when their codes are.
package com.mynameismidori.currencypicker;

public class ExtendedCurrency {

    /**
     * Twelve entries only; the library's list covers far more currencies.
     */
    public static final ExtendedCurrency[] CURRENCIES = {
            new ExtendedCurrency("USD", "US Dollar", "$", 0),
            new ExtendedCurrency("EUR", "Euro", "\u20ac", 0),
            new ExtendedCurrency("GBP", "British Pound", "\u00a3", 0),
            new ExtendedCurrency("SAR", "Saudi Riyal", "\u0631.\u0633", 0),
            new ExtendedCurrency("AED", "UAE Dirham", "\u062f.\u0625", 0),
            new ExtendedCurrency("EGP", "Egyptian Pound", "E\u00a3", 0),
            new ExtendedCurrency("KWD", "Kuwaiti Dinar", "\u062f.\u0643", 0),
            new ExtendedCurrency("QAR", "Qatari Riyal", "\u0631.\u0642", 0),
            new ExtendedCurrency("OMR", "Omani Rial", "\u0631.\u0639.", 0),
            new ExtendedCurrency("JOD", "Jordanian Dinar", "\u062f.\u0627", 0),
            new ExtendedCurrency("PKR", "Pakistani Rupee", "\u20a8", 0),
            new ExtendedCurrency("IDR", "Indonesian Rupiah", "Rp", 0),
    };

    private final String code;
    private String name;
    private final String symbol;
    private final int flag;

    public ExtendedCurrency(String code, String name, String symbol, int flag) {
        this.code = code;
        this.name = name;
        this.symbol = symbol;
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Package-private here, while the library's getter is public, so code outside this package
     * cannot read the flag.
     */
    int getFlag() {
        return flag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtendedCurrency)) {
            return false;
        }
        String other = ((ExtendedCurrency) o).code;
        return code == null ? other == null : code.equals(other);
    }

    @Override
    public int hashCode() {
        return code == null ? 0 : code.hashCode();
    }
}
