package com.cybemex.junren.utils;

import com.cybemex.junren.mvp.Model.WzDrugsRuleModel;
import com.cybemex.junren.mvp.Model.WzMember;

import java.util.List;

/**
 * In-memory cache for the process: the drug rules loaded by MainActivity (checked while a
 * prescription is edited) and the last member list loaded by the tabs (read by ChatActivity for
 * the patient's current ask id). Each getter returns null until something is stored.
 */
public class DrugRuleCache {

    private static List<WzDrugsRuleModel> drugRules;
    private static List<WzMember> members;

    public static void setDrugRules(List<WzDrugsRuleModel> rules) {
        drugRules = rules;
    }

    public static List<WzDrugsRuleModel> getRules() {
        return drugRules;
    }

    public static void saveMembers(List<WzMember> memberList) {
        members = memberList;
    }

    public static List<WzMember> getMembers() {
        return members;
    }
}
