package com.peltevan.basedomain.entity;

/**
 * 聊天室心跳包
 */

public class HeartWs {

    int ver;
    /**
     * 自定义请求序号，服务后会原样返回此序号
     */
    int seq;
    /**
     * 操作码，
     * <p/>
     * 2：心跳包  返回  3：人气信息  5：信息  7：认证包  8：认证确认
     */
    int op;


    /**
     * No field has a getter. Outside this package they can be set but not read.
     */
    String body;

    public void setBody(String body) {
        this.body = body;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
