/*
 * Formats counts as short text with the Chinese units 万 (ten thousand) and 千万 (ten million).
 */
package cn.peltevan.common.util;

import java.text.DecimalFormat;

public class NumberUtil {
    private static final DecimalFormat dfcount=new DecimalFormat("#.0");
    /**
     * Keeps one decimal and drops a trailing .0, e.g. 15000 gives "1.5万", 20000 gives "2万" and
     * 12345678 gives "1.2千万", while zero gives an empty string. Synchronized because the shared
     * DecimalFormat is not thread-safe.
     */
    public static synchronized String getDisplayCount(long num){
        String display;
        if(num>=10000000){
            String qianWan=dfcount.format(((float)num)/ 10000000);
            if (qianWan.endsWith(".0")) {
                qianWan=qianWan.replace(".0","");
            }
            display=qianWan+"千万";
        }else if(num>=10000){
            String wan=dfcount.format(((float)num)/ 10000);
            if (wan.endsWith(".0")) {
                wan=wan.replace(".0","");
            }
            display=wan+"万";
        }else{
            display=num==0?"":num+"";
        }

        return display;
    }

    public static String getDisplayNum(long num) {
        return getDisplayCount(num);
    }
}
