/*
 * Lets the user choose one coupon, or a pair of coupons, for an order and returns that choice to
 * the calling activity. On start it restores the last confirmed choice from shared preferences. It
 * then asks the coupon service for the user's coupons for the given goods and total price, and
 * lists the enabled ones. Taps on the list update the selection fields and the adapter's
 * highlight, and mirror the current pair under "couponS". Tapping the confirm image saves the
 * choice as "name:id:money" under "couponFF" and returns it with result code 22.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.adapter.PurcherCouponAdapter;
import com.mimeria.android.bean.GoodsCouponBean;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.utils.SpUtils;
import com.mimeria.android.utils.SpUtils9999;
import com.mimeria.android.utils.SpUtilsKK;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CouponPurcherActivity extends Activity {
    private ListView lv_avlible_coupon;
    private GoodsCouponBean goodsCouponBean;
    private double totalPrice;
    private double minAmount;
    private String goodsId;
    /**
     * flag counts picks in the current selection: 0 means nothing is picked yet and any higher
     * value means a first pick exists. setData and the reset text set it back to 0.
     */
    private int flag;
    private TextView tv_repalce;
    private String c1;
    private String c2;
    /**
     * coupon_id is the id string handed back to the caller. It can be a single id such as "12", a
     * pair such as "12,34", or "-1,-1" or "" after both slots are cleared.
     */
    private String coupon_id = "";
    private String name;
    private double coupon_money = 0.00;
    /**
     * Result code passed to setResult on confirm, so the caller must check for 22.
     */
    private int code = 22;
    /**
     * position1 holds the list index of the send_type 1 pick and position2 the index of the other
     * pick. A later tap reads both back to build a pair; both index body.getData().
     */
    private int position1 = -1;
    private int position2 = -1;
    /**
     * coupon_ss holds the user_coupon_id of the latest pick made in a branch for coupons that are
     * not send_type 1, and becomes the first id when a send_type 1 coupon is paired after it.
     */
    private int coupon_ss = -1;
    private double maxAmount;
    /**
     * Set once per activity instance: the adapter's starting highlight is cleared on the first tap
     * that gets past the deselect checks, and never again, not even after a reset.
     */
    private boolean startHighlightCleared = false;
    boolean firstPickNotStackable = false;
    private ImageView iv_exist_coupon;
    /**
     * pairIds is the "first,second" id string written under "couponS". pairMoney is the summed
     * type_money of a formed pair and stays 0.00 otherwise.
     */
    private String pairIds;
    private double pairMoney;
    /**
     * flagX is true while the current first pick is send_type 1; in that state a second send_type
     * 1 tap is ignored.
     */
    private boolean flagX = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avialiable_coupon_);
        lv_avlible_coupon = findViewById(R.id.lv_avlible_coupon);
        iv_exist_coupon = findViewById(R.id.iv_exist_coupon);
        tv_repalce = findViewById(R.id.tv_repalce);
        // Restoring the saved choice first lets the user confirm without tapping and get the
        // previous coupon back.
        getData();
        setListen();
         goodsId = getIntent().getStringExtra("goodsId");
         totalPrice = getIntent().getDoubleExtra("totalPrice",  0.00);
        // createNet must run after the two extras are read, because the request sends goodsId and
        // totalPrice. Without a "totalPrice" extra it sends 0.00.
        createNet();
    }

    /**
     * The stored value has the form written by the confirm handler. For example, "A,B:12,34:15.0"
     * splits into name "A,B", coupon_id "12,34" and coupon_money 15.0. An empty value leaves
     * coupon_id "", coupon_money 0.00 and name null.
     */
    private void getData() {

        String couponFF = SpUtils.getString(getApplicationContext(), "couponFF", "");
        Log.e("============","getData: _________======"+couponFF);
        if (!couponFF.equals("")) {
            String parts[] = couponFF.split(":");
            name = parts[0];
            coupon_id = parts[1];
            coupon_money = Double.valueOf(parts[2]);
            Log.e(coupon_id + "+++++++++++===" + coupon_money, "getData:_____________====" + name);
        }
    }

    /**
     * Turns the coupon left over from a broken pair into a single choice. Zeroing pairMoney makes
     * the confirm handler use coupon_id instead of pairIds. The loop then copies the id, money and
     * name of the coupon whose user_coupon_id matches; with id -1 nothing matches and only
     * pairMoney changes.
     */
    private void keepSingle(List<GoodsCouponBean.DataBean> data, int id) {
        pairMoney = 0.00;
        for (GoodsCouponBean.DataBean d : data) {
            if (d.getUser_coupon_id() == id) {
                coupon_id = String.valueOf(id);
                coupon_money = d.getType_money();
                name = d.getName();
            }
        }
    }

    private void setListen() {
        iv_exist_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(pairIds + "_______________", "onClick:___________==== " + pairMoney);
                // pairMoney is assigned only when two coupons are combined. A single pick
                // therefore keeps coupon_id and coupon_money from the tap handler.
                if (pairIds == null || pairMoney == 0.00) {

                } else {
                    coupon_id = pairIds;
                    coupon_money = pairMoney;
                }
                // Saved under "couponFF" in the "name:id:money" shape that getData splits on ":"
                // on the next start.
                String overplus = name + ":" + coupon_id + ":" + coupon_money;
                Log.e("+++++++++++===", "getData:_____________====" + coupon_id);
                if (coupon_id != null) {
                    Log.e(coupon_id + "++++++66+++++===", "getData:_____________====");
                    SpUtils.putString(getApplicationContext(), "couponFF", overplus);
                }
                Log.e(coupon_id + "---------------", "onClick:++++++========= " + coupon_money);
                // The caller reads "coupon_id" as a String, "coupon_money" as a double and "name"
                // from this intent under result code 22.
                Intent intent = new Intent();
                intent.putExtra("coupon_id", coupon_id);
                intent.putExtra("coupon_money", coupon_money);
                intent.putExtra("name", name);
                setResult(code, intent);
                finish();

            }
        });
    }

    /**
     * Builds a Retrofit client with Gson conversion. It sends the cached token, totalPrice, the
     * fixed value "other" and goodsId to userCoupon.
     */
    private void createNet() {
        Retrofit retrofit;
        retrofit = new Retrofit.Builder()
                .baseUrl("https://shop.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<GoodsCouponBean> call2 = apiService.userCoupon(AppUtils.getCacheToken(), totalPrice, "other", goodsId);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callback on the main thread, which is why setData can touch the list view.
        call2.enqueue(new Callback<GoodsCouponBean>() {
            @Override
            public void onResponse(Call<GoodsCouponBean> call, Response<GoodsCouponBean> response) {
                GoodsCouponBean body = response.body();
                // A null body, null data or an empty list returns early, so the list view never
                // gets an adapter; onFailure likewise does nothing.
                if (body == null) return;
                if (body.getData() == null) return;
                if (body.getData().size() > 0) {
                    setData(body);
                }
            }

            @Override
            public void onFailure(Call<GoodsCouponBean> call, Throwable t) {
            }
        });
    }

    private void setData(final GoodsCouponBean body) {
        final List<GoodsCouponBean.DataBean> list = new ArrayList<GoodsCouponBean.DataBean>();
        for (int i = 0; i < body.getData().size(); i++) {
            // Only coupons with enabled == 1 are copied into list.
            if (body.getData().get(i).getEnabled() == 1 && body.getData().size() > 0) {
                list.add(body.getData().get(i));
            }
        }
        // retainAll removes the disabled coupons from body.getData() in place, so it lines up with
        // list position by position. The tap handler indexes body.getData() with the list position
        // and relies on this.
        body.getData().retainAll(list);
        flag = 0;
        final PurcherCouponAdapter purcherCouponAdapter = new PurcherCouponAdapter(CouponPurcherActivity.this, list);
        lv_avlible_coupon.setAdapter(purcherCouponAdapter);
        // Reset clears both adapter slots, flag and pairMoney, and removes "couponS". coupon_id,
        // coupon_money, name, flagX and firstPickNotStackable keep their current values.
        tv_repalce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purcherCouponAdapter.setCoupon2(-1, -1);
                purcherCouponAdapter.notifyDataSetChanged();
                flag = 0;
                pairMoney = 0.00;
                SpUtils9999.deleteString(getApplicationContext(), "couponS", "");
            }
        });
        lv_avlible_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goodsCouponBean = body;
                minAmount = list.get(position).getMin_amount();
                maxAmount = list.get(position).getMax_amount();
                Log.e(maxAmount + "_____________", "onItemClick: ____________" + minAmount);

                // A coupon applies only when minAmount < totalPrice < maxAmount, both strict. With
                // min 100 and max 500, a total of 300 passes, while totals of 100 or 500 show the
                // toast saying the total does not meet the coupon's condition.
                if (minAmount >= totalPrice || maxAmount <= totalPrice) {
                    Toast.makeText(getApplicationContext(), "商品总价不满足用券条件", Toast.LENGTH_SHORT).show();
                } else {
                    int send_type = list.get(position).getSend_type();
                    // send_type 1 coupons are placed in a slot through setCoupon2 and can be
                    // paired. Other coupons are highlighted alone through setCoupon unless a
                    // send_type 1 pick already exists.
                    boolean stackable = send_type == 1;
                    Log.e(stackable + "==========__________", "onItemClick:+++++++++++__________ " + send_type);
                    String coupon2 = purcherCouponAdapter.getCoupon2();
                    // getCoupon2 must return "first,second" as two integers, with -1 for an empty
                    // slot. Otherwise slots[1] or Integer.valueOf throws.
                    String[] slots = coupon2.split(",");
                    c1 = slots[0];
                    c2 = slots[1];
                    Log.e(c1 + "++++++++==========" + body.getData().get(position).getUser_coupon_id(), "onItemClick: _________++++++++====" + c2);
                        // Tapping the coupon already in the first slot deselects it. The second
                        // slot, if any, becomes the single choice through keepSingle.
                        if (body.getData().get(position).getUser_coupon_id() == Integer.valueOf(c1)) {
                            c1 = -1+"";
                            int j = Integer.valueOf(c1);
                            int k = Integer.valueOf(c2);
                            purcherCouponAdapter.setCoupon2(j, k);
                            keepSingle(body.getData(), k);
                            // When both slots are now empty, the selection goes back to no coupon:
                            // flag is 0, money is 0.00, the name is the placeholder label and
                            // "couponQQ" is removed.
                            if (j == -1 && k == -1) {
                                flag = 0;
                                coupon_id = "-1,-1";
                                coupon_money = 0.00;
                                name = "优惠券";
                                SpUtils.deleteString(getApplicationContext(), "couponQQ", "");
                            }else if ((j==-1 || k==-1)&& stackable){
                                flagX = false;
                                flag=1;
                            }
                            pairIds = -1 + "," + c2;
                            SpUtils9999.putString(getApplicationContext(), "couponS", pairIds);
                            purcherCouponAdapter.notifyDataSetChanged();
                            // Returning here makes the tap count only as a deselect, not as a new
                            // pick.
                            return;
                        } else if (body.getData().get(position).getUser_coupon_id() == Integer.valueOf(c2)) {
                            c2 = -1 + "";
                            int j = Integer.valueOf(c1);
                            int k = Integer.valueOf(c2);
                            keepSingle(body.getData(), j);
                            if (j == -1 && k == -1) {
                                flag = 0;
                                coupon_id = "";
                                coupon_money = 0.00;
                                name = "优惠券";
                                SpUtils.deleteString(getApplicationContext(), "couponQQ", "");
                            }else if ((j==-1 || k==-1)&& stackable){
                                flagX = false;
                                flag=1;
                            }
                            purcherCouponAdapter.setCoupon2(Integer.valueOf(c1), -1);
                            purcherCouponAdapter.notifyDataSetChanged();
                            pairIds = c1 + "," + -1;
                            SpUtils9999.putString(getApplicationContext(), "couponS", pairIds);
                            return;
                    }

                    if (!startHighlightCleared) {
                        purcherCouponAdapter.setCoupon2(-1, -1);
                        purcherCouponAdapter.notifyDataSetChanged();
                        startHighlightCleared = true;
                    }
                    if (!stackable) {
                        // First pick that is not send_type 1: it becomes the single choice, its
                        // index is also stored as "youhui", and flag moves to 1.
                        if (flag == 0) {
                            position2 = position;
                            SpUtilsKK.putInt(getApplicationContext(), "youhui", position);
                            coupon_id = String.valueOf(body.getData().get(position).getUser_coupon_id());
                            coupon_money = body.getData().get(position).getType_money();
                            name = body.getData().get(position).getName();
                            int user_coupon_id = body.getData().get(position).getUser_coupon_id();
                            coupon_ss = user_coupon_id;
                            purcherCouponAdapter.setCoupon(user_coupon_id);
                            purcherCouponAdapter.notifyDataSetChanged();
                            pairIds = user_coupon_id + "," + -1;
                            Log.e(user_coupon_id + "==============", "onItemClick:____________++++++++++ " + flag);
                            SpUtils9999.putString(getApplicationContext(), "couponS", pairIds);
                            flag = flag + 1;
                            // firstPickNotStackable records that the first pick was not send_type 1.
                            firstPickNotStackable = true;
                            Log.e(coupon_id + "--------", "onItemClick: -----------" + coupon_money);
                        } else {
                            // The first pick was send_type 1, so this coupon is paired with
                            // position1. Their type_money values are summed, e.g. 10.0 + 5.0 =
                            // 15.0 into pairMoney.
                            if (!firstPickNotStackable) {
                                position2 = position;
                                double type_money = body.getData().get(position1).getType_money();
                                double type_money2 = body.getData().get(position2).getType_money();
                                // The confirm handler uses pairIds and pairMoney only while
                                // pairMoney is non-zero. coupon_id therefore keeps the first
                                // pick's id, and flag is not advanced here. For example, ids 12
                                // and 34 give pairIds "12,34".
                                pairMoney = type_money + type_money2;
                                int user_coupon_id = body.getData().get(position1).getUser_coupon_id();
                                int secondCouponId = body.getData().get(position2).getUser_coupon_id();
                                pairIds = user_coupon_id + "," + secondCouponId;
                                coupon_ss = secondCouponId;
                                purcherCouponAdapter.setCoupon2(user_coupon_id, secondCouponId);
                                purcherCouponAdapter.notifyDataSetChanged();
                                SpUtils9999.putString(getApplicationContext(), "couponS", pairIds);
                                String name1 = body.getData().get(position1).getName();
                                String name2 = body.getData().get(position2).getName();
                                name = name1 + "," + name2;
                            } else {
                                // The earlier pick was also not send_type 1, so the tapped coupon
                                // replaces it as the single choice instead of pairing with it.
                                position2 = position;
                                SpUtilsKK.putInt(getApplicationContext(), "youhui", position);
                                coupon_id = String.valueOf(body.getData().get(position).getUser_coupon_id());
                                coupon_money = body.getData().get(position).getType_money();
                                name = body.getData().get(position).getName();
                                int user_coupon_id = body.getData().get(position).getUser_coupon_id();
                                coupon_ss = user_coupon_id;
                                purcherCouponAdapter.setCoupon(user_coupon_id);
                                purcherCouponAdapter.notifyDataSetChanged();
                                // Only the tapped coupon is kept; the second half of the pair
                                // stays empty.
                                pairIds = user_coupon_id + "," + -1;
                                coupon_id = String.valueOf(user_coupon_id);
                                SpUtils9999.putString(getApplicationContext(), "couponS", pairIds);
                                flag = flag + 1;
                            }
                        }
                    } else {
                        Log.e("===============", "onItemClick: ++++++__++++++++++++========" + flag);
                        // First send_type 1 pick: it fills the first slot with the second left
                        // empty, its index is kept in position1, and flagX turns on.
                        if (flag == 0) {
                            position1 = position;
                            coupon_id = String.valueOf(body.getData().get(position).getUser_coupon_id());
                            coupon_money = body.getData().get(position).getType_money();
                            name = body.getData().get(position).getName();
                            int user_coupon_id = body.getData().get(position1).getUser_coupon_id();
                            purcherCouponAdapter.setCoupon2(user_coupon_id, -1);
                            purcherCouponAdapter.notifyDataSetChanged();
                            pairIds = user_coupon_id + "," + -1;
                            Log.e(user_coupon_id + "==============", "onItemClick:____________++++++++++ " + flag);
                            SpUtils9999.putString(getApplicationContext(), "couponS", pairIds);
                            flag = flag + 1;
                            flagX = true;
                        } else {
                            // Left empty on purpose: with flagX on, a second send_type 1 tap
                            // changes nothing.
                            if (flagX) {

                            } else {
                                // Pairs this send_type 1 coupon with the earlier pick at
                                // position2. For example, coupon_ss 34 worth 5.0 followed by
                                // tapped 12 worth 10.0 gives pairMoney 15.0, name "B,A", and
                                // pairIds and coupon_id "34,12".
                                position1 = position;
                                double type_money = body.getData().get(position1).getType_money();
                                double type_money2 = body.getData().get(position2).getType_money();
                                pairMoney = type_money + type_money2;
                                int user_coupon_id = body.getData().get(position1).getUser_coupon_id();
                                int secondCouponId = body.getData().get(position2).getUser_coupon_id();
                                pairIds = user_coupon_id + "," + secondCouponId;
                                String name1 = body.getData().get(position1).getName();
                                String name2 = body.getData().get(position2).getName();
                                name = name1 + "," + name2;
                                Log.e(coupon_ss + "========99=======", "onItemClick: ++++++__++++++++++++========" + (user_coupon_id));
                                purcherCouponAdapter.setCoupon2(coupon_ss, user_coupon_id);
                                purcherCouponAdapter.notifyDataSetChanged();
                                flag = flag + 1;
                                // This replaces the string built a few lines earlier. It puts
                                // coupon_ss first so that pairIds matches the order given to
                                // setCoupon2.
                                pairIds = coupon_ss + "," + user_coupon_id;
                                coupon_id = pairIds;
                                Log.e("________+++++++++++==", "onItemClick: ______++++++=========" + pairIds);
                                SpUtils9999.putString(getApplicationContext(), "couponS", pairIds);
                            }
                        }
                    }

                }
            }
        });
    }
}
