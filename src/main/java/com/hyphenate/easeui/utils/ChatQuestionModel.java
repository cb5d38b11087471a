/*
 * Consultation record fields filled by mapToQuestionModel, which stores each one as the String
 * returned by toString.
 */
package com.hyphenate.easeui.utils;

public class ChatQuestionModel {
    public Object recordid;
    public Object wenzhentime;
    public Object ageunit;
    public Object name;
    public Object sex;
    public Object age;
    public Object type;
    public Object askid;
}
