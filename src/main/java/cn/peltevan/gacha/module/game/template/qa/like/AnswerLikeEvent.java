/*
 * Carries the answer returned by a like or unlike request, with its liked flag already set.
 */
package cn.peltevan.gacha.module.game.template.qa.like;

import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;

public class AnswerLikeEvent {
    public GameAnswer answer;

    public AnswerLikeEvent(GameAnswer answer) {
        this.answer = answer;
    }
}
