/*
 * Base addresses for the app's network services. BASE_URL ends with API_VERSION and is not final,
 * so it can be reassigned at run time.
 */
package cn.peltevan.gacha.network;

public class ApiUrls {
    public static final String API_VERSION = "1.3";
    public static String BASE_URL = "http://api.apphost.example/" + API_VERSION;
    public static final String LOGIN = "https://passportapi.accounthost.example/";
    public static final String BILLING = "https://billingapi.accounthost.example/";
    public static final String VIDEO = "http://video.api.apphost.example/";
}
