/*
 * Shows one group-buy team: it picks a query from the intent extras, fetches the team through a
 * Retrofit client built in initData, then fills a state line, a member grid and an order-time list
 * from the result. A nonzero groupOrdId selects queryPintuanOrder and may show the invite button;
 * otherwise the orderId extra goes to queryMyActivityPintuanTeam and the screen is view-only.
 * Tapping invite asks the presenter for a QR code, and onGetQrCodeSuccess opens the share fragment
 * with the loaded team data, so the team must have loaded before that callback arrives.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.adapter.TeamGroupAdapter;
import com.mimeria.android.adapter.TeamPintuanOrderTimeAdapter;
import com.mimeria.android.bean.MyGroupOrderBean;
import com.mimeria.android.contract.GoodsDetailContract;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.present.GoodsDetailPresenter;
import com.mimeria.android.ui.fragment.GoodsShareFragment4;
import com.mimeria.android.utils.SpUtils_6666;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.CartObject;
import com.mimeria.android.vo.GoodsDetailVo;
import com.mimeria.android.vo.GoodsVo;
import com.mimeria.android.vo.UserInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 拼团详情 / 邀请好友参团。extras: groupOrdId（我的拼团，可邀请）或 orderId（我参与的，仅查看）
 */
public class PinTuanLaunchDetailActivity extends XActivity<GoodsDetailContract.IGoodsDetailPresenter> implements GoodsDetailContract.IGoodsDetailView {

    private GridView gv_team;
    private ListView lv_team_order;
    private TextView tv_team_state;
    private View bt_invite;
    /**
     * Holds the bean from the last successful load; onGetQrCodeSuccess reads its data for the
     * share panel, and it stays null until setData runs.
     */
    private MyGroupOrderBean myGroupOrderBean;
    /**
     * Zero when the extra is missing, which both switches the query to orderId and keeps the
     * invite button hidden.
     */
    private int groupOrdId;
    /**
     * A single instance is created with the activity and re-initialised on every QR code result.
     */
    private GoodsShareFragment4 goodsShareFragment = new GoodsShareFragment4();

    @Override
    protected GoodsDetailContract.IGoodsDetailPresenter newP() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pintuan_launch_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        gv_team = findViewById(R.id.gv_team);
        lv_team_order = findViewById(R.id.lv_team_order);
        tv_team_state = findViewById(R.id.tv_team_state);
        bt_invite = findViewById(R.id.bt_invite);
        ((TextView) findViewById(R.id.tv_launch_guige)).setText("规格：" + SpUtils_6666.getString(this, "guige", ""));
        findViewById(R.id.iv_exist_launch).setOnClickListener(v -> finish());
        // groupOrdId is read inside the click lambda, so it sees the value assigned below even
        // though the listener is attached first.
        bt_invite.setOnClickListener(v ->
                getP().onGetQrCode2("" + groupOrdId, UserManager.getInstance().getCachePromoCode(), "", 4));

        groupOrdId = getIntent().getIntExtra("groupOrdId", 0);
        ApiService apiService = new Retrofit.Builder()
                .baseUrl("https://shop.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
        // Both queries send the cached token; if the orderId extra is also missing, 0 is sent.
        Call<MyGroupOrderBean> call = groupOrdId != 0
                ? apiService.queryPintuanOrder(AppUtils.getCacheToken(), groupOrdId)
                : apiService.queryMyActivityPintuanTeam(AppUtils.getCacheToken(), getIntent().getIntExtra("orderId", 0));
        call.enqueue(new Callback<MyGroupOrderBean>() {
            @Override
            public void onResponse(Call<MyGroupOrderBean> call, Response<MyGroupOrderBean> response) {
                // A reply without a body or without data leaves the screen unchanged and shows no
                // message.
                if (response.body() != null && response.body().getData() != null) {
                    setData(response.body());
                }
            }

            @Override
            public void onFailure(Call<MyGroupOrderBean> call, Throwable t) {
                // Only transport failures reach here; an HTTP error status arrives in onResponse
                // with a null body and is ignored there.
                tv_team_state.setText("加载失败，请稍后重试");
            }
        });
    }

    private void setData(MyGroupOrderBean bean) {
        myGroupOrderBean = bean;
        // Members still needed = group size minus joined members, e.g. a group of 3 with 1 member
        // gives 2 and the text 还差2人成团; a result of 0 or below shows 拼团成功.
        int lack = bean.getData().getGroupTotalNum() - bean.getData().getGroupUserList().size();
        tv_team_state.setText(lack > 0 ? "还差" + lack + "人成团" : "拼团成功");
        // The invite button appears only while places remain and the team was opened by
        // groupOrdId.
        bt_invite.setVisibility(lack > 0 && groupOrdId != 0 ? View.VISIBLE : View.GONE);
        // Both adapters receive the whole bean and build their rows from it.
        gv_team.setAdapter(new TeamGroupAdapter(this, bean));
        lv_team_order.setAdapter(new TeamPintuanOrderTimeAdapter(this, bean));
    }

    @Override
    public void onGetQrCodeSuccess(String content) {
        // Needs setData to have run first, since it passes the stored team data to the share
        // fragment together with the QR content.
        goodsShareFragment.init(getSupportFragmentManager(), R.id.fl_share_launch, myGroupOrderBean.getData(), content).show();
    }

    /**
     * The remaining callbacks are required by the goods-detail view contract but have nothing to
     * do here, as the only presenter call this screen makes is onGetQrCode2.
     */
    @Override
    public void onLoadGoodsDetailSuccess(GoodsDetailVo goods) {
    }

    @Override
    public void onLoadGoodsDetailFail() {
    }

    @Override
    public void onLoadUserInfoSuccess(UserInfo userInfo) {
    }

    @Override
    public void onLoadShopCartSuccess(CartObject cart) {
    }

    @Override
    public void onAddCartSuccess(CartObject cart) {
    }

    @Override
    public void onAddOrDeleteCollectSuccess(String message) {
    }

    @Override
    public void onLoadGoodsRelatedSuccess(List<GoodsVo> goodsList) {
    }

    @Override
    public void onBuyAddSuccess() {
    }
}
