/*
 * Carries one order as Gson reads it from JSON: ids and status codes, consignee and address,
 * shipping and payment details, price amounts, timestamps, an action-options object and the list
 * of goods lines. Field names follow three patterns: snake_case fields match their JSON keys
 * directly, camelCase fields with @SerializedName map to snake_case keys, and camelCase fields
 * without it expect camelCase keys. It has no logic beyond getters, setters and a toString
 * covering every field, and unlike OrderGoodsVo it is not Parcelable.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInfoVo 
{
    private int id;
    @SerializedName("order_sn")
	private String orderSn;
	/**
	 * user_id, order_status and shipping_status have no annotation, so their field names are the
	 * JSON keys themselves. As ints, they stay 0 when their key is missing.
	 */
	private int user_id;
	private int order_status;
	private int shipping_status;
	@SerializedName("pay_status")
	private int payStatus;
	private String consignee;
	private String country;
	private String province;
	private String city;
	private String district;
	private String address;
	private String mobile;
	/**
	 * Fields typed Object take whatever Gson's default handling gives for the JSON value: a
	 * String, a Double for any number, a Boolean, a map, a list, or null. Callers must check the
	 * runtime type before using one.
	 */
	private Object postscript;
	@SerializedName("shipping_id")
	private int shippingId;
	@SerializedName("shipping_code")
	private Object shippingCode;
	@SerializedName("shipping_name")
	private String shippingName;
	@SerializedName("shipping_no")
	private String shippingNo;
	/**
	 * payId is a String, so a numeric pay_id in the JSON is kept in its text form.
	 */
	@SerializedName("pay_id")
	private String payId;
	@SerializedName("pay_name")
	private Object payName;
	/**
	 * These money amounts are doubles and are stored exactly as parsed, with no rounding.
	 */
	@SerializedName("shipping_fee")
	private double shippingFee;
	@SerializedName("actual_price")
	private double actualPrice;
	private int integral;
	@SerializedName("integral_money")
	private double integralMoney;
	@SerializedName("order_price")
	private double orderPrice;
	/**
	 * goods_price, add_time and the other snake_case fields below likewise rely on their own names
	 * as JSON keys.
	 */
	private double goods_price;
	private String add_time;
	@SerializedName("confirm_time")
	private Object confirmTime;
	private Object pay_time;
	/**
	 * freight_price is read into an int, unlike the other prices. A fractional value such as 12.5
	 * under that key can't fit and makes Gson fail the whole parse, while 12 or 12.0 reads as 12.
	 */
	@SerializedName("freight_price")
	private int freightPrice;
	private Object coupon_id;
	private Object parent_id;
	private double coupon_price;
	private Object callback_status;
	private Object goodsCount;
	private String order_status_text;
	/**
	 * Gson builds this from the JSON object under the key handleOption, using the HandleOption
	 * type's own fields.
	 */
	private HandleOption handleOption;
	private Object full_cut_price;
	private String full_region;
	private Object order_type;
	private Object updateTime;
	/**
	 * payType is an int read from the key payType, while pay_status and pay_id use snake_case
	 * keys.
	 */
	private int payType;
	private Object commissionPrice;
	private Object balancePrice;
	/**
	 * Gson reads the element type from this field's generic signature, so each JSON entry becomes
	 * an OrderGoodsVo. If the key is absent, the list stays null rather than empty.
	 */
	private List<OrderGoodsVo> goodsList;
	/**
	 * totalProFit has no annotation, so the JSON key must match this exact mixed-case spelling.
	 */
	private double totalProFit;

	public void setId(int id) {
		this.id = id;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	/**
	 * The setters and getters keep the JSON-style names of their fields, such as setUser_id, so
	 * bean tools derive property names like user_id from them.
	 */
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	public void setShipping_status(int shipping_status) {
		this.shipping_status = shipping_status;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPostscript(Object postscript) {
		this.postscript = postscript;
	}

	public void setShippingId(int shippingId) {
		this.shippingId = shippingId;
	}

	public void setShippingCode(Object shippingCode) {
		this.shippingCode = shippingCode;
	}

	public void setShippingName(String shippingName) {
		this.shippingName = shippingName;
	}

	public void setShippingNo(String shippingNo) {
		this.shippingNo = shippingNo;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public void setPayName(Object payName) {
		this.payName = payName;
	}

	public void setShippingFee(double shippingFee) {
		this.shippingFee = shippingFee;
	}

	public void setActualPrice(double actualPrice) {
		this.actualPrice = actualPrice;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public void setIntegralMoney(double integralMoney) {
		this.integralMoney = integralMoney;
	}

	public void setOrderPrice(double orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setGoods_price(double goods_price) {
		this.goods_price = goods_price;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setPay_time(Object pay_time) {
		this.pay_time = pay_time;
	}

	public void setFreightPrice(int freightPrice) {
		this.freightPrice = freightPrice;
	}

	public void setCoupon_id(Object coupon_id) {
		this.coupon_id = coupon_id;
	}

	public void setParent_id(Object parent_id) {
		this.parent_id = parent_id;
	}

	public void setCoupon_price(double coupon_price) {
		this.coupon_price = coupon_price;
	}

	public void setCallback_status(Object callback_status) {
		this.callback_status = callback_status;
	}

	public void setGoodsCount(Object goodsCount) {
		this.goodsCount = goodsCount;
	}

	public void setOrder_status_text(String order_status_text) {
		this.order_status_text = order_status_text;
	}

	/**
	 * Stores the given object by reference, so later edits to it show through this order.
	 */
	public void setHandleOption(HandleOption handleOption) {
		this.handleOption = handleOption;
	}

	public void setFull_cut_price(Object full_cut_price) {
		this.full_cut_price = full_cut_price;
	}

	public void setFull_region(String full_region) {
		this.full_region = full_region;
	}

	public void setOrder_type(Object order_type) {
		this.order_type = order_type;
	}

	public void setUpdateTime(Object updateTime) {
		this.updateTime = updateTime;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setCommissionPrice(Object commissionPrice) {
		this.commissionPrice = commissionPrice;
	}

	public void setBalancePrice(Object balancePrice) {
		this.balancePrice = balancePrice;
	}

	/**
	 * Stores the caller's list itself, so items later added to or removed from it also change this
	 * order's goods.
	 */
	public void setGoodsList(List<OrderGoodsVo> goodsList) {
		this.goodsList = goodsList;
	}

	public void setTotalProFit(double totalProFit) {
		this.totalProFit = totalProFit;
	}

	public int getId() {
		return id;
	}

	public String getOrderSn() {
		return orderSn;
	}
	
	public int getUser_id() {
		return user_id;
	}
	public int getOrder_status() {
		return order_status;
	}
	public int getShipping_status() {
		return shipping_status;
	}
	public String getConsignee() {
		return consignee;
	}
	public String getCountry() {
		return country;
	}
	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	public String getDistrict() {
		return district;
	}
	public String getAddress() {
		return address;
	}
	public String getMobile() {
		return mobile;
	}
	public Object getPostscript() {
		return postscript;
	}
	public int getShippingId() {
		return shippingId;
	}
	public Object getShippingCode() {
		return shippingCode;
	}
	public String getShippingName() {
		return shippingName;
	}
	public String getShippingNo() {
		return shippingNo;
	}
	public String getPayId() {
		return payId;
	}
	public Object getPayName() {
		return payName;
	}
	public double getShippingFee() {
		return shippingFee;
	}
	public double getActualPrice() {
		return actualPrice;
	}
	public int getIntegral() {
		return integral;
	}
	public double getIntegralMoney() {
		return integralMoney;
	}
	public double getOrderPrice() {
		return orderPrice;
	}
	public double getGoods_price() {
		return goods_price;
	}
	public String getAdd_time() {
		return add_time;
	}
	public Object getPay_time() {
		return pay_time;
	}
	public int getFreightPrice() {
		return freightPrice;
	}
	public Object getCoupon_id() {
		return coupon_id;
	}
	public Object getParent_id() {
		return parent_id;
	}
	public double getCoupon_price() {
		return coupon_price;
	}
	public Object getCallback_status() {
		return callback_status;
	}
	public Object getGoodsCount() {
		return goodsCount;
	}
	public String getOrder_status_text() {
		return order_status_text;
	}
	public HandleOption getHandleOption() {
		return handleOption;
	}
	public Object getFull_cut_price() {
		return full_cut_price;
	}
	public String getFull_region() {
		return full_region;
	}
	public Object getOrder_type() {
		return order_type;
	}
	public Object getUpdateTime() {
		return updateTime;
	}
	public int getPayType() {
		return payType;
	}
	public Object getCommissionPrice() {
		return commissionPrice;
	}
	public Object getBalancePrice() {
		return balancePrice;
	}
	/**
	 * Returns the stored list, not a copy, or null when none was set or parsed.
	 */
	public List<OrderGoodsVo> getGoodsList() {
		return goodsList;
	}
	public double getTotalProFit() {
		return totalProFit;
	}

	/**
	 * Holds the value read from pay_status, or zero when the key was absent.
	 */
	public int getPayStatus() {
		return payStatus;
	}

	/**
	 * Returns whatever runtime type Gson chose for confirm_time, or null.
	 */
	public Object getConfirmTime() {
		return confirmTime;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public void setConfirmTime(Object confirmTime) {
		this.confirmTime = confirmTime;
	}

	@Override
	public String toString() {
		// Most String fields are wrapped in single quotes, so a null one prints as 'null', while
		// Object fields, shippingName and shippingNo print bare. goodsList prints through the
		// list's own toString, which for standard lists calls each OrderGoodsVo.toString.
		return "OrderInfoVo{" +
				"id=" + id +
				", orderSn='" + orderSn + '\'' +
				", user_id=" + user_id +
				", order_status=" + order_status +
				", shipping_status=" + shipping_status +
				", payStatus=" + payStatus +
				", consignee='" + consignee + '\'' +
				", country='" + country + '\'' +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				", district='" + district + '\'' +
				", address='" + address + '\'' +
				", mobile='" + mobile + '\'' +
				", postscript=" + postscript +
				", shippingId=" + shippingId +
				", shippingCode=" + shippingCode +
				", shippingName=" + shippingName +
				", shippingNo=" + shippingNo +
				", payId='" + payId + '\'' +
				", payName=" + payName +
				", shippingFee=" + shippingFee +
				", actualPrice=" + actualPrice +
				", integral=" + integral +
				", integralMoney=" + integralMoney +
				", orderPrice=" + orderPrice +
				", goods_price=" + goods_price +
				", add_time='" + add_time + '\'' +
				", confirmTime=" + confirmTime +
				", pay_time=" + pay_time +
				", freightPrice=" + freightPrice +
				", coupon_id=" + coupon_id +
				", parent_id=" + parent_id +
				", coupon_price=" + coupon_price +
				", callback_status=" + callback_status +
				", goodsCount=" + goodsCount +
				", order_status_text='" + order_status_text + '\'' +
				", handleOption=" + handleOption +
				", full_cut_price=" + full_cut_price +
				", full_region='" + full_region + '\'' +
				", order_type=" + order_type +
				", updateTime=" + updateTime +
				", payType=" + payType +
				", commissionPrice=" + commissionPrice +
				", balancePrice=" + balancePrice +
				", goodsList=" + goodsList +
				", totalProFit=" + totalProFit +
				'}';
	}
}
