// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt): an ad error.
package com.torvanix.api;

public class AdError {

    private final String code;
    private final String desc;
    private final String platformCode;
    private final String platformMsg;

    AdError(String code, String desc, String platformCode, String platformMsg) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * All of the error as one line of text.
     */
    public String printStackTrace() {
        return "code[" + code + "],desc[" + desc + "],platformCode[" + platformCode + "],platformMsg[" + platformMsg + "]";
    }
}
