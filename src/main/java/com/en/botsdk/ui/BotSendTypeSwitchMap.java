/*
 * Maps each Constants.SendType ordinal to a small case number so switches over send types can
 * branch on an int; two tables are kept, each with its own numbering. Constants given no entry
 * keep the array default 0, which matches no case, for example SEND_VOICE in the first table.
 */
package com.en.botsdk.ui;

import com.en.botsdk.Constants;

// Ordinal lookup tables for switch statements over Constants.SendType.
public final class BotSendTypeSwitchMap {
    /**
     * Sized from values().length so every ordinal of the enum is a valid index.
     */
    public static final int[] $SwitchMap$com$en$botsdk$Constants$SendType = new int[Constants.SendType.values().length];
    public static final int[] $SwitchMap$com$en$botsdk$Constants$SendType$;

    static {
        $SwitchMap$com$en$botsdk$Constants$SendType[Constants.SendType.SEND_DATE.ordinal()] = 1;
        $SwitchMap$com$en$botsdk$Constants$SendType[Constants.SendType.SEND_OPTIONS.ordinal()] = 2;
        $SwitchMap$com$en$botsdk$Constants$SendType[Constants.SendType.UPLOAD_FILE.ordinal()] = 3;
        $SwitchMap$com$en$botsdk$Constants$SendType[Constants.SendType.SEND_MSG.ordinal()] = 4;
        $SwitchMap$com$en$botsdk$Constants$SendType$ = new int[Constants.SendType.values().length];
        $SwitchMap$com$en$botsdk$Constants$SendType$[Constants.SendType.SEND_MSG.ordinal()] = 1;
        $SwitchMap$com$en$botsdk$Constants$SendType$[Constants.SendType.SEND_VOICE.ordinal()] = 2;
        $SwitchMap$com$en$botsdk$Constants$SendType$[Constants.SendType.SEND_DATE.ordinal()] = 3;
        $SwitchMap$com$en$botsdk$Constants$SendType$[Constants.SendType.UPLOAD_FILE.ordinal()] = 4;
        $SwitchMap$com$en$botsdk$Constants$SendType$[Constants.SendType.SEND_OPTIONS.ordinal()] = 5;
    }
}
