/*
 * Bundles one piece of content: text with an optional emoticon, mention, picture bean, br string
 * or game id, plus three flags (isEmoj, noControlEle, isText). The flag setters, setBr and
 * setPostPicBean return this, so a piece can be built in one chain such as new
 * Xemoticon(t).setEmoj(true).setNoControlEle(true); the remaining setters return void.
 */
package cn.peltevan.common.model;

import java.io.Serializable;

public class Xemoticon implements Serializable {
    public String text;
    public Emoticon emoticon;
    public AtMention atMention;
    public PostPicBean postPicBean;
    public String br;
    public String gameId;
    boolean isEmoj;
    boolean noControlEle;

    boolean isText;

    /**
     * Sets the isText flag, not the text: setText(boolean) chains, while setText(String) returns
     * void, so the argument type alone decides which field changes.
     */
    public Xemoticon setText(boolean text) {
        isText = text;
        return this;
    }

    public boolean isText() {
        return isText;
    }

    public boolean isNoControlEle() {
        return noControlEle;
    }

    public Xemoticon setNoControlEle(boolean noControlEle) {
        this.noControlEle = noControlEle;
        return this;
    }

    public boolean isEmoj() {
        return isEmoj;
    }

    public Xemoticon setEmoj(boolean emoj) {
        isEmoj = emoj;
        return this;
    }

    public Xemoticon setBr(String br) {
        this.br = br;
        return this;
    }

    public String getBr() {
        return br;
    }

    public Xemoticon() {
    }

    public Xemoticon(String text) {
        this.text = text;
    }

    public Xemoticon(String text, Emoticon emoticon) {

        this.text = text;
        this.emoticon = emoticon;
    }

    public Xemoticon setPostPicBean(PostPicBean postPicBean) {
        this.postPicBean = postPicBean;
        return this;
    }

    public PostPicBean getPostPicBean() {
        return postPicBean;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Emoticon getEmoticon() {
        return emoticon;
    }

    public void setEmoticon(Emoticon emoticon) {
        this.emoticon = emoticon;
    }

    public AtMention getAtMention() {
        return atMention;
    }

    public void setAtMention(AtMention atMention) {
        this.atMention = atMention;
    }

    /**
     * Leaves out atMention, gameId and isText, so two pieces that differ only in those fields
     * print the same.
     */
    @Override
    public String toString() {
        return "Xemoticon{" +
                "text='" + text + '\'' +
                ", emoticon=" + emoticon +
                ", postPicBean=" + postPicBean +
                ", br='" + br + '\'' +
                ", isEmoj=" + isEmoj +
                ", noControlEle=" + noControlEle +
                '}';
    }
}
