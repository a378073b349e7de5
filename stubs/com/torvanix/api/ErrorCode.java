// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt).
package com.torvanix.api;

public class ErrorCode {

    public static AdError getErrorCode(String code, String platformCode, String platformMsg) {
        return new AdError(code, platformMsg, platformCode, platformMsg);
    }
}
