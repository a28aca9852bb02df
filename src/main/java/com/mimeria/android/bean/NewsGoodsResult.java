/*
 * Holds one banner image url, reached through getBannerInfo().getImgUrl().
 */
package com.mimeria.android.bean;

/**
 * goods/new 应答: {bannerInfo:{imgUrl}}
 */
public class NewsGoodsResult {
    private BannerInfo bannerInfo;

    public BannerInfo getBannerInfo() {
        return bannerInfo;
    }

    public static class BannerInfo {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
