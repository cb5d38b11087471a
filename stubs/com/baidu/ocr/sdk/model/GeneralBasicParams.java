// Stand-in for Baidu's OCR Android SDK, com.baidu.ocr.sdk.model.GeneralBasicParams, which no registry
// serves. Only the members the project calls; written from its caller (AuthenticationActivity).
package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * What to recognise: the image file, and whether its text may be rotated.
 */
public class GeneralBasicParams {

    private File imageFile;
    private boolean detectDirection;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public boolean isDetectDirection() {
        return detectDirection;
    }
}
