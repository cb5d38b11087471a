/*
 * Holds four Integer counts, morCount, afterCount, eveCount and contract, set and read through
 * plain accessors.
 */
package com.cybemex.junren.mvp.Model;

public class DateCompareModel {

    /**
     * Every count is a boxed Integer that stays null until set, so callers adding or unboxing them
     * must check for null first.
     */
    private Integer morCount; //上午
    private Integer eveCount;
    private Integer afterCount;
    private Integer contract;

    public Integer getAfterCount() {
        return afterCount;
    }

    public Integer getContract() {
        return contract;
    }

    public Integer getEveCount() {
        return eveCount;
    }

    public Integer getMorCount() {
        return morCount;
    }

    public void setAfterCount(Integer afterCount) {
        this.afterCount = afterCount;
    }

    public void setContract(Integer contract) {
        this.contract = contract;
    }

    public void setEveCount(Integer eveCount) {
        this.eveCount = eveCount;
    }

    public void setMorCount(Integer morCount) {
        this.morCount = morCount;
    }

}
