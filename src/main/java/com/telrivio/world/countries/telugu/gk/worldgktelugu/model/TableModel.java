package com.telrivio.world.countries.telugu.gk.worldgktelugu.model;

/**
 * One row of a table screen: "col1" of an asset entry is the question, "col2" the answer.
 */
public class TableModel {
    private final String question;
    private final String answer;

    public TableModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
