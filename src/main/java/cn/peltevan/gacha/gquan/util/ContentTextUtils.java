/*
 * Rewrites each newline as "<br/>", one per recursive call, so "a\nb\nc" becomes "a<br/>b<br/>c".
 * Text without newlines is returned as given.
 */
package cn.peltevan.gacha.gquan.util;

public class ContentTextUtils{

    public static String handleLineBreakContent(String content){
        StringBuilder stringBuilder = new StringBuilder(content);

        if(stringBuilder.indexOf("\n") < 0){
            return content;
        }
        stringBuilder.replace(stringBuilder.indexOf("\n"),stringBuilder.indexOf("\n")+1,"<br/>");
        String replaced = stringBuilder.toString();
        if(replaced.contains("\n")){
            return  handleLineBreakContent(replaced);
        }
        return replaced;
    }




}
