/*
 * Holds one order from an order list and lets it travel between Android components as a
 * Parcelable. Gson @SerializedName annotations map snake-case JSON keys onto camel-case fields,
 * and the fields without them are matched under their own names. The Parcel constructor and
 * writeToParcel form a pair that must handle the same fields in the same order with the same
 * types. CREATOR calls that constructor when the system rebuilds an instance. Only part of the
 * state is parceled, so some fields return to their defaults after a round trip.
 */
package com.mimeria.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 订单列表---订单信息
 */

public class OrderVo implements Parcelable {
    private int id;
    @SerializedName("order_sn")
    private String orderSn;
    /**
     * userId is a long and is parceled with writeLong and readLong, so its slot in the parcel must
     * stay paired with those two calls.
     */
    @SerializedName("user_id")
    private long userId;
    /**
     * The three status codes are plain ints whose meanings are not decoded in this class;
     * orderStatusText holds a separate text form.
     */
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("shipping_status")
    private int shippingStatus;
    @SerializedName("pay_status")
    private int payStatus;
    /**
     * The address fields from consignee to postscript are parceled one after another as strings. A
     * null string survives the round trip, because readString returns null for a value that
     * writeString wrote as null.
     */
    private String consignee;
    private String country;
    private String province;
    private String city;
    private String district;
    private String address;
    private String mobile;
    private String postscript;//订单留言
    @SerializedName("shipping_id")
    private int shippingId;
    @SerializedName("shipping_code")
    private String shippingCode;
    @SerializedName("shipping_name")
    private String shippingName;
    @SerializedName("shipping_no")
    private String shippingNo;
    /**
     * payId is a String although shippingId is an int, so the parcel writes it with writeString
     * and the constructor must keep readString at the matching position.
     */
    @SerializedName("pay_id")
    private String payId;
    @SerializedName("pay_name")
    private String payName;
    /**
     * Money values are doubles except freightPrice, which is an int parceled with writeInt;
     * changing its type means changing both parcel methods together.
     */
    @SerializedName("shipping_fee")
    private double shippingFee;
    @SerializedName("actual_price")
    private double actualPrice;//实付款金额
    private int integral;
    @SerializedName("integral_money")
    private double integralMoney;
    @SerializedName("order_price")
    private double orderPrice;//订单总价
    @SerializedName("goods_price")
    private double goodsPrice;//商品总价
    /**
     * The three time strings are filled only by JSON or setters. None of them is written to or
     * read from the parcel, so an instance rebuilt from a Parcel has them null.
     */
    @SerializedName("add_time")
    private String addTime;//下单时间
    @SerializedName("confirm_time")
    private String confirmTime;
    @SerializedName("pay_time")
    private String payTime;//付款时间
    @SerializedName("freight_price")
    private int freightPrice;
    @SerializedName("coupon_id")
    private String couponId;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("coupon_price")
    private double couponPrice;//使用优惠券的数额
    @SerializedName("callback_status")
    private int callbackStatus;//取消订单申请退货（0：未申请；1：已申请；2：已确认退款；4：已退款；5：已收货）
    private int goodsCount;//订单包含商品的总数量
    @SerializedName("order_status_text")
    private String orderStatusText;
    /**
     * Parceled with writeParcelable, which requires HandleOption to be Parcelable; a null value is
     * written and restored as null.
     */
    private HandleOption handleOption;
    /**
     * fullCutPrice and fullRegion are parceled right after handleOption, as a double and then a
     * string.
     */
    @SerializedName("full_cut_price")
    private double fullCutPrice;//满减金额
    @SerializedName("full_region")
    private String fullRegion;
    @SerializedName("order_type")
    private String orderType;
    /**
     * payType and totalProFit close the parcel layout. The fields after them (goodsList,
     * commissionPrice, balancePrice and updateTime) are not parceled at all, so they come back as
     * null or 0.0 after a round trip.
     */
    private int payType;
    private double totalProFit;
    private ArrayList<OrderGoodsVo> goodsList;
    private double commissionPrice;
    private double balancePrice;
    private String updateTime;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel stores
     * only values and no names. If one call is moved, every later read takes bytes meant for
     * another field. For example, swapping the readInt for id with the readString for orderSn
     * would read a string where an int was written and shift userId and everything after it.
     */
    protected OrderVo(Parcel in) {
        id = in.readInt();
        orderSn = in.readString();
        userId = in.readLong();
        orderStatus = in.readInt();
        shippingStatus = in.readInt();
        payStatus = in.readInt();
        consignee = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        mobile = in.readString();
        postscript = in.readString();
        shippingId = in.readInt();
        shippingCode = in.readString();
        shippingName = in.readString();
        shippingNo = in.readString();
        payId = in.readString();
        payName = in.readString();
        shippingFee = in.readDouble();
        actualPrice = in.readDouble();
        integral = in.readInt();
        integralMoney = in.readDouble();
        orderPrice = in.readDouble();
        goodsPrice = in.readDouble();
        freightPrice = in.readInt();
        couponId = in.readString();
        parentId = in.readInt();
        couponPrice = in.readDouble();
        callbackStatus = in.readInt();
        goodsCount = in.readInt();
        orderStatusText = in.readString();
        // Passing HandleOption's class loader lets the Parcel find the stored object's class when
        // it rebuilds the object.
        handleOption = in.readParcelable(HandleOption.class.getClassLoader());
        fullCutPrice = in.readDouble();
        fullRegion = in.readString();
        orderType = in.readString();
        payType = in.readInt();
        totalProFit = in.readDouble();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild OrderVo
     * objects from a Parcel. newArray only allocates an array of the requested size, filled with
     * null.
     */
    public static final Creator<OrderVo> CREATOR = new Creator<OrderVo>() {
        @Override
        public OrderVo createFromParcel(Parcel in) {
            return new OrderVo(in);
        }

        @Override
        public OrderVo[] newArray(int size) {
            return new OrderVo[size];
        }
    };

    /**
     * Getters return fields as stored, with no formatting or null checks; the goods list getter
     * hands back the held list itself.
     */
    public int getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public long getUserId() {
        return userId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public int getPayStatus() {
        return payStatus;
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

    public String getPostscript() {
        return postscript;
    }

    public int getShippingId() {
        return shippingId;
    }

    public String getShippingCode() {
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

    public String getPayName() {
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

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getFreightPrice() {
        return freightPrice;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getParentId() {
        return parentId;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public int getCallbackStatus() {
        return callbackStatus;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public HandleOption getHandleOption() {
        return handleOption;
    }

    public double getFullCutPrice() {
        return fullCutPrice;
    }

    public String getFullRegion() {
        return fullRegion;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getPayType() {
        return payType;
    }

    public ArrayList<OrderGoodsVo> getGoodsList() {
        return goodsList;
    }

    /**
     * Declared as Object although the field is a String, so callers must cast or call toString.
     */
    public Object getUpdateTime() {
        return updateTime;
    }

    /**
     * The double field is autoboxed to a Double on return, so callers receive an Object and must
     * cast to Double before doing arithmetic.
     */
    public Object getCommissionPrice() {
        return commissionPrice;
    }

    public Object getBalancePrice() {
        return balancePrice;
    }

    public double getTotalProFit() {
        return totalProFit;
    }

    /**
     * Setters assign values without validation, so negative prices or unknown status codes are
     * kept as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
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

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }

    public void setShippingCode(String shippingCode) {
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

    public void setPayName(String payName) {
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

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setFreightPrice(int freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCallbackStatus(int callbackStatus) {
        this.callbackStatus = callbackStatus;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public void setHandleOption(HandleOption handleOption) {
        this.handleOption = handleOption;
    }

    public void setFullCutPrice(double fullCutPrice) {
        this.fullCutPrice = fullCutPrice;
    }

    public void setFullRegion(String fullRegion) {
        this.fullRegion = fullRegion;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Stores the list by reference; this list is not parceled, so it is lost when the object
     * passes through a Parcel.
     */
    public void setGoodsList(ArrayList<OrderGoodsVo> goodsList) {
        this.goodsList = goodsList;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCommissionPrice(double commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public void setBalancePrice(double balancePrice) {
        this.balancePrice = balancePrice;
    }

    public void setTotalProFit(double totalProFit) {
        this.totalProFit = totalProFit;
    }


    /**
     * Prints only six identifying and status fields and leaves out the address, the prices and the
     * goods list.
     */
    @Override public String toString() {
        return "OrderVo{" +
                "id=" + id +
                ", orderSn='" + orderSn + '\'' +
                ", orderStatus=" + orderStatus +
                ", callbackStatus=" + callbackStatus +
                ", orderStatusText='" + orderStatusText + '\'' +
                ", handleOption=" + handleOption +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable reports.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes 39 values in the fixed order in which the Parcel constructor reads them; flags is
     * passed on only to handleOption's own writeToParcel.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(orderSn);
        dest.writeLong(userId);
        dest.writeInt(orderStatus);
        dest.writeInt(shippingStatus);
        dest.writeInt(payStatus);
        dest.writeString(consignee);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(mobile);
        dest.writeString(postscript);
        dest.writeInt(shippingId);
        dest.writeString(shippingCode);
        dest.writeString(shippingName);
        dest.writeString(shippingNo);
        dest.writeString(payId);
        dest.writeString(payName);
        dest.writeDouble(shippingFee);
        dest.writeDouble(actualPrice);
        dest.writeInt(integral);
        dest.writeDouble(integralMoney);
        dest.writeDouble(orderPrice);
        dest.writeDouble(goodsPrice);
        dest.writeInt(freightPrice);
        dest.writeString(couponId);
        dest.writeInt(parentId);
        dest.writeDouble(couponPrice);
        dest.writeInt(callbackStatus);
        dest.writeInt(goodsCount);
        dest.writeString(orderStatusText);
        // writeParcelable stores the nested object's class name before its contents, so
        // readParcelable can recreate it.
        dest.writeParcelable(handleOption, flags);
        dest.writeDouble(fullCutPrice);
        dest.writeString(fullRegion);
        dest.writeString(orderType);
        dest.writeInt(payType);
        // This is the last value in the layout, so any new parceled field has to come after it
        // here and after the matching readDouble in the constructor.
        dest.writeDouble(totalProFit);
    }
}
