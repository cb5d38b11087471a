// Stand-in for Baidu's OCR Android SDK, com.baidu.ocr.sdk.model.AccessToken, which no registry serves.
// Only the members the project calls; written from its caller (AuthenticationActivity).
package com.baidu.ocr.sdk.model;

/**
 * The token OCR.initAccessToken obtains; recognition needs it.
 */
public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
