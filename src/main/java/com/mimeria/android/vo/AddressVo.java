/*
 * Shipping address model: Gson reads is_default into isDefault, and instances travel between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel work as a pair,
 * handling the same eight fields in the same order: one int, six strings, one int. CREATOR is the
 * entry point Android uses to rebuild an instance from a Parcel.
 */
package com.mimeria.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 收货地址, is_default 1 为默认地址
 */
public class AddressVo implements Parcelable {
    private int id;
    private String userName;
    private String telNumber;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String detailInfo;
    @SerializedName("is_default")
    private int isDefault;

    public AddressVo() {
    }

    /**
     * Must read in exactly writeToParcel's order. Adding, dropping or swapping a field on one side
     * only shifts every later value into the wrong field.
     */
    protected AddressVo(Parcel in) {
        id = in.readInt();
        userName = in.readString();
        telNumber = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        countyName = in.readString();
        detailInfo = in.readString();
        isDefault = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the parcel layout, with id first and isDefault last.
        dest.writeInt(id);
        dest.writeString(userName);
        dest.writeString(telNumber);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(countyName);
        dest.writeString(detailInfo);
        dest.writeInt(isDefault);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are returned.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR; newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Creator<AddressVo> CREATOR = new Creator<AddressVo>() {
        @Override
        public AddressVo createFromParcel(Parcel in) {
            return new AddressVo(in);
        }

        @Override
        public AddressVo[] newArray(int size) {
            return new AddressVo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
