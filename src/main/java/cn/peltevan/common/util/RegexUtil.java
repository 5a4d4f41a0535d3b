package cn.peltevan.common.util;

import java.util.regex.Pattern;

public class RegexUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobilePhoneNum(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
