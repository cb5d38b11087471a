/*
 * Holds one int result, which reads as zero until setResult is called.
 */
package com.cybemex.junren.mvp.Model;

public class SendMessageResultModel {

    int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
