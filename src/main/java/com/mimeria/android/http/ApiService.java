/*
 * Declares the shop client's HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each method describes one request: its verb, path, headers, query values and
 * body. Methods fall into two groups. Call-returning methods take the token explicitly as an
 * X-Nideshop-Token header and must be run by the caller. Flowable-returning methods take no token
 * parameter and decode into shapes such as BaseResult, LoginResult or BaseModel wrappers. Several
 * paths are declared more than once with different parameters or response types, so the method
 * chosen decides how the same server reply is parsed.
 */
package com.mimeria.android.http;

import com.android.lib.base.mvp.model.BaseData;
import com.android.lib.base.mvp.model.BaseModel;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.bean.BrandResult;
import com.mimeria.android.bean.CanApplyCashResult;
import com.mimeria.android.bean.CatalogResult;
import com.mimeria.android.bean.CategoryResult;
import com.mimeria.android.bean.CollectResult;
import com.mimeria.android.bean.DisplayCouponBean;
import com.mimeria.android.bean.GetCouPonBean;
import com.mimeria.android.bean.GoodsCountResult;
import com.mimeria.android.bean.GoodsCouponBean;
import com.mimeria.android.bean.GoodsRelatedResult;
import com.mimeria.android.bean.GoodsShopBean;
import com.mimeria.android.bean.GoodsShopList;
import com.mimeria.android.bean.GroupListBean;
import com.mimeria.android.bean.GroupOrderBean;
import com.mimeria.android.bean.IjoinActivityBean;
import com.mimeria.android.bean.IndexCategoryResult;
import com.mimeria.android.bean.LoginResult;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.bean.MyConponBean;
import com.mimeria.android.bean.MyGroupOrderBean;
import com.mimeria.android.bean.MyPinTuaningBean;
import com.mimeria.android.bean.NewsGoodsResult;
import com.mimeria.android.bean.OrderResult;
import com.mimeria.android.bean.PayResult;
import com.mimeria.android.bean.PinTuanGoodsBean;
import com.mimeria.android.bean.PrePayBean;
import com.mimeria.android.bean.SearchResult;
import com.mimeria.android.bean.SeckilListBean;
import com.mimeria.android.bean.SystemRecharUpStrategyTipResult;
import com.mimeria.android.bean.UserInfoResult;
import com.mimeria.android.vo.AddressVo;
import com.mimeria.android.vo.ApiPageUtils;
import com.mimeria.android.vo.AuthResult;
import com.mimeria.android.vo.BrandVo;
import com.mimeria.android.vo.CartObject;
import com.mimeria.android.vo.CollectVo;
import com.mimeria.android.vo.FootprintVo;
import com.mimeria.android.vo.GoodsDetailVo;
import com.mimeria.android.vo.GoodsVo;
import com.mimeria.android.vo.IndexVo;
import com.mimeria.android.vo.JudgeUserLevelVo;
import com.mimeria.android.vo.OrderObjectVo;
import com.mimeria.android.vo.OrderVo;
import com.mimeria.android.vo.QrCodeVo;
import com.mimeria.android.vo.ShopUserRechargeVo;
import com.mimeria.android.vo.UserAccount;
import com.mimeria.android.vo.UserApplyCashResult;
import com.mimeria.android.vo.UserPromotBenefitsVo;
import com.mimeria.android.vo.UserVo;
import com.mimeria.android.vo.WXLoginUserInfoVo;
import com.mimeria.android.vo.WXLoginVo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each Call can be executed or enqueued only once, so retrying needs clone(). A Flowable makes its
 * request only when subscribed and emits a single decoded response. Paths without a leading slash
 * resolve against the Retrofit base URL. Map bodies and map queries are encoded by whatever
 * converter the Retrofit instance was built with.
 */
public interface ApiService {
    /*******************————————OkHttp开始——————*******************/
    //文件上传
    @Multipart
    @POST("upload/upload")
    Call<BaseResult> uploadFile1(@Part MultipartBody.Part file);

    //文件上传
    @Multipart
    @POST("upload/upload")
    Flowable<BaseResult> uploadAvatar(@Part("file") RequestBody file);

    //文件上传
    @Multipart
    @POST("upload/upload")
    Flowable<BaseResult> uploadFile2(@Part("file") MultipartBody file);

