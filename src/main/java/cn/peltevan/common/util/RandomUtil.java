/*
 * Random helpers that share one Random instance.
 */
package cn.peltevan.common.util;

import java.util.Random;

public class RandomUtil {
    private static Random random = new Random();

    public static String getRandomString(int num) {
        if(num<=0){
            throw new RuntimeException("不能给getRandomString方法传小于等于0的参数!");
        }
        StringBuilder sb = new StringBuilder(num);
        for (int i = 0; i < num; i++) {
            sb.append(getRandomChar('a', 'z'));
        }
        return sb.toString();
    }

    /**
     * Both bounds are inclusive: nextInt(end - start + 1) gives 0 to end-start, which is then
     * shifted by start, so (1, 6) returns 1 to 6. An end less than start makes the bound
     * non-positive, and nextInt throws.
     */
    public static int getRandomInt(int start, int end) {
        return random.nextInt(end - start + 1) + start;
    }

    public static char getRandomChar(char start, char end) {
        return (char) getRandomInt(start, end);
    }
}
