// Stand-in for Baidu's OCR Android SDK, com.baidu.ocr.sdk.OnResultListener, which no registry serves.
// Only the members the project calls; written from its caller (AuthenticationActivity).
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Answer of an OCR call, delivered on the main thread.
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