    //文件上传
    @POST("upload/upload")
    Call<LoginResult> onUpload1(@Body MultipartBody body);


    //文件上传
    @Multipart
    @POST("upload/upload")
    Flowable<BaseResult> uploadFile3(@Part("file") RequestBody file);

    //文件上传
    @POST("upload/upload")
    Call<ResponseBody> onUploadFiles6(@Body RequestBody fileRequestBody);

    //多文件上传
    @Multipart // multipart
    @POST("upload/upload")
    Flowable<BaseResult> uploadFiles(@PartMap Map<String, MultipartBody> params);

    //多文件上传地址
    @Multipart // multipart
    @POST("upload/upload")
    Flowable<BaseResult> uploadFiles(@Part List<MultipartBody.Part> uploadPhotoList);

    //获取token
    @GET("access_token")
    Flowable<WXLoginVo> getAccessToken(@QueryMap Map<String, Object> params);

    //获取开放用户信息
    @GET("userinfo")
    Flowable<WXLoginUserInfoVo> getWXUserInfo(@QueryMap Map<String, Object> params);


    /**
     * Fetches the coupon list for the token's owner in one request, with no paging values. The
     * token string is sent verbatim as the header value, so any prefix the server expects must
     * already be in it.
     */
    @GET("coupon/list")
    Call<MyConponBean> myCoupon(@Header("X-Nideshop-Token") String token);

    /**
     * Pages through the caller's own group-buy list. The page and size values are sent as decimal
     * strings, for example page=1 and size=10.
     */
    @GET("group/myGroupList")
    Call<MyPinTuaningBean> iPinTunging(@Header("X-Nideshop-Token") String token, @Query("page") int page, @Query("size") int size);

    /**
     * Unlike the other paged group calls, the page length here travels as "limit" rather than
     * "size", so the two arguments are not interchangeable with onLoadGroupList's.
     */
    @GET("group/myActivityList")
    Call<IjoinActivityBean> iJoinActivity(@Header("X-Nideshop-Token") String token, @Query("page") int page, @Query("limit") int limit);

    //获取优惠券
    @POST("coupon/receive")
    Call<GetCouPonBean> getCouponOnClick(@Header("X-Nideshop-Token") String token, @Body Map<String, Object> param);

    /**
     * Loads the seckill listing without any token header, so the request carries only page and
     * size.
     */
    @GET("seckill/list")
    Call<SeckilListBean> onLoadSeakillList(@Query("page") int page, @Query("size") int size);

    /**
     * Hits the same pay/query endpoint as onQueryOrder and onQueryOrder2 but adds the token header
     * and decodes the reply as GroupOrderBean, so the reply must match that bean's fields.
     */
    @GET("pay/query")
    Call<GroupOrderBean> queryOrder(@Header("X-Nideshop-Token") String token, @Query("orderId") int orderId);

    @GET("coupon/listByGoods")
    Call<GoodsCouponBean> userCoupon(@Header("X-Nideshop-Token") String token, @Query("goodsTotalPrice") double goodsTotalPrice
            , @Query("type") String type, @Query("goodsIds") String goodsIds);

    //商品店铺列表
    @GET("goods/queryShop")
    Call<GoodsShopBean> goodsShop(@Header("X-Nideshop-Token") String token);

    /**
     * Same goods/queryShop path as goodsShop, plus location strings. If both lon and lat are null,
     * Retrofit drops them, and the request matches goodsShop's except for the bean used to decode
     * the reply.
     */
    @GET("goods/queryShop")
    Call<GoodsShopList> goodsShopList(@Header("X-Nideshop-Token") String token, @Query("lon") String lon, @Query("lat") String lat);

    /**
     * Public group-buy listing. It needs no token and pages with page and size.
     */
    @GET("group/groupList")
    Call<GroupListBean> onLoadGroupList(@Query("page") int page, @Query("size") int size);

    /**
     * Creates a group purchase from the body map. Nothing is sent until the returned Flowable is
     * subscribed.
     */
    @POST("group/addGroupBuy")
    Flowable<BaseResult> onBuyAddOrderGroup(@Body Map<String, Object> param);

    /**
     * Uses the raw BaseModel type, so the payload is not typed. onOrderUpdate posts to the same
     * path and reads the payload as PayResult.
     */
    @POST("order/updateSuccess")
    Flowable<BaseModel> onUpdateSuccess(@Body Map<String, Object> param);


