/*
 * Parcelable pair of strings, an accept time and an accept station, that can be passed between
 * Android components.
 */
package com.mimeria.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class Accept implements Parcelable {
    private String AcceptTime;
    private String AcceptStation;

    /**
     * Reads the two strings in the order writeToParcel writes them; adding a field means adding it
     * at the same place in both.
     */
    protected Accept(Parcel in) {
        AcceptTime = in.readString();
        AcceptStation = in.readString();
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public String getAcceptStation() {
        return AcceptStation;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }

    public void setAcceptStation(String acceptStation) {
        AcceptStation = acceptStation;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Accept> CREATOR = new Creator<Accept>() {
        @Override
        public Accept createFromParcel(Parcel in) {
            return new Accept(in);
        }

        @Override
        public Accept[] newArray(int size) {
            return new Accept[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AcceptTime);
        dest.writeString(AcceptStation);
    }
}
