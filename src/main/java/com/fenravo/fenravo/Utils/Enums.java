/*
 * Lists package states. Each constant overrides toString to return a text form that can differ
 * from the constant name.
 */
package com.fenravo.fenravo.Utils;

public class Enums {

    /**
     * valueOf matches constant names case-sensitively. It therefore accepts the toString output of
     * Freezed and Refunded but rejects the text of the other four, including expired, by throwing
     * IllegalArgumentException.
     */
    public enum PackagesTypeEnum {

        New {
            @Override
            public String toString() {
                return "new";
            }
        },
        Current {
            @Override
            public String toString() {
                return "current";
            }
        },
        Consumed {
            @Override
            public String toString() {
                return "consumed";
            }
        },
        Expire {
            @Override
            public String toString() {
                return "expired";
            }
        },
        Freezed {
            @Override
            public String toString() {
                return "Freezed";
            }
        },
        Refunded {
            @Override
            public String toString() {
                return "Refunded";
            }
        }
    }

}
