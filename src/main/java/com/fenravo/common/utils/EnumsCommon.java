/*
 * Defines the call states as an enum in which every constant overrides toString() to return
 * exactly its own declared name. The string form therefore equals Enum.name(), and it can be
 * passed back to valueOf to recover the constant.
 */
package com.fenravo.common.utils;

public class EnumsCommon {
    /**
     * Giving each constant its own body makes it an anonymous subclass, so getClass() is not
     * CallsTypeEnum.class. Use getDeclaringClass() when comparing types.
     */
    public  enum CallsTypeEnum {
        NONE {
            @Override
            public String toString() {
                return "NONE";
            }
        },
        TIME_OUT {
            @Override
            public String toString() {
                return "TIME_OUT";
            }
        },
        CANCELED {
            @Override
            public String toString() {
                return "CANCELED";
            }
        },
        DENIED {
            @Override
            public String toString() {
                return "DENIED";
            }
        },
        FAILURE {
            @Override
            public String toString() {
                return "FAILURE";
            }
        },
        HUNG_UP {
            @Override
            public String toString() {
                return "HUNG_UP";
            }
        },
        NO_ANSWER {
            @Override
            public String toString() {
                return "NO_ANSWER";
            }
        },
                OTHER_DEVICE_ANSWERED {
            @Override
            public String toString() {
                return "OTHER_DEVICE_ANSWERED";
            }
        },
        PROGRESSING {
            @Override
            public String toString() {
                return "PROGRESSING";
            }
        },
        TRANSFERRED {
            @Override
            public String toString() {
                return "TRANSFERRED";
            }
        },
        ANSWERED {
            @Override
            public String toString() {
                return "ANSWERED";
            }
        },
        INITIATE {
            @Override
            public String toString() {
                return "INITIATE";
            }
        },
        /**
         * Unlike NO_ANSWER or HUNG_UP, this name has no underscore, and its string form is the
         * same.
         */
        NOTCOMPLETED {
            @Override
            public String toString() {
                return "NOTCOMPLETED";
            }
        },
        CREATED {
            @Override
            public String toString() {
                return "CREATED";
            }
        },
        ERROR {
            @Override
            public String toString() {
                return "ERROR";
            }
        },
        /**
         * The trailing comma after this last constant is legal and adds no constant.
         */
        JOINED {
            @Override
            public String toString() {
                return "JOINED";
            }
        },

    }
}
