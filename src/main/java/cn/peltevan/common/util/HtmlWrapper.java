package cn.peltevan.common.util;

import cn.peltevan.common.ui.widget.PictureBrowserWebview;

/**
 * Makes a whole page of an article's HTML: sized for the phone, images fitted to its width, and
 * each image's tap handed to PictureBrowserWebview.
 */
public class HtmlWrapper {

    public static String wrap(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>body{margin:12px;line-height:1.6;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (body == null ? "" : body)
                + "<script>(function(){var imgs=document.getElementsByTagName('img'),urls=[];"
                + "for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);(function(n){imgs[n].onclick=function(){"
                + "window." + PictureBrowserWebview.JS_NAME + ".onClickImage(JSON.stringify(urls),n);};})(i);}})();</script>"
                + "</body></html>";
    }
}
