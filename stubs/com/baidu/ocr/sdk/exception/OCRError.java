// Stand-in for Baidu's OCR Android SDK, com.baidu.ocr.sdk.exception.OCRError, which no registry serves.
// Only the members the project calls; written from its caller (AuthenticationActivity).
package com.baidu.ocr.sdk.exception;

/**
 * Why an OCR call failed.
 */
public class OCRError extends Exception {

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "[" + errorCode + "] " + getMessage();
    }
}
