/*
 * Resolves a domain name to an IP address so requests can be sent straight to that address.
 * Type.Ksy lookups go over HTTP through a private OkHttpClient to a fixed resolver endpoint, and
 * the first address and its TTL are cached in fields shared by every caller of the singleton.
 * Type.QiNiu lookups in getRequestUrl go through a DnsManager with three resolvers and put the
 * answer in place of the URL's host. Failures fall back to an empty address or the unchanged URL.
 */
package com.peltevan.basedata.utils;

import android.text.TextUtils;

import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodEnterprise;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import standin.ApiStandIn;

public class HttpDns {

    private static HttpDns mHttpDns;
    private OkHttpClient mOkHttpClient;
    /**
     * ttlIp, ttlDomain, ttl (seconds) and lastTime form a one-entry cache: the answer for one
     * domain is reused until ttl seconds have passed since lastTime.
     */
    private String ttlIp;
    private String ttlDomain;
    private Call mCall;
    private long ttl;
    private long lastTime;

    /**
     * Only Ksy (in getAddrByName) and QiNiu (in getRequestUrl) select a lookup here; other values
     * resolve nothing.
     */
    public interface Type {
        int Tencent = 1;// 腾讯
        int QiNiu = 2;
        int Ksy = 3;
    }

    public HttpDns() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Keeps at most 3 idle connections for up to 3 minutes each; a connect attempt gives up
        // after 3 seconds.
        builder.connectionPool(new ConnectionPool(3, 3, TimeUnit.MINUTES));
        builder.connectTimeout(3000, TimeUnit.MILLISECONDS);
        builder.addInterceptor(ApiStandIn.redirect());
        mOkHttpClient = builder.build();
        lastTime = System.currentTimeMillis();
    }

    public static HttpDns getInstance() {
        synchronized (HttpDns.class) {
            if (mHttpDns == null) {
                mHttpDns = new HttpDns();
            }
            return mHttpDns;
        }
    }

    /**
     * synchronized so that only one lookup at a time reads and writes the cache fields and mCall.
     */
    public synchronized String getAddrByName(String domain) {
        stopThread();
        String ip = "";
        if (TextUtils.isEmpty(domain)) {
        } else {
            long time = System.currentTimeMillis() - lastTime;
            // Example: ttl is 60 after an answer stored at time T; a query for the same domain at
            // T+30 s returns ttlIp with no request, and at T+61 s it asks again. ttl starts at 0,
            // so nothing comes from the cache before the first answer sets it.
            if (!TextUtils.isEmpty(ttlIp) && domain.equals(ttlDomain) && time < TimeUnit.SECONDS.toMillis(ttl)) {
                ip = ttlIp;
            } else {
                String url = "http://120.131.7.210/d?ttl=1&dn=" + domain;
                Request mRequest = new Request.Builder().url(url)
                        .build();
                mCall = mOkHttpClient.newCall(mRequest);
                try {
                    Response response = mCall.execute();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            // The cache is refreshed only on a 2xx response; any other response
                            // leaves the old entry and this call returns an empty string.
                            ip = resultToIp(result);
                            ttlIp = ip;
                            ttlDomain = domain;
                            lastTime = System.currentTimeMillis();
                        }
                        // The body is closed on every response so its connection can return to the
                        // pool.
                        response.body().close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ip;
    }

    public String getAddrByName(int type, String domain) {
        String ip = "";
        // Any type other than Ksy returns an empty string with no lookup.
        if (type == Type.Ksy) {
            ip = getAddrByName(domain);
        }
        return ip;
    }

    public String getRequestUrl(int type, HttpUrl httpUrl) {
        String requestUrl = httpUrl.url().toString();
        try {
            URL url = httpUrl.url();
            url.getHost();
            // encodedQuery keeps percent-escapes as they are, and a missing query adds no '?' at
            // all.
            String query = httpUrl.encodedQuery() == null ? "" : "?" + httpUrl.encodedQuery();
            String ip = "";
            if (type == Type.QiNiu) {//qiniu
                IResolver dnspodResolver = new DnspodEnterprise("YOUR_DNSPOD_ID", "YOUR_DNSPOD_KEY");
                IResolver defaultResolver = AndroidDnsServer.defaultResolver();
                IResolver dnsServerResolver = null;
                try {
                    dnsServerResolver = new Resolver(InetAddress.getByName("119.29.29.29"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The first address DnsManager returns is used; a null or empty answer leaves the
                // URL unchanged.
                DnsManager dns = new DnsManager(NetworkInfo.normal, new IResolver[]{dnspodResolver, defaultResolver, dnsServerResolver});
                String results[] = dns.query(url.getHost());
                if (results != null && results.length > 0) {
                    ip = results[0];
                }
            }
            if (!TextUtils.isEmpty(ip)) {
                if (httpUrl.isHttps()) {
                    requestUrl = String.format("https://%s%s%s", ip, url.getPath(), query);
                } else {
                    requestUrl = String.format("http://%s%s%s", ip, url.getPath(), query);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestUrl;
    }

    private String resultToIp(String result) {
        // The body is split twice: the text before the first ';' is the address, and the second
        // ','-separated field is the TTL in seconds; e.g. A;B,60 gives A and ttl 60.
        String[] ips = result.split(";");
        String firstIp = "";
        if (ips.length > 0) {
            firstIp = ips[0];
        }
        String[] datas = result.split(",");
        if (datas != null && datas.length > 1) {
            ttl = Long.valueOf(datas[1]);
        }
        return firstIp.trim();
    }

    private void stopThread() {
        // Cancels the call left from the previous lookup before mCall is replaced.
        if (mCall != null) mCall.cancel();
    }

}
