/*
 * Holds a question name, an int type and two string arrays as public fields.
 */
package com.cybemex.junren.mvp.Model;

import java.io.Serializable;

public class QuestionModel implements Serializable {
    public String questionName;
    public int type;
    public String[] optionArray;
    public String[] selectArray;
}
