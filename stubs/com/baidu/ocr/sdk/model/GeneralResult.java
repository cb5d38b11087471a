// Stand-in for Baidu's OCR Android SDK, com.baidu.ocr.sdk.model.GeneralResult, which no registry serves.
// Only the members the project calls; written from its caller (AuthenticationActivity).
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines recognised in an image, top to bottom (empty when none was found).
 */
public class GeneralResult {

    private List<? extends WordSimple> wordList = new ArrayList<>();

    public List<? extends WordSimple> getWordList() {
        return wordList;
    }

    public void setWordList(List<? extends WordSimple> wordList) {
        this.wordList = wordList;
    }
}