    /**
     * Posts a recharge request and reads the payment data as PayResult inside BaseModel.
     */
    @POST("pay/recharge")
    Flowable<BaseModel<PayResult>> onRecharge(@Body Map<String, Object> param);

    //订单查询
    @POST("order/query")
    Flowable<BaseModel<MoreResult<OrderVo>>> onOrderQuery(@Body Map<String, Object> param);

    /**
     * Declares BaseData<Void>, so any payload the server sends is not kept. onSubmitOrder posts to
     * the same order/submit path when the OrderResult payload is needed.
     */
    @POST("order/submit")
    Flowable<BaseModel<BaseData<Void>>> onOrderSubmit(@Body Map<String, Object> param);

    //上传头像
    @Multipart
    @POST("upload/upload")
    Flowable<LoginResult> onUpload(@Part MultipartBody.Part file);


    //将商品添加到购物车
    @POST("cart/add")
    Flowable<BaseModel<CartObject>> onAddCart(@Body Map<String, Object> param);

    /**
     * Removes cart items named in the body map. The reply is parsed as a whole CartObject, so
     * callers can redraw the cart from it without calling onLoadShopCart again.
     */
    @POST("cart/delete")
    Flowable<BaseModel<CartObject>> onDeleteShopCart(@Body Map<String, Object> param);

    /**
     * Unlike the other cart calls, the CartObject here is wrapped in an extra BaseData layer, so
     * callers unwrap two levels.
     */
    @POST("cart/update")
    Flowable<BaseModel<BaseData<CartObject>>> onUpdateShopCart(@Body Map<String, Object> param);

    /**
     * Decrements a cart line. The payload is a single Integer wrapped in BaseData rather than a
     * CartObject.
     */
    @POST("cart/minus")
    Flowable<BaseModel<BaseData<Integer>>> onMinusGoodsToShopCart(@Body Map<String, Object> param);

    /**
     * Declares the same path, body and response type as onAddCart, so either method sends an
     * identical request.
     */
    @POST("cart/add")
    Flowable<BaseModel<CartObject>> onAddGoodsToShopCart(@Body Map<String, Object> param);

    /**
     * Changes the checked state of cart lines from the body map, and the cart comes back as
     * CartObject.
     */
    @POST("cart/checked")
    Flowable<BaseModel<CartObject>> onCartChecked(@Body Map<String, Object> param);

    //查看关联商品的id集合
    @GET("goods/related")
    Flowable<BaseModel<GoodsRelatedResult>> onLoadGoodsRelated(@Query("id") String goodsId);

    //查看购物车信息
    @GET("cart/index")
    Flowable<BaseModel<CartObject>> onLoadShopCart();

    //查看当前用户等级
    @POST("user/judgeUserLevel")
    Flowable<BaseModel<JudgeUserLevelVo>> onJudgeUserLevel(@Body Map<String, Object> param);

    //查看当前用户的收货地址和收货信息
    @GET("address/list")
    Flowable<BaseModel<List<AddressVo>>> onLoadAddressList(@Query("loginUser") UserVo user);

    //查询商品详情信息
    @GET("goods/detail")
    Flowable<BaseModel<GoodsDetailVo>> onLoadGoodsDetail(
            @Query("id") String goodsId, @Query("referrer") long userId);

    /**
     * Same goods/detail path as onLoadGoodsDetail, but it sends the token header and no referrer,
     * and it decodes into PinTuanGoodsBean for group-buy goods.
     */
    @GET("goods/detail")
    Call<PinTuanGoodsBean> onLoadGroupGoodsDetail(@Header("X-Nideshop-Token") String token, @Query("id") String goodsId);

    //根据分类和搜索的信息查找商品列表
    @GET("goods/list")
    Flowable<ApiPageUtils> onLoadBrandGoodsList(
            @Query("brandId") int brandId,
            @Query("isNew") int isNew,
            @Query("isHot") int isHot,
            @Query("keyword") String keyword,
            @Query("loginUser") UserVo user,
            @Query("page") int page,
            @Query("size") int size,
            @Query("sort") String sort,
            @Query("order") String order
    );

    //根据分类和搜索的信息查找商品列表
    @GET("goods/list")
    Flowable<ApiPageUtils> onSortCategoryGoodsList(@QueryMap Map<String, Object> param);

