/*
 * Holds eight boolean flags, one per key in the sample above, and passes them between components
 * as a Parcelable. Each flag travels as a single byte, 1 for true and 0 for false. The Parcel
 * constructor decodes the flags in the same fixed order that writeToParcel emits them.
 */
package com.mimeria.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HandleOption implements Parcelable {
    /**
     * cancel : true
     * delete : true
     * pay : true
     * comment : false
     * delivery : true
     * confirm : true
     * return : false
     * buy : true
     */

    private boolean cancel;
    private boolean delete;
    private boolean pay;
    private boolean comment;
    private boolean delivery;
    private boolean confirm;
    /**
     * The incoming key is return, a Java keyword, so the field is named returnX and bound to that
     * key through SerializedName. Its getter and setter keep the X.
     */
    @SerializedName("return")
    private boolean returnX;
    private boolean buy;

    /**
     * The no-argument constructor leaves every flag false and lets code build an instance
     * directly, apart from the parcel path.
     */
    public HandleOption() {
    }

    protected HandleOption(Parcel in) {
        // Any nonzero byte reads as true, so a written 1 comes back as true and a 0 as false.
        cancel = in.readByte() != 0;
        delete = in.readByte() != 0;
        pay = in.readByte() != 0;
        comment = in.readByte() != 0;
        delivery = in.readByte() != 0;
        confirm = in.readByte() != 0;
        returnX = in.readByte() != 0;
        buy = in.readByte() != 0;
    }

    public static final Creator<HandleOption> CREATOR = new Creator<HandleOption>() {
        @Override
        public HandleOption createFromParcel(Parcel in) {
            return new HandleOption(in);
        }

        @Override
        public HandleOption[] newArray(int size) {
            return new HandleOption[size];
        }
    };

    public boolean isCancel() {
        return cancel;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isPay() {
        return pay;
    }

    public boolean isComment() {
        return comment;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public boolean isReturnX() {
        return returnX;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public void setReturnX(boolean returnX) {
        this.returnX = returnX;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte. These eight writes must stay in the same order as the
        // eight reads in the Parcel constructor, or flags swap values after a round trip.
        dest.writeByte((byte) (cancel ? 1 : 0));
        dest.writeByte((byte) (delete ? 1 : 0));
        dest.writeByte((byte) (pay ? 1 : 0));
        dest.writeByte((byte) (comment ? 1 : 0));
        dest.writeByte((byte) (delivery ? 1 : 0));
        dest.writeByte((byte) (confirm ? 1 : 0));
        dest.writeByte((byte) (returnX ? 1 : 0));
        dest.writeByte((byte) (buy ? 1 : 0));
    }

    /**
     * Returns 0 because none of the flags involves a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "HandleOption{" +
                "cancel=" + cancel +
                ", delete=" + delete +
                ", pay=" + pay +
                ", comment=" + comment +
                ", delivery=" + delivery +
                ", confirm=" + confirm +
                ", returnX=" + returnX +
                ", buy=" + buy +
                '}';
    }
}
