/*
 * Reports the Language option that was clicked in a list.
 */
package com.fenravo.common.callBacks;

import com.fenravo.common.Language;

public interface OptionLanguageClickListener {
    void onOptionClicked(Language language);
}