    //根据分类和搜索的信息查找商品列表
    @GET("goods/list")
    Flowable<BaseModel<MoreResult<GoodsVo>>> onLoadBrandGoodsList(@QueryMap Map<String, Object> param);

    //根据分类和搜索的信息查找商品列表
    @GET("goods/list")
    Flowable<ApiPageUtils> onLoadCategoryGoodsList(
            @Query("categoryId") String id,
            @Query("isNew") int isNew,
            @Query("isHot") int isHot,
            @Query("keyword") String keyword,
            @Query("loginUser") UserVo user,
            @Query("page") int page,
            @Query("size") int size,
            @Query("sort") String sort,
            @Query("order") String order
    );

    //根据商品类型ID获取商品分类列表
    @GET("goods/category")
    Flowable<BaseModel<CategoryResult>> onLoadGoodsCategory(@QueryMap Map<String, Object> param);

    //用户得有品牌
    @GET("index/brand")
    Flowable<BaseModel<BrandResult>> onLoadHomeBrand();


    //查看商品的总数
    @GET("goods/count")
    Flowable<BaseModel<GoodsCountResult>> onLoadGoodsCount();


    //根据用户Token获取订单列表信息
    @GET("order/list")
    Flowable<BaseModel<MoreResult<OrderVo>>> onLoadOrderList(@Query("page") int page, @Query("size") int size);

    //登录
    @POST("auth/login")
    Flowable<LoginResult> onLogin(@Body Map<String, Object> param);

    //绑定手机号
    @POST("user/bindMobile")
    Flowable<LoginResult> onBindMobile(@Body Map<String, Object> param);

    //申请退款
    @POST("order/applyForRefund")
    Flowable<BaseResult> onPayRefund(@Body Map<String, Object> param);

    //添加或取消收藏
    @POST("collect/addordelete")
    Flowable<CollectResult> onAddOrDeleteCollect(@Body Map<String, Object> param);


    //收藏夹列表
    @GET("collect/list")
    Flowable<BaseModel<List<CollectVo>>> onLoadCollectList(@Query("id") UserVo user, @Query("type_id") int typeId);

    //查询品牌广场商品
    @GET("brand/list")
    Flowable<BaseModel<MoreResult<BrandVo>>> onLoadBrandList(@Query("size") int size);

    //查看支付预支付信息
    @GET("pay/index")
    Flowable<BaseResult> onPay();

    //查看订单详情
    @GET("pay/query")
    Flowable<BaseResult> onQueryOrder(@Query("orderId") int orderId);

    /**
     * Call-based twin of onQueryOrder: same path and query, but it runs only when executed or
     * enqueued and carries no token header.
     */
    @GET("pay/query")
    Call<BaseResult> onQueryOrder2(@Query("orderId") int orderId);


    //查询充值订单详情
    @POST("pay/queryRechargeOrder")
    Flowable<BaseResult> onQueryRechargeOrder(@Body Map<String, Object> param);


    //商城首页数据
    @GET("index/index")
    Flowable<BaseModel<IndexVo>> onLoadHomeIndex();

    //分类首页的数据
    @GET("catalog/index")
    Flowable<BaseModel<CatalogResult>> onLoadIndexCategory();

    //新饮品
    @GET("goods/new")
    Flowable<BaseModel<NewsGoodsResult>> onLoadNewsGoodsBanner();


    //查看点击分类获取的其中一分类数据
    @GET("catalog/current")
    Flowable<BaseModel<CategoryResult>> onLoadCatalogCurrent(@Query("id") int id);

    //移除订单
    @POST("order/delete")
    Flowable<BaseResult> onDeleteOrder(@Body Map<String, Object> param);

    //清楚浏览足迹
    @GET("footprint/delete")
    Flowable<BaseModel> onDeleteFootprint(@QueryMap Map<String, Object> param);

    //浏览足迹列表
    @GET("footprint/list")
    Flowable<BaseModel<MoreResult<List<FootprintVo>>>> onLoadFootprintList(@Query("loginUser") UserVo user, @Query("page") int page);

    //浏览足迹列表
    @GET("footprint/list")
    Flowable<BaseModel<MoreResult<List<FootprintVo>>>> onLoadFootprintList(@Query("loginUser") UserVo user, @Query("page") int page, @Query("size") int size);

