/*
 * Plain holder for a question title and its answer count.
 */
package cn.peltevan.gacha.api.model.game.template.overall;

public class QuestionModel {
//    问答标题
    public String title;
//    问题回答的数量
    public long answerNum;

    public QuestionModel() {
    }

    /**
     * The int argument widens into the long field.
     */
    public QuestionModel(String title, int answerNum) {
        this.title = title;
        this.answerNum = answerNum;
    }


}
