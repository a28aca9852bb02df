/*
 * Holds one record with a goods id, a group price and a market price, a start and end time pair, a
 * person count, goods text, a picture URL and two state codes, filled from JSON keys that match
 * the field names. It travels between Android components as a Parcelable. The Creator rebuilds it
 * through the protected Parcel constructor, which must read fields in exactly the order
 * writeToParcel writes them: two ints, two doubles, two longs, one int, three strings, then two
 * ints.
 */
package com.mimeria.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupBean implements Parcelable{
    /**
     * "id":1,"goodsId":2,"groupPrice":888,"marketPrice":2999,"startTime":1525632000000,"endTime"
     * :1553266800000,"personNum":2,"goodsName":"测试商品","goodsBrief":"华为 P20 8GB+128GB 全网通4G手机 双卡双待 亮黑色 全面屏徕卡双摄AI智能手机",
     * "groupState":1,"openState":0}
     */

    private int id;
    private int goodsId;
    /**
     * Prices stay raw doubles with no formatting, unlike GoodsVo, whose String prices pass through
     * PriceUtil in their getters.
     */
    private double groupPrice;
    private double marketPrice;
    /**
     * startTime and endTime are long so that values past int range survive both parsing and the
     * parcel round trip, such as the 13-digit numbers in the sample above.
     */
    private long startTime;
    private long endTime;
    private int personNum;
    private String goodsName;
    private String goodsBrief;
    /**
     * listPicUrl has no key in the sample above. When the input lacks it, the field stays null,
     * and writeString and readString carry that null through the parcel.
     */
    private String listPicUrl;
    private int groupState;
    private int openState;

    /**
     * Prints every field for logging, with the three strings wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "GroupBean{" +
                "id=" + id +
                ", goodsId=" + goodsId +
                ", groupPrice=" + groupPrice +
                ", marketPrice=" + marketPrice +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", personNum=" + personNum +
                ", goodsName='" + goodsName + '\'' +
                ", goodsBrief='" + goodsBrief + '\'' +
                ", listPicUrl='" + listPicUrl + '\'' +
                ", groupState=" + groupState +
                ", openState=" + openState +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsBrief() {
        return goodsBrief;
    }

    public void setGoodsBrief(String goodsBrief) {
        this.goodsBrief = goodsBrief;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public void setListPicUrl(String listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public int getGroupState() {
        return groupState;
    }

    public void setGroupState(int groupState) {
        this.groupState = groupState;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    /**
     * Android calls this to rebuild single instances and arrays when a GroupBean is read back from
     * a Parcel or Bundle.
     */
    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel in) {
            return new GroupBean(in);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. Reordering, adding or dropping a line without the
        // same change in the Parcel constructor shifts every later read onto the wrong bytes.
        dest.writeInt(id);
        dest.writeInt(goodsId);
        dest.writeDouble(groupPrice);
        dest.writeDouble(marketPrice);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(personNum);
        dest.writeString(goodsName);
        dest.writeString(goodsBrief);
        dest.writeString(listPicUrl);
        dest.writeInt(groupState);
        dest.writeInt(openState);
    }

    /**
     * Reads mirror writeToParcel one for one. For example, reading an int where a long was written
     * would misalign every field after it.
     */
    protected GroupBean(Parcel in) {
        id = in.readInt();
        goodsId = in.readInt();
        groupPrice = in.readDouble();
        marketPrice = in.readDouble();
        startTime = in.readLong();
        endTime = in.readLong();
        personNum = in.readInt();
        goodsName = in.readString();
        goodsBrief = in.readString();
        listPicUrl = in.readString();
        groupState = in.readInt();
        openState = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
