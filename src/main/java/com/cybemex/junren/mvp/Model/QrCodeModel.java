/*
 * Holds an Integer result and a url string; result is boxed, so it is null until set rather than
 * zero.
 */
package com.cybemex.junren.mvp.Model;

public class QrCodeModel {

    private Integer result;
    private String url;

    public Integer getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