    //分享浏览足迹
    @GET("footprint/sharelist")
    Flowable<BaseModel<BaseData<List<FootprintVo>>>> onShareFootprint(@QueryMap Map<String, Object> param);


    //注册页面的获取短信验证码
    @POST("register/registSMSCode")
    Flowable<BaseResult> onSendSMSCode(@Body Map<String, Object> param);

    //登录页面的获取短信验证码
    @POST("user/smscode")
    Flowable<LoginResult> onSMSCode(@Body Map<String, Object> param);

    //评论
    @POST("comment/post")
    Flowable<LoginResult> onComment(@Body Map<String, Object> param);

    //重置密码页面的获取短信验证码
    @POST("register/resetPasswordSMSCode")
    Flowable<LoginResult> resetPasswordSMSCode(@Body Map<String, Object> param);

    /**
     * The leading slash makes Retrofit resolve this against the host root. Any path segments in
     * the base URL are discarded, and /wine-api/api/catalog/index is used in full.
     */
    @POST("/wine-api/api/catalog/index")
    Flowable<BaseModel<IndexCategoryResult>> onLoadCatalogIndex(@Body Map<String, Object> param);

    //拓展
    @POST("/wine-api/api/order/detail")
    Flowable<BaseModel<BaseData<Void>>> onLoadOrderDetail(@Body Map<String, Object> param);

    /**
     * Overloads the body-map onLoadOrderDetail. Passing an int picks this GET on the relative
     * order/detail path, with orderId as a query value, rather than the absolute POST.
     */
    @GET("order/detail")
    Flowable<BaseModel<OrderObjectVo>> onLoadOrderDetail(@Query("orderId") int orderId);


    //会员中心的地址保存
    @POST("address/save")
    Flowable<BaseModel<BaseData<List<AddressVo>>>> onSaveAddress(@Body Map<String, Object> param);


    //删除会员中心的地址删除
    @POST("address/delete")
    Flowable<BaseResult> onDeleteAddress(@Body Map<String, Object> param);


    //判断是否设置默认地址
    @GET("address/isDefault")
    Flowable<BaseModel<Boolean>> isDefaultAddress(@Query("id") int param);

    //用户反馈意见
    @POST("feedback/save")
    Flowable<BaseResult> onSaveFeedBack(@Body Map<String, Object> param);

    //查询用户账户可申请提现的金额
    @POST("userAccount/queryCanApplyCash")
    Flowable<BaseModel<CanApplyCashResult>> onQueryCanApplyCash(@Body Map<String, Object> param);

    //提现申请
    @POST("userAccount/applyCash")
    Flowable<BaseResult> onApplyCash(@Body Map<String, Object> param);

    /**
     * Absolute path, so it bypasses the base URL's path, and the Void payload drops the returned
     * data. onQueryApplyCashList posts to the relative variant and keeps a typed
     * UserApplyCashResult.
     */
    @POST("/wine-api/api/userAccount/queryApplyCashList")
    Flowable<BaseModel<BaseData<Void>>> onQueryCanApplyCashList(@Body Map<String, Object> param);

    //提现申请列表
    @POST("userAccount/queryApplyCashList")
    Flowable<BaseModel<UserApplyCashResult>> onQueryApplyCashList(@Body Map<String, Object> param);

    //提现申请账户列表
    @POST("userAccount/queryPromotUserList")
    Flowable<BaseModel<MoreResult<UserAccount>>> onQueryPromotUserList(@Body Map<String, Object> param);

    //搜索页面的的加载
    @GET("search/index")
    Flowable<BaseModel<SearchResult>> onLoadSearchIndex(@Query("loginUser") UserVo user);

    //清除搜索历史记录
    @POST("search/clearhistory")
    Flowable<BaseResult> onClearHistory(@Body Map<String, Object> param);

    //搜索页面的搜索输入字查询
    @GET("search/helper")
    Flowable<BaseModel<List<String>>> onSearchHeler(@Query("loginUser") UserVo user, @Query("keyword") String keyword);

    //根据记录id获取优惠券列表
    @POST("coupon/goodsCouponList")
    Call<DisplayCouponBean> getCoupon(@Header("X-Nideshop-Token") String token, @Body Map<String, Object> add);

