/*
 * Groups the lists that make up one index response: banners, channels, brands, two GoodsVo lists,
 * GroupBean entries, home categories and SeckillVo entries. Each getter returns the stored list
 * itself rather than a copy. Any list never set stays null, so callers must check it before
 * iterating.
 */
package com.mimeria.android.vo;

import java.util.List;

public class IndexVo {
    private List<BannerVo> banner;
    private List<ChannelVo> channel;
    private List<BrandVo> brandList;
    /**
     * newGoodsList and hotGoodsList share the GoodsVo type, so their prices reach the screen
     * through the formatted getters in GoodsVo.
     */
    private List<GoodsVo> newGoodsList;
    private List<GoodsVo> hotGoodsList;
    private List<GroupBean> groupList;
    private List<HomeCategoryVo> categoryList;
    public List<SeckillVo> secKillList;

    public List<BannerVo> getBanner() {
        return banner;
    }

    public List<ChannelVo> getChannel() {
        return channel;
    }

    public List<BrandVo> getBrandList() {
        return brandList;
    }

    public List<GoodsVo> getNewGoodsList() {
        return newGoodsList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public List<GoodsVo> getHotGoodsList() {
        return hotGoodsList;
    }

    public List<HomeCategoryVo> getCategoryList() {
        return categoryList;
    }

    /**
     * The getter is spelled with a lowercase k, while the field keeps the name secKillList.
     */
    public List<SeckillVo> getSeckillList(){
        return secKillList;
    }

    public void setBanner(List<BannerVo> banner) {
        this.banner = banner;
    }

    public void setChannel(List<ChannelVo> channel) {
        this.channel = channel;
    }

    public void setBrandList(List<BrandVo> brandList) {
        this.brandList = brandList;
    }

    public void setNewGoodsList(List<GoodsVo> newGoodsList) {
        this.newGoodsList = newGoodsList;
    }

    public void setHotGoodsList(List<GoodsVo> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }

    public void setCategoryList(List<HomeCategoryVo> categoryList) {
        this.categoryList = categoryList;
    }

    public void setSeckillList(){
        this.secKillList = secKillList;
    }

    /**
     * The string covers banner, channel, brandList, both goods lists and categoryList, each
     * rendered through its elements' own toString.
     */
    @Override
    public String toString() {
        return "IndexVo{" +
                "banner=" + banner +
                ", channel=" + channel +
                ", brandList=" + brandList +
                ", newGoodsList=" + newGoodsList +
                ", hotGoodsList=" + hotGoodsList +
                ", categoryList=" + categoryList +
                '}';
    }
}
