/*
 * Fetches a play credential for a video described by an AliyunVidSts, then builds and starts a
 * second a_2 instance from that credential. b() sends the credential request, stores the returned
 * value in f, and on that success calls i(), which builds an AliyunPlayAuth and starts the inner
 * source e. Failures from either stage, and the inner source's success, go to the inherited a_4
 * listener when it is set. d() and e() return null until the inner source exists.
 */
package com.aliyun.vodplayer.b.c.f;

import android.content.Context;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.b.c.a_2;
import com.aliyun.vodplayer.b.d;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.utils.BaseRequest;

import java.lang.ref.WeakReference;

public class b extends a_2 {

    private static final String b_4 = b.class.getSimpleName();


    /**
     * Held weakly so this object does not keep the Context alive; any d.get() may yield null once
     * the Context has been collected.
     */
    private WeakReference<Context> d;
    private AliyunVidSts c;
    private a_2 e;
    /**
     * Credential stored by the request's success path and read when building the AliyunPlayAuth,
     * so it must be set before i() runs.
     */
    private String f;


    public b(Context context, com.aliyun.vodplayer.b.a_2 dataSourceProxy) {
        this.d = new WeakReference<Context>(context);
        this.c = dataSourceProxy.d();

    }


    /**
     * Builds the AliyunPlayAuth from credential f plus the quality settings and vid from c,
     * replaces e with a new inner source, and starts it with e.b(); both of its callbacks go to
     * listener unchanged.
     */
    private void a(Context context, final a listener) {
        AliyunPlayAuth.AliyunPlayAuthBuilder apab = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        apab.setForceQuality(a());
        apab.setPlayAuth(f);
        apab.setQuality(c());
        apab.setVid(n());
        AliyunPlayAuth aliyunPlayAuth = apab.build();
        e = a_2.a(d.get(), aliyunPlayAuth);
        e.a(new a(){

            @Override
            public void a(int errorCode, String errorMsg, String requestId) {
                listener.a(errorCode, errorMsg, requestId);
            }

            @Override
            public void a(String requestId) {
                listener.a(requestId);
            }
        });
        e.b();
    }



    private void j() {

    }

    /**
     * Sends vid, access id, secret and token read from c; each is null when c is null.
     */
    private void b(Context context, final a listener) {
        com.aliyun.vodplayer.b.c.f.a getPlayAuthRequest = new com.aliyun.vodplayer.b.c.f.a(d.get(), n(), m(), l(), k(), new BaseRequest.OnRequestListener() {

            public void a(String playAuth, String requestId) {
                b.this.f = playAuth;
                if (listener != null){
                    listener.a(requestId);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String requstId) {
                VcPlayerLog.e(b_4, "requestAuthInfo fail : code = " + errorCode + ", msg = " + errorMsg);
                if (listener != null){
                    listener.a(errorCode, errorMsg, requstId);
                }
            }

            @Override
            public void onSuccess(Object info, String requestId) {
                // The success payload is cast to String and kept as the credential.
                a((String)info, requestId);
            }
        });
        getPlayAuthRequest.setRuninThread(g());
        getPlayAuthRequest.get();
    }

    private String k() {
        return c != null ? c.getSecurityToken() : null;
    }

    private String l() {
        return c != null ? c.getAkSceret() : null;
    }

    private String m() {
        return c != null ? c.getAcId() : null;
    }

    private String n() {
        return c != null ? c.getVid() : null;
    }

    @Override
    public boolean a() {
        return c != null ? c.isForceQuality() : false;
    }

    /**
     * i() runs only after the credential request succeeds; if the request fails, a_4 gets the
     * error and nothing further runs.
     */
    @Override
    public void b() {

        b(d.get(), new a() {
            @Override
            public void a(int errorCode, String errorMsg, String requestId) {
                if (b.this.a_4 != null){
                    b.this.a_4.a(errorCode, errorMsg, requestId);
                }
            }

            @Override
            public void a(String requestId) {
                b.this.j();
                b.this.i();
            }
        });
    }

    private void i() {
        a(d.get(), new a() {

            @Override
            public void a(int errorCode, String errorMsg, String requestId) {
                if (b.this.a_4 != null){
                    b.this.a_4.a(errorCode, errorMsg, requestId);
                }
            }

            @Override
            public void a(String requestId) {
                if (b.this.a_4 != null){
                    b.this.a_4.a(requestId);
                }
            }
        });
    }

    @Override
    protected boolean f() {
        return c != null;
    }

    @Override
    public String c() {
        return c != null ? c.getQuality() : null;
    }

    @Override
    public AliyunMediaInfo d() {
        return e != null ? e.d() : null;
    }

    @Override
    public d e() {
        return e != null ? e.e() : null;
    }

}
