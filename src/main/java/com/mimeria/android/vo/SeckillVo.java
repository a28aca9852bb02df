/*
 * Holds one flash-sale goods entry and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor handle all thirteen fields in the same
 * order and with the same types, and CREATOR uses that constructor when the system rebuilds an
 * instance. The public no-argument constructor leaves every field at its default until setters or
 * a JSON mapper fill it.
 */
package com.mimeria.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SeckillVo implements Parcelable {
    /**
     * The trailing comments show sample values from one response, not defaults; the fields
     * actually start at 0 or null.
     */
    private int id;//1,
    private int goodsId;//5,
    private String name;//"232131",
    private String goodsBrief;//"",
    private String listPicUrl;//"/upload/20170705/20170705183612_991.jpg",
    /**
     * The sale price is a String while marketPrice is a double, so comparing them needs parsing,
     * for example "2.00" becomes 2.0 to set against 89.0.
     */
    private String secKillPrice;//"2.00",
    private double marketPrice;//89.00,
    /**
     * The times are longs parceled with writeLong, which keeps the full value instead of narrowing
     * it to an int.
     */
    private long startTime;//1499326800,
    private long endTime;//1499415000,
    private int secKillState;//0,
    private int killNum;//0,
    private int killedNum;//4,
    private int conditionNum;//5

    /**
     * Lists every field for logging, putting quotes around the string fields.
     */
    @Override public String toString() {
        return "SeckillVo{" +
                "id=" + id +
                ", goodsId=" + goodsId +
                ", name='" + name + '\'' +
                ", goodsBrief='" + goodsBrief + '\'' +
                ", listPicUrl='" + listPicUrl + '\'' +
                ", secKillPrice='" + secKillPrice + '\'' +
                ", marketPrice=" + marketPrice +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", secKillState=" + secKillState +
                ", killNum=" + killNum +
                ", killedNum=" + killedNum +
                ", conditionNum=" + conditionNum +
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSecKillPrice() {
        return secKillPrice;
    }

    public void setSecKillPrice(String secKillPrice) {
        this.secKillPrice = secKillPrice;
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

    public int getSecKillState() {
        return secKillState;
    }

    public void setSecKillState(int secKillState) {
        this.secKillState = secKillState;
    }

    public int getKillNum() {
        return killNum;
    }

    public void setKillNum(int killNum) {
        this.killNum = killNum;
    }

    public int getKilledNum() {
        return killedNum;
    }

    public void setKilledNum(int killedNum) {
        this.killedNum = killedNum;
    }

    public int getConditionNum() {
        return conditionNum;
    }

    public void setConditionNum(int conditionNum) {
        this.conditionNum = conditionNum;
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. The Parcel constructor must read them back in the
     * same order, since a Parcel stores only values and no names.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.goodsId);
        dest.writeString(this.name);
        dest.writeString(this.goodsBrief);
        dest.writeString(this.listPicUrl);
        dest.writeString(this.secKillPrice);
        dest.writeDouble(this.marketPrice);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.secKillState);
        dest.writeInt(this.killNum);
        dest.writeInt(this.killedNum);
        dest.writeInt(this.conditionNum);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default constructor;
     * without it, new SeckillVo() would not compile.
     */
    public SeckillVo() {
    }

    /**
     * Reads each field with the call that matches its write: readLong for the two times,
     * readDouble for marketPrice, readString for the four strings and readInt for the six ints.
     */
    protected SeckillVo(Parcel in) {
        this.id = in.readInt();
        this.goodsId = in.readInt();
        this.name = in.readString();
        this.goodsBrief = in.readString();
        this.listPicUrl = in.readString();
        this.secKillPrice = in.readString();
        this.marketPrice = in.readDouble();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.secKillState = in.readInt();
        this.killNum = in.readInt();
        this.killedNum = in.readInt();
        this.conditionNum = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<SeckillVo> CREATOR = new Creator<SeckillVo>() {
        @Override public SeckillVo createFromParcel(Parcel source) {
            return new SeckillVo(source);
        }

        @Override public SeckillVo[] newArray(int size) {
            return new SeckillVo[size];
        }
    };
}
