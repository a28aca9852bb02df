/*
 * Models one goods line of an order: ids, quantity, a real-item flag, name, serial, specification
 * text and ids, a list picture URL and several prices. Gson maps most fields from snake_case JSON
 * keys. The class implements Parcelable so it can travel in an Android Bundle or Intent:
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * and CREATOR joins the two.
 */
package com.mimeria.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderGoodsVo implements Parcelable 
{
    private int id;
    @SerializedName("order_id") 
	private int orderId;
    @SerializedName("goods_id") 
	private int goodsId;
    @SerializedName("product_id") 
	private int productId;
	private int number;
    @SerializedName("is_real") 
    private int isReal;
    @SerializedName("goods_name") 
	private String goodsName ;
    @SerializedName("goods_sn") 
	private String goodsSn;
    @SerializedName("goods_specifition_name_value") 
	private String goodsSpecifitionNameValue;
    @SerializedName("goods_specifition_ids") 
	private String goodsSpecifitionIds;
    @SerializedName("list_pic_url") 
	private String listPicUrl;
    /**
     * Market price is a double while the retail, primary and secondary prices are strings, so each
     * kind goes into the parcel with its own write call and must be read back with the matching
     * read call.
     */
    @SerializedName("market_price") 
	private double marketPrice;
    @SerializedName("retail_price") 
    private String retailPrice;
	/**
	 * primaryPrice and secondaryPrice carry no annotation, so Gson expects JSON keys spelled
	 * exactly primaryPrice and secondaryPrice.
	 */
	private String primaryPrice;
	private String secondaryPrice;
	
	public void setId(int id) {
		this.id = id;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setIsReal(int isReal) {
		this.isReal = isReal;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}

	public void setGoodsSpecifitionNameValue(String goodsSpecifitionNameValue) {
		this.goodsSpecifitionNameValue = goodsSpecifitionNameValue;
	}

	public void setGoodsSpecifitionIds(String goodsSpecifitionIds) {
		this.goodsSpecifitionIds = goodsSpecifitionIds;
	}

	public void setListPicUrl(String listPicUrl) {
		this.listPicUrl = listPicUrl;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setRetailPrice(String retailPrice) {
		this.retailPrice = retailPrice;
	}

	public void setPrimaryPrice(String primaryPrice) {
		this.primaryPrice = primaryPrice;
	}

	public void setSecondaryPrice(String secondaryPrice) {
		this.secondaryPrice = secondaryPrice;
	}

	public int getId() {
		return id;
	}

	public int getOrderId() {
		return orderId;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public int getProductId() {
		return productId;
	}

	public int getNumber() {
		return number;
	}

	public int getIsReal() {
		return isReal;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsSn() {
		return goodsSn;
	}

	public String getGoodsSpecifitionNameValue() {
		return goodsSpecifitionNameValue;
	}

	public String getGoodsSpecifitionIds() {
		return goodsSpecifitionIds;
	}

	public String getListPicUrl() {
		return listPicUrl;
	}

	public double getMarketPrice() {
		return marketPrice;
	}

	public String getRetailPrice() {
		return retailPrice;
	}

	public String getPrimaryPrice() {
		return primaryPrice;
	}

	public String getSecondaryPrice() {
		return secondaryPrice;
	}

	@Override
	public String toString() {
		return "OrderGoodsVo{" +
				"id=" + id +
				", orderId=" + orderId +
				", goodsId=" + goodsId +
				", productId=" + productId +
				", number=" + number +
				", isReal=" + isReal +
				", goodsName='" + goodsName + '\'' +
				", goodsSn='" + goodsSn + '\'' +
				", goodsSpecifitionNameValue='" + goodsSpecifitionNameValue + '\'' +
				", goodsSpecifitionIds='" + goodsSpecifitionIds + '\'' +
				", listPicUrl='" + listPicUrl + '\'' +
				", marketPrice=" + marketPrice +
				", retailPrice=" + retailPrice +
				", primaryPrice=" + primaryPrice +
				", secondaryPrice=" + secondaryPrice +
				'}';
	}
	
	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 15 values in a fixed order: six ints, five strings, one double, then three
		// strings. A new field must be added at the same position here and in the Parcel
		// constructor, or every value after it is read into the wrong field.
		dest.writeInt(this.id);
		dest.writeInt(this.orderId);
		dest.writeInt(this.goodsId);
		dest.writeInt(this.productId);
		dest.writeInt(this.number);
		dest.writeInt(this.isReal);
		// writeString accepts null and readString then gives null back, so text fields that were
		// never set survive the round trip.
		dest.writeString(this.goodsName);
		dest.writeString(this.goodsSn);
		dest.writeString(this.goodsSpecifitionNameValue);
		dest.writeString(this.goodsSpecifitionIds);
		dest.writeString(this.listPicUrl);
		dest.writeDouble(this.marketPrice);
		dest.writeString(this.retailPrice);
		dest.writeString(this.primaryPrice);
		dest.writeString(this.secondaryPrice);
	}

	/**
	 * Reads the values back in exactly the order writeToParcel wrote them. Because this is the
	 * only declared constructor, the class has no implicit no-argument constructor.
	 */
	protected OrderGoodsVo(Parcel in) {
		this.id = in.readInt();
		this.orderId = in.readInt();
		this.goodsId = in.readInt();
		this.productId = in.readInt();
		this.number = in.readInt();
		this.isReal = in.readInt();
		this.goodsName = in.readString();
		this.goodsSn = in.readString();
		this.goodsSpecifitionNameValue = in.readString();
		this.goodsSpecifitionIds = in.readString();
		this.listPicUrl = in.readString();
		this.marketPrice = in.readDouble();
		this.retailPrice = in.readString();
		this.primaryPrice = in.readString();
		this.secondaryPrice = in.readString();
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild instances.
	 * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
	 * of nulls.
	 */
	public static final Creator<OrderGoodsVo> CREATOR = new Creator<OrderGoodsVo>() {
		@Override
		public OrderGoodsVo createFromParcel(Parcel source) {
			return new OrderGoodsVo(source);
		}

		@Override
		public OrderGoodsVo[] newArray(int size) {
			return new OrderGoodsVo[size];
		}
	};
}