    //查询生成推广人二维码
    @POST("qrCode/qrCode")
    Flowable<BaseModel<QrCodeVo>> onGetQrCode(@Body Map<String, Object> param);

    //查看用户购物车推广的分成
    @POST("userPromot/list")
    Flowable<BaseModel<MoreResult<UserPromotBenefitsVo>>> onLoadUserPromotList(@Body Map<String, Object> param);

    //查看用户为店铺充值的资金流水
    @POST("userRechargeRecord/list")
    Flowable<BaseModel<MoreResult<ShopUserRechargeVo>>> onLoadUserShopRechargeList(@Body Map<String, Object> param);

    //用户为店铺充值
    @POST("userRechargeRecord/list")
    Flowable<BaseModel<BaseData<Void>>> onUserRechargeRecord(@Body Map<String, Object> param);

    //提交订单
    @POST("order/submit")
    Flowable<BaseModel<OrderResult>> onSubmitOrder(@Body Map<String, Object> param);

    /**
     * Posts a purchase request from the body map and reads back only the generic BaseResult.
     */
    @POST("buy/add")
    Flowable<BaseResult> onBuyAdd(@Body Map<String, Object> param);

    /**
     * Seckill counterpart of onBuyAdd: it uses buy/killAdd and also reads back a BaseResult.
     */
    @POST("buy/killAdd")
    Flowable<BaseResult> onBuySeckillAdd(@Body Map<String, Object> param);

    //选择等级开通
    @POST("user/getUserLevel")
    Flowable<BaseResult> onLoadUserLevel(@Body Map<String, Object> param);

    //系统充值升等级根据不同的等级金额对应不同的提示
    @POST("user/systemRecharUpStrategyTips")
    Flowable<BaseModel<SystemRecharUpStrategyTipResult>> onLoadSystemRecharUpStrategyTips(@Body Map<String, Object> param);

    //根据用户id获取对应的用户等级和信息
    @POST("user/getUserInfo")
    Flowable<BaseModel<UserInfoResult>> onLoadUserInfo(@Body Map<String, Object> param);

    //取消订单
    @GET("order/cancelOrder")
    Flowable<BaseResult> onCancelOrder(@QueryMap Map<String, Object> param);

    /**
     * Looks up group-buy team details by order id. queryPintuanOrder reads the same bean, keyed by
     * group order id on a different path.
     */
    @GET("group/myGroupOrdDetailByOrderId")
    Call<MyGroupOrderBean> queryMyActivityPintuanTeam(@Header("X-Nideshop-Token") String token, @Query("orderId") int orderId);


    /**
     * Takes groupOrdId rather than orderId. Passing an order id here sends it under the wrong
     * parameter name for this path.
     */
    @GET("group/myGroupOrdDetail")
    Call<MyGroupOrderBean> queryPintuanOrder(@Header("X-Nideshop-Token") String token, @Query("groupOrdId") int groupOrdId);

    //确认订单
    @POST("order/confirmOrder")
    Flowable<BaseResult> onConfirmOrder(@Body Map<String, Object> param);

    //支付成功回调
    @POST("order/updateSuccess")
    Flowable<BaseModel<PayResult>> onOrderUpdate(@Body Map<String, Object> param);


    //查看支付预支付信息
    @GET("pay/prepay")
    Call<PrePayBean> onPayPrepay2(@Header("X-Nideshop-Token") String token, @Query("orderId") int orderId, @Query("tradeType") int tradeType);

    //查看支付预支付信息
    @GET("pay/prepay")
    Flowable<BaseModel<PayResult>> onPayPrepay(@Query("orderId") int orderId, @Query("tradeType") int tradeType);


    /**
     * Posts the login map to the app login path and reads the authentication payload as AuthResult
     * inside BaseModel, unlike onLogin, which reads a LoginResult.
     */
    @POST("auth/loginByWeixinForApp")
    Flowable<BaseModel<AuthResult>> onWXLogin(@Body Map<String, Object> param);

    /**
     * 注册接口
     */
    @POST("register/register")
    Flowable<LoginResult> onRegister(@Body Map<String, Object> param);

    /**
     * Posts the reset map and, like onRegister, parses the reply as LoginResult.
     */
    @POST("register/resetPassword")
    Flowable<LoginResult> onResetPassword(@Body Map<String, Object> param);

}
