/*
 * Runs the order confirmation screen: it reads the cart items, order type and total price from the
 * launching intent, lists the items and shows the total, then lets the user pick an address and a
 * coupon before paying. initData asks the presenter for saved addresses, and
 * onLoadAddressListSuccess shows the default one. onActivityResult takes the answers of the coupon
 * and address pickers and updates the shared fields addressId, hasSetAddress, coupon_id and
 * discountedPayment. Pressing pay goes through the agreement toggle (flag), then onSubmitOrder,
 * then a confirm dialog, then a presenter call chosen by each item's goods type.
 */
package com.mimeria.android.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.T;
import com.android.lib.utils.router.Router;
import com.android.lib.widget.AutoHeightRecyclerView;
import com.mimeria.android.R;
import com.mimeria.android.adapter.ShopCartAdapter;
import com.mimeria.android.contract.ConfirmOrderContract;
import com.mimeria.android.present.OrderConfirmPresenter;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.ui.activity.mine.AddressSelectActivity;
import com.mimeria.android.ui.activity.pintuan.CouponPurcherActivity;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.DecimalUtil;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.utils.PriceUtil;
import com.mimeria.android.vo.AddressVo;
import com.mimeria.android.vo.CartVo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderConfirmActivity extends XActivity<ConfirmOrderContract.IConfirmOrderPresenter> implements ConfirmOrderContract.IConfirmOrderView {

    /**
     * Request code for the address picker; onActivityResult accepts an address only when this code
     * comes back together with RESULT_OK.
     */
    private static final int SELECT_ADDRESS = 4;

    @BindView(R.id.top_image)
    ImageView top_image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_button)
    ImageView iv_button;
    @BindView(R.id.userName)
    TextView tvUserName;
    @BindView(R.id.telNumber)
    TextView tvTelNumber;
    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_coupon_purcher)
    TextView tv_coupon_purcher;
    @BindView(R.id.tv_red_word)
    TextView tv_red_word;
    @BindView(R.id.total_price1)
    TextView totalPrice1;
    @BindView(R.id.total_price2)
    TextView totalPrice2;
    @BindView(R.id.recycler_view)
    AutoHeightRecyclerView mRecyclerView;
    @BindView(R.id.toolbar2)
    RelativeLayout toolbar2;
    @BindView(R.id.rl_coupon_group)
    RelativeLayout rl_coupon_group;
    @BindView(R.id.has_default_address_layout)
    RelativeLayout hasDefaultAddressLayout;
    @BindView(R.id.no_default_address_layout)
    RelativeLayout noDefaultAddressLayout;
    @BindView(R.id.isDefaultAddress)
    ImageView isDefaultAddress;
    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    /**
     * Both dialogs are built once in initData and reused by onSubmitOrder each time the user
     * presses pay.
     */
    private Pop.Builder dialog;
    private Pop.Builder noAddressDialog;
    /**
     * Set by showDefaultAddress or by an address picker result and cleared by
     * hiddenDefaultAddress; onSubmitOrder refuses to continue while it is false.
     */
    private boolean hasSetAddress = false;
    private int addressId;
    /**
     * Both are read from the same "type" extra, but only type is overwritten (to "kill" for goods
     * type 2 in onSubmitOrder); openedType keeps the value passed in.
     */
    private String type, openedType;
    private double totalPrice, goodsListPrice;
    /**
     * -1.0 means no coupon discount applies; onSubmitOrder sends this value instead of totalPrice
     * whenever it differs from -1.0.
     */
    private Double discountedPayment = -1.0;
    private String goodsId, coupon_id, name;
    private int skillId, grid;
    private double coupon_money;
    private ArrayList<CartVo> list;
    private String guige;
    /**
     * Agreement toggle state, false until the user taps iv_button; the pay button only submits
     * while it is true.
     */
    public boolean flag = false;

    private boolean jugmentnum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the agreement toggle unchecked and attaches its click handler.
        setListen();
    }

    @Override
    protected void bindEvent() {
        title.setText("确认订单");
        if (toolbar != null) {
            // Back navigation closes the screen through ActivityController rather than by calling
            // finish directly.
            toolbar.setNavigationOnClickListener(v -> ActivityController.removeActivity(activity));
        }
    }

    @Override
    protected ConfirmOrderContract.IConfirmOrderPresenter newP() {
        return new OrderConfirmPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setUserListen();
        setObtainListen();
        // The saved addresses come back in onLoadAddressListSuccess, which fills in the default
        // address.
        getP().onLoadAddressList();
        list = getIntent().getParcelableArrayListExtra("data");
        type = getIntent().getStringExtra("type");
        // With no extra, totalPrice defaults to 0.0, skillId to -1 and grid to 0.
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0.0);
        goodsId = getIntent().getStringExtra("goodsId");
        skillId = getIntent().getIntExtra("skillId", -1);
        openedType = getIntent().getStringExtra("type");
        Log.e("----------___________", "initData:________________" + skillId);
        grid = getIntent().getIntExtra("grid", 0);
        guige = getIntent().getStringExtra("guige");
        Log.e(grid + "--P+PPPPPPPPPPP", "initData:=========== " + guige);
        int goodType = getIntent().getIntExtra("goodsType", 0);
        jugmentnum = getIntent().getBooleanExtra("jugmentnum", false);
        // Goods type 3 shows the second toolbar, hides the top image and the coupon row, and shows
        // the red note; type 2 hides the coupon row and shows the note; any other type hides the
        // coupon row only when opened from the cart. INVISIBLE keeps the row's space in the
        // layout.
        if (goodType == 3) {
            toolbar2.setVisibility(View.VISIBLE);
            top_image.setVisibility(View.GONE);
            rl_coupon_group.setVisibility(View.INVISIBLE);
            tv_red_word.setVisibility(View.VISIBLE);
        } else if (goodType == 2) {
            tv_red_word.setVisibility(View.VISIBLE);
            rl_coupon_group.setVisibility(View.INVISIBLE);

        } else if (openedType.equals("cart")) {
            rl_coupon_group.setVisibility(View.INVISIBLE);
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CartVo cartVo = list.get(i);
                // The retail price is parsed with Double.valueOf, so it must be numeric text or a
                // NumberFormatException is thrown; each line's price times its quantity is added
                // to goodsListPrice.
                double productPrice = DecimalUtil.mul(Double.valueOf(cartVo.getRetailPrice()), cartVo.getNumber());
                goodsListPrice = DecimalUtil.add(goodsListPrice, productPrice);
            }
        }
        // Grouping is turned off so that 12345.5 prints as "12345.5" rather than "12,345.5"; the
        // default instance keeps at most three fraction digits and uses the device locale's
        // decimal separator.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        String price1 = nf.format(totalPrice);
        totalPrice1.setText("¥" + PriceUtil.formatPrice("" + price1));
        NumberFormat nf1 = NumberFormat.getInstance();
        nf1.setGroupingUsed(false);
        String price2 = nf1.format(totalPrice);
        totalPrice2.setText("实付¥" + PriceUtil.formatPrice("" + price2));
        mRecyclerView.setNestedScrollingEnabled(false);
        Log.e("__________________", "initData: ______________" + guige);
        // The adapter gets the items, false, the goods type, the spec text and the total as a
        // string.
        mRecyclerView.setAdapter(new ShopCartAdapter(getContext(), list, false, goodType, guige, "" + totalPrice));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        noAddressDialog = DialogManager.getInstance().createConfirmDialog(getContext());
        dialog = DialogManager.getInstance().createOrderConfirmDialog(getContext());
    }

    private void setUserListen() {
        // Opens the user agreement page in WebViewActivity, passing the page title and URL as
        // extras.
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.newIntent(OrderConfirmActivity.this)
                        .to(WebViewActivity.class)
                        .putString("title", "用户协议")
                        .putString("url", "https://www.wineshop.example/wine-framework/agreement.html")
                        .launch();
            }
        });
    }

    private void setListen() {
        iv_button.setImageResource(R.drawable.gray_point_2);
        iv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap swaps the icon between gray and red and flips flag to match.
                if (flag) {
                    iv_button.setImageResource(R.drawable.gray_point_2);
                    flag = false;
                } else {
                    iv_button.setImageResource(R.drawable.red_point_2);
                    flag = true;
                }
            }
        });
    }

    private void setObtainListen() {
        // Opens the coupon picker with this order's goodsId and totalPrice under request code 22;
        // onActivityResult recognises the answer by result code 22, not by the request code.
        rl_coupon_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(totalPrice + "++++++++==========", "onClick:================ " + goodsId);
                Intent it = new Intent(getApplicationContext(), CouponPurcherActivity.class);
                it.putExtra("goodsId", goodsId);
                it.putExtra("totalPrice", totalPrice);
                startActivityForResult(it, 22);
            }
        });
    }

    @OnClick({R.id.select_address, R.id.go_pay})
    void onClick(View view) {
        // select_address opens the address picker; go_pay submits only after the agreement is
        // accepted and otherwise shows a toast.
        switch (view.getId()) {
            case R.id.select_address:
                Intent intent = new Intent();
                intent.setClass(getContext(), AddressSelectActivity.class);
                startActivityForResult(intent, SELECT_ADDRESS);
                break;
            case R.id.go_pay:
                if (flag) {
                    onSubmitOrder();
                } else {
                    Toast.makeText(getApplicationContext(), "请先同意用户协议", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Without an address it only shows a prompt. With one, it asks for confirmation and then walks
     * the items: the first group-buy (3) or seckill (2) item sends its own request and ends the
     * walk, and every other item sends onBuyAdd. A "cart" order then also sends onOrderSubmit for
     * the whole total.
     */
    private void onSubmitOrder() {
        if (hasSetAddress) {
            DialogManager.getInstance().showOrderConfirmDialog(dialog, getContext(), v -> {
                dialog.dismiss();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        CartVo cartVo = list.get(i);
                        Log.e("===============", "onSubmitOrder: ________________" + cartVo.getGoodsType());
                        if (cartVo.getGoodsType() == 3) {
                            getP().onBuyGroupAdd(addressId, cartVo.getGoodsId(), cartVo.getProductId(), cartVo.getNumber(), type, totalPrice,
                                    cartVo.getPlaceType(), cartVo.getGroupId(), cartVo.getGroupNum(), cartVo.getGoodsType(), cartVo.getGroupOrdId(), grid);
                            return;
                        } else if (cartVo.getGoodsType() == 2) {
                            // This assignment persists, so type stays "kill" for the rest of the
                            // screen's life.
                            type = "kill";
                            getP().onBuySeckillAdd(addressId, cartVo.getGoodsId(), cartVo.getProductId(), cartVo.getNumber(), type, totalPrice,
                                    cartVo.getPlaceType(), coupon_id, skillId);
                            return;
                        } else {
                            Log.e("==========", "onSubmitOrder: ____________" + coupon_id);
                            // Example: a total of 100 with a 20 coupon leaves discountedPayment at
                            // 80.0, so 80.0 is sent instead of 100.
                            Double payment = totalPrice;
                            if (discountedPayment != -1.0) {
                                payment = discountedPayment;
                            }
                            getP().onBuyAdd(addressId, cartVo.getGoodsId(), cartVo.getProductId(), cartVo.getNumber(), type, payment,
                                    cartVo.getPlaceType(), coupon_id);
                        }
                    }
                    if (type.equals("cart")) {
                        getP().onOrderSubmit(addressId, type, totalPrice, "1", "");
                    }
                } else {
                    T.showShort(getContext(), "商品数量为0");
                }
            });
        } else {
            DialogManager.getInstance().showConfirmDialog(noAddressDialog, getContext(), "请选择收货地址");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coupon picked: show its name and recompute the amount to pay
        if (resultCode == 22) {
            coupon_id = data.getStringExtra("coupon_id");
            coupon_money = data.getDoubleExtra("coupon_money", 0);
            Log.e("=====_____________", "onActivityResult: " + coupon_money);
            name = data.getStringExtra("name");
            Log.e("==============__", "onActivityResult:+++++++++++++8888+----- " + name);
            if (name != null) {
                if (name.equals("null")) {
                    tv_coupon_name.setText("优惠券");
                } else {
                    tv_coupon_name.setText(name);
                }
            } else {
                Log.e("==============__", "onActivityResult:+++++++++++++9999+----- " + name);
                tv_coupon_name.setText("优惠券");


            }

            Log.e(totalPrice + "____________====", "onActivityResult:___________---- " + coupon_money);
            // The amount to pay is clamped at zero, and the discount is capped at the total.
            // Example: a total of 50 with a coupon of 60 gives 0 to pay and a discount of 50.
            double getPrice = totalPrice - coupon_money;
            if (getPrice < 0) {
                getPrice = 0;
                coupon_money = totalPrice;
            }
            // "#.00" with US symbols prints 0.5 as ".50" and 0 as ".00", so amounts below 1 get a
            // leading "0", giving "0.50" and "0.00"; 12.5 prints as "12.50".
            DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
            String newdf = null;
            if (getPrice < 1) {
                newdf = "0" + df.format(getPrice);
            } else {
                newdf = df.format(getPrice);
            }

            Log.e("++++++++++++++++", "onActivityResult:+++========== " + coupon_money);
            // A nonzero discount shows the reduced amount with the saved sum and stores it in
            // discountedPayment; a zero discount restores the full total and resets the -1.0
            // marker.
            if (coupon_money != 0) {
                totalPrice2.setText("实付¥" + PriceUtil.formatPrice(newdf + "   (已经优惠" + coupon_money + ")"));
                discountedPayment = Double.valueOf(newdf);
            } else {
                totalPrice2.setText("实付¥" + PriceUtil.formatPrice("" + totalPrice));
                discountedPayment = -1.0;
            }
        }
        // An address is applied only with RESULT_OK, the address request code and non-null data.
        if (RESULT_OK == resultCode && SELECT_ADDRESS == requestCode && data != null) {
            AddressVo addressVo = data.getParcelableExtra("data");
            if (addressVo != null) {
                hasSetAddress = true;
                addressId = addressVo.getId();
                tvUserName.setText(addressVo.getUserName());
                tvTelNumber.setText(addressVo.getTelNumber());
                String detailAddress = addressVo.getProvinceName() + addressVo.getCityName() + addressVo.getCountyName() + addressVo.getDetailInfo();
                tvAddress.setText(detailAddress);
                noDefaultAddressLayout.setVisibility(View.GONE);
                hasDefaultAddressLayout.setVisibility(View.VISIBLE);
                // isDefault equal to 1 shows the default marker; any other value hides it.
                if (addressVo.getIsDefault() == 1) {
                    isDefaultAddress.setVisibility(View.VISIBLE);
                } else {
                    isDefaultAddress.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onLoadAddressListSuccess(List<AddressVo> lists) {
        // Shows the first address whose isDefault is 1. If the list is non-empty but has no
        // default, the layouts are left as they are; a null or empty list hides the address block.
        if (lists != null && lists.size() > 0) {
            for (AddressVo model : lists) {
                if (model.getIsDefault() == 1) {
                    showDefaultAddress(model);
                    return;
                }
            }
        } else {
            hiddenDefaultAddress();
        }
    }

    @Override
    public void onOrderSubmitSuccess(String message) {
        MessageUtil.showToast(getContext(), message);
        // Moves on to the result screen only when the message equals the success text exactly; any
        // other message is just shown as a toast.
        if ("支付成功".equals(message)) {
            Router.newIntent(this).to(OrderResultActivity.class).launch();
        }
    }

    private void showDefaultAddress(AddressVo defaultAddress) {
        // Marks an address as chosen so that onSubmitOrder will proceed, and stores its id for the
        // order requests.
        hasSetAddress = true;
        noDefaultAddressLayout.setVisibility(View.GONE);
        hasDefaultAddressLayout.setVisibility(View.VISIBLE);
        isDefaultAddress.setVisibility(View.VISIBLE);
        addressId = defaultAddress.getId();
        tvUserName.setText(defaultAddress.getUserName());
        tvTelNumber.setText(defaultAddress.getTelNumber());
        String detailAddress = defaultAddress.getProvinceName() + defaultAddress.getCityName() +
                defaultAddress.getCountyName() + defaultAddress.getDetailInfo();
        tvAddress.setText(detailAddress);
    }

    private void hiddenDefaultAddress() {
        // Clears the chosen-address marker so paying shows the "select an address" prompt.
        hasSetAddress = false;
        hasDefaultAddressLayout.setVisibility(View.GONE);
        noDefaultAddressLayout.setVisibility(View.VISIBLE);
        isDefaultAddress.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen, which holds all the views bound by id above.
        return R.layout.mimeria_activity_order_confirm;
    }
}
