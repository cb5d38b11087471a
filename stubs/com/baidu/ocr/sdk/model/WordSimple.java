// Stand-in for Baidu's OCR Android SDK, com.baidu.ocr.sdk.model.WordSimple, which no registry serves.
// Only the members the project calls; written from its caller (AuthenticationActivity).
package com.baidu.ocr.sdk.model;

/**
 * One recognised line of text.
 */
public class WordSimple {

    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
