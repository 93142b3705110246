/*
 * Each constant's code is stored by the constructor in the final field url; despite the field's
 * name, it holds that short code and not an address.
 */
package com.en.botsdk.ui.models;

/** The bot server environments, by the code ChatBotConfig keeps in its environment setting. */
public enum EnvironmentConstant {
    PROD("p"), DEV("d"), QA("qa"),
    /** The bot server of this machine (ChatBotConfig.SERVER_URL). */
    STANDIN("s");

    public final String url;

    EnvironmentConstant(String url) {
        this.url = url;
    }
}
