/*
 * Holds eight boolean flags for actions on an order (cancel, confirm receipt, delivery tracking,
 * buy again, pay, comment, delete) plus one read from the JSON key return. It implements
 * Parcelable by writing each flag as one byte in a fixed order, which the Parcel constructor reads
 * back in that same order.
 */
package com.mimeria.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderHandleOption implements Parcelable 
{
	private boolean cancel;		//取消操作
	private boolean confirm	;	//收货确认
	private boolean delivery;	//物流跟踪
	private boolean buy;		//再次购买
	private boolean pay;		//付款操作
	private boolean comment;	//评论商品
	private boolean delete;	//删除订单
	/**
	 * return is a Java keyword and can't be a field name, so the field is called returnX and this
	 * annotation maps it to the JSON key return. The other flags use their field names as keys.
	 */
	@SerializedName("return")
	private boolean returnX;
	
	public boolean isCancel() {
		return cancel;
	}
	public boolean isConfirm() {
		return confirm;
	}
	public boolean isDelivery() {
		return delivery;
	}
	public boolean isBuy() {
		return buy;
	}
	public boolean isPay() {
		return pay;
	}
	public boolean isComment() {
		return comment;
	}
	public boolean isDelete() {
		return delete;
	}
	public boolean isReturnX() {
		return returnX;
	}
	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}
	public void setConfirm(boolean confirm) {
		this.confirm = confirm;
	}
	public void setDelivery(boolean delivery) {
		this.delivery = delivery;
	}
	public void setBuy(boolean buy) {
		this.buy = buy;
	}
	public void setPay(boolean pay) {
		this.pay = pay;
	}
	public void setComment(boolean comment) {
		this.comment = comment;
	}
	public void setDelete(boolean delete) {
		this.delete = delete;
	}
	public void setReturnX(boolean returnX) {
		this.returnX = returnX;
	}
	
	@Override
	public String toString() {
		return "OrderHandleOption{cancel=" + cancel + ", confirm=" + confirm + ", delivery=" + delivery + ", buy=" + buy
				+ ", pay=" + pay + ", comment=" + comment + ", delete=" + delete + ", returnX=" + returnX + "}";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each boolean becomes the byte 1 or 0, giving eight bytes in order from cancel through
		// returnX.
		dest.writeByte((byte) (this.cancel ? 1 : 0));
		dest.writeByte((byte) (this.confirm ? 1 : 0));
		dest.writeByte((byte) (this.delivery ? 1 : 0));
		dest.writeByte((byte) (this.buy ? 1 : 0));
		dest.writeByte((byte) (this.pay ? 1 : 0));
		dest.writeByte((byte) (this.comment ? 1 : 0));
		dest.writeByte((byte) (this.delete ? 1 : 0));
		dest.writeByte((byte) (this.returnX ? 1 : 0));
	}
	
	protected OrderHandleOption(Parcel in) {
		// Any nonzero byte reads as true, so the 1 written for a set flag comes back true and the
		// 0 comes back false. Reading the bytes in any other order would swap flags without any
		// error.
		this.cancel = in.readByte() != 0;
		this.confirm = in.readByte() != 0;
		this.delivery = in.readByte() != 0;
		this.buy = in.readByte() != 0;
		this.pay = in.readByte() != 0;
		this.comment = in.readByte() != 0;
		this.delete = in.readByte() != 0;
		this.returnX = in.readByte() != 0;
	}
	
	public static final Creator<OrderHandleOption> CREATOR = new Creator<OrderHandleOption>() {
		@Override
		public OrderHandleOption createFromParcel(Parcel source) {
			return new OrderHandleOption(source);
		}
		
		@Override
		public OrderHandleOption[] newArray(int size) {
			return new OrderHandleOption[size];
		}
	};
}
