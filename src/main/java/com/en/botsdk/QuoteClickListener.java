/*
 * Single-method callback that reports a quote click with an integer time.
 */
package com.en.botsdk;

public interface QuoteClickListener {
    void onQuoteClick(int time);
}
