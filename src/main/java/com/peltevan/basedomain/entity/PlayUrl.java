/*
 * Describes playable streams in three levels: a list of play lines, each line holding a list of
 * URL entries that pair a url with an int rateLevel, plus a top-level defaultRateLevel. Reaching a
 * URL means calling getPlayLines().get(i).getUrls().get(j).getUrl(), and either list may be null
 * when its setter has not run.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class PlayUrl implements Serializable {

    private List<PlayLinesBean> playLines;

    /**
     * The same int kind as UrlsBean.rateLevel, and 0 until set.
     */
    private int defaultRateLevel;

    public List<PlayLinesBean> getPlayLines() {
        return playLines;
    }

    public void setPlayLines(List<PlayLinesBean> playLines) {
        this.playLines = playLines;
    }

    public int getDefaultRateLevel() {
        return defaultRateLevel;
    }

    public void setDefaultRateLevel(int defaultRateLevel) {
        this.defaultRateLevel = defaultRateLevel;
    }

    public static class PlayLinesBean implements Serializable {

        private List<UrlsBean> urls;

        public List<UrlsBean> getUrls() {
            return urls;
        }

        public void setUrls(List<UrlsBean> urls) {
            this.urls = urls;
        }

        public static class UrlsBean implements Serializable {

            private int rateLevel;

            private String url;

            public int getRateLevel() {
                return rateLevel;
            }

            public void setRateLevel(int rateLevel) {
                this.rateLevel = rateLevel;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
