/*
 * Pairs one question option with the answer string held for it; QuestionAdapter binds one per row,
 * and setAnswer replaces that answer in place.
 */
package com.renvelin.android.mentalHealth.items;

import com.renvelin.android.models.mentalhealth.MHFormOption;

public class FormOptionItem {

    private MHFormOption option;
    private String answer;

    public FormOptionItem(String summary, MHFormOption option, String answer) {
        this.option = option;
        this.answer = answer;
    }

    public MHFormOption getOption() {
        return option;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
