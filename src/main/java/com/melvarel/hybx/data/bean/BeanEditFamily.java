/*
 * Holds a question and its answer; it has setters but no getters, so code here never reads them
 * back.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;

public class BeanEditFamily implements Serializable {

    private String answer;
    private String question;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
