package cn.peltevan.common.util;

import android.net.Uri;

/**
 * The protocol and host of a URL.
 */
public class UrlParser {

    private final String protocol;
    private final String host;

    private UrlParser(String protocol, String host) {
        this.protocol = protocol;
        this.host = host;
    }

    /** Null when the text has no protocol or no host. */
    public static UrlParser parse(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        return new UrlParser(uri.getScheme(), uri.getHost());
    }

    public String getProtocol() {
        return protocol;
    }

    public String getHost() {
        return host;
    }
}
