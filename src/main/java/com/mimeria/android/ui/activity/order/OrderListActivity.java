/*
 * Shows the user's orders in a list filtered by a radio-group tab and refreshed by a
 * pull-to-refresh layout, with all loading done through the order presenter. Selecting a tab, or
 * returning to the screen in onResume, sets currentOrderState, currentPage and isAll and then
 * calls either onOrderQuery or onLoadOrderList. onOrderQuerySuccess either caches the query result
 * for the all tab and chains a list load, or shows the result directly. Pages delivered to
 * onRefreshDataSuccess and onLoadMoreDataSuccess pass through refreshUI, which filters them by the
 * current tab. Taps on items and their status button lead to the detail, pay or comment screens,
 * or delete the order.
 */
package com.mimeria.android.ui.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.adaptor.OnItemClickListener;
import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.OrderManagerAdapter;
import com.mimeria.android.contract.OrderContract;
import com.mimeria.android.present.OrderPresenter;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.vo.HandleOption;
import com.mimeria.android.vo.OrderGoodsVo;
import com.mimeria.android.vo.OrderVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表页面
 */
public class OrderListActivity extends XActivity<OrderContract.IOrderPresenter> implements OrderContract.IOrderView {
    /**
     * Bound by OrderListActivity_ViewBinding from the given source view; that binder's unbind sets
     * these fields back to null.
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.orderListRecyclerView)
    RecyclerView orderListRecyclerView;
    @BindView(R.id.orderEmptyLayout)
    LinearLayout orderEmptyLayout;

    private List<Fragment> mFragments = new ArrayList<>();
    private OrderManagerAdapter orderListAdapter;
    /**
     * Backs the adapter created in initData; it is only cleared and refilled in place, never
     * reassigned, and each change ends with notifyDataSetChanged.
     */
    private List<OrderVo> orderDataList = new ArrayList<>();
    /**
     * Holds the result of the last onOrderQuery made while isAll was true; refreshUI marks a
     * completed order commentable only when its order number appears here.
     */
    private List<OrderVo> cacheOrderDataList = new ArrayList<>();
    /**
     * -1 means the all tab; any other value is the order status the tab shows (0, 201, 300 or
     * 301), and refreshUI filters on it.
     */
    private int currentOrderState = -1;
    /**
     * 1-based page sent to the presenter: reset to 1 by tab changes and pull-to-refresh, advanced
     * by load-more, and reused unchanged by onResume and onDeleteOrderSuccess.
     */
    private int currentPage = 1;
    private int PAGE_SIZE = 10;
    /**
     * Tells onOrderQuerySuccess whether the query result is the comment cache for the all tab
     * (true) or the list to show for the wait-evaluate tab (false); it is set before every
     * onOrderQuery call.
     */
    private boolean isAll = false;
    private boolean flag = false;

    /**
     * Reloads the current tab every time the screen comes back to the front, for example after the
     * pay or comment screens it launches. The all tab (-1) and the wait-evaluate tab (301) go
     * through onOrderQuery; the other tabs request currentPage with a size of 100.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (currentOrderState == 301) {
            isAll = false;
            getP().onOrderQuery();
        } else if (currentOrderState == -1) {
            isAll = true;
            getP().onOrderQuery();
        } else {
            isAll = false;
            getP().onLoadOrderList(currentPage, 100);
        }
    }

    @Override
    protected OrderContract.IOrderPresenter newP() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_order_list;
    }

    @Override
    protected void bindEvent() {
        // Pull-down restarts at page 1 and pull-up asks for the next page; refreshUI stops both
        // spinners.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreData();
            }
        });

        title.setText("我的订单");
        // toolbar can be null, so the back handler is attached only when it exists.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener((View v) -> {
                ActivityController.removeActivity(activity);
            });
        }

        // The first tab is checked before the listener below is attached, so this check does not
        // start a load by itself; with currentOrderState still -1, onResume issues the all-tab
        // query.
        radioGroup.check(radioGroup.getChildAt(0).getId());
        // Every tab resets to page 1 and picks its request: the all and wait-evaluate tabs query
        // first, and the three status tabs load a list of size 100 that refreshUI later filters by
        // currentOrderState.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.orderStateAll:
                    currentOrderState = -1;
                    currentPage = 1;
                    isAll = true;
                    getP().onOrderQuery();
                    break;
                case R.id.orderStateWaitPay:
                    currentOrderState = 0;
                    currentPage = 1;
                    isAll = false;
                    getP().onLoadOrderList(currentPage, 100);
                    break;
                case R.id.orderStateWaitConsignment:
                    currentOrderState = 201;
                    currentPage = 1;
                    isAll = false;
                    getP().onLoadOrderList(currentPage, 100);
                    break;
                case R.id.orderStateWaitTakeDelivery:
                    currentOrderState = 300;
                    currentPage = 1;
                    isAll = false;
                    getP().onLoadOrderList(currentPage, 100);
                    break;
                case R.id.orderStateWaitEvaluate:
                    currentOrderState = 301;
                    currentPage = 1;
                    isAll = false;
                    getP().onOrderQuery();
                    break;
                default:
                    break;
            }
            radioGroup.check(checkedId);
        });
    }

    /**
     * Restarts paging at page 1 and asks for 100 orders.
     */
    private void onRefreshData() {
        currentPage = 1;
        getP().onRefreshData(currentPage, 100);
    }

    /**
     * Advances the page before asking for it, so the presenter receives the new number, for
     * example 2 after page 1.
     */
    private void onLoadMoreData() {
        currentPage += 1;
        getP().onLoadMoreData(currentPage, 100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter gets orderDataList itself, the list that refreshUI and onOrderQuerySuccess
        // refill in place.
        orderListAdapter = new OrderManagerAdapter(getContext(), orderDataList);
        orderListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListRecyclerView.setAdapter(orderListAdapter);
        // Opens the order detail screen with the tapped order's id and whether its handle option
        // allows a comment.
        orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                OrderVo orderVo = (OrderVo) data;
                Router.newIntent(OrderListActivity.this).to(OrderDetailActivity.class)
                        .putInt("orderId", orderVo.getId())
                        .putBoolean("isComment", orderVo.getHandleOption().isComment())
                        .launch();
            }
        });
        // Handles taps on an item's status button by order status: 0 or 601 opens the pay screen
        // with the id and actual price and sets flag; 101 deletes the order, after which
        // onDeleteOrderSuccess reloads the page; 301 opens the comment screen with the order's
        // goods. Any other status does nothing.
        orderListAdapter.setOnItemChildClickListener((view, position) -> {
            // position indexes orderDataList, the same list given to the adapter.
            OrderVo orderVo = orderDataList.get(position);
            if (orderVo == null) return;
            if (R.id.order_status_action == view.getId()) {
                if (orderVo.getOrderStatus() == 0 ||
                        orderVo.getOrderStatus() == 601) {
                    Log.e(orderVo.getId() + "=============", "initData:______________ " + orderVo.getActualPrice());
                    Router.newIntent(OrderListActivity.this)
                            .to(OrderPayActivity.class)
                            .putInt("order_id", orderVo.getId())
                            .putDouble("order_price", orderVo.getActualPrice())
                            .launch();
                    flag = true;
                } else if (101 == orderVo.getOrderStatus()) {
                    getP().onDeleteOrder(orderVo.getId());
                } else if (301 == orderVo.getOrderStatus()) {
                    ArrayList<OrderGoodsVo> goodsList = orderVo.getGoodsList();
                    Router.newIntent(OrderListActivity.this)
                            .to(OrderCommentActivity.class)
                            .putInt("orderId", orderDataList.get(position).getId())
                            .putParcelableArrayList("data", goodsList)
                            .launch();
                }
            }
        });
    }

    @OnClick({R.id.goHome})
    void onClick(View v) {
        if (R.id.goHome == v.getId()) {
            Router.newIntent(this)
                    .to(MainActivity.class)
                    .launch();
        }
    }

    /**
     * Both spinners are stopped first so they end even when the page is empty. A null or empty
     * page returns early and leaves the current list and visibility untouched. isRefresh, true
     * from onRefreshDataSuccess, clears the list so the page replaces it; otherwise the page is
     * appended.
     */
    private void refreshUI(List<OrderVo> orderVos, boolean isRefresh) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (orderVos == null || orderVos.size() == 0) return;
        if (isRefresh) {
            orderDataList.clear();
        }
        // Status 102 is never shown. Tab 0 keeps status 0, tab 201 keeps 201 and 401, and tab 300
        // keeps 300 and 402. Tab 301 keeps 301 orders that can still be commented.
        if (currentOrderState != -1) {//根据不同的订单类型将数据归类
            // Example: on tab 201, a page with statuses 0, 201, 102 and 401 adds the 201 and 401
            // orders and skips the other two.
            for (OrderVo item : orderVos) {
                if (item.getOrderStatus() == 102) {
                    continue;
                }
                if (currentOrderState == 0 &&
                        item.getOrderStatus() == 0) {
                    orderDataList.add(item);
                } else if (201 == currentOrderState &&
                        (201 == item.getOrderStatus() ||
                                401 == item.getOrderStatus())) {
                    orderDataList.add(item);
                } else if (300 == currentOrderState &&
                        (300 == item.getOrderStatus() ||
                                402 == item.getOrderStatus())) {
                    orderDataList.add(item);
                } else if (301 == currentOrderState &&
                        301 == item.getOrderStatus() &&
                        item.getHandleOption() != null && item.getHandleOption().isComment()) {
                    orderDataList.add(item);
                }
            }
        } else {//如果是全部的订单
            // With no cached query result, every order whose status text is "交易完成" gets a fresh
            // handle option with comment false, and every order whose status is not 102 is shown.
            if (cacheOrderDataList.size() == 0) {
                for (OrderVo item : orderVos) {
                    if ("交易完成".equals(item.getOrderStatusText())) {
                        HandleOption handleOption = new HandleOption();
                        handleOption.setComment(false);
                        item.setHandleOption(handleOption);
                    }
                    if (item.getOrderStatus() != 102) {
                        orderDataList.add(item);
                    }
                }
            } else {
                // With a cache, a completed order is commentable only if an order with the same
                // order number is in cacheOrderDataList. Example: with order numbers A and C
                // cached, completed orders A and B in the page get comment true and false.
                for (OrderVo item : orderVos) {
                    if (item.getOrderStatus() != 102) {
                        if ("交易完成".equals(item.getOrderStatusText())) {
                            HandleOption handleOption = new HandleOption();
                            handleOption.setComment(false);
                            item.setHandleOption(handleOption);
                            for (OrderVo cacheItem : cacheOrderDataList) {
                                if (item.getOrderSn().equals(cacheItem.getOrderSn())) {
                                    handleOption.setComment(true);
                                    item.setHandleOption(handleOption);
                                    break;
                                }
                            }
                        }
                        orderDataList.add(item);
                    }
                }
            }
        }
        // Visibility follows the whole accumulated list, not only this page, so appending a page
        // keeps the list shown.
        if (orderDataList.size() == 0) {
            orderListRecyclerView.setVisibility(View.GONE);
            orderEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            orderListRecyclerView.setVisibility(View.VISIBLE);
            orderEmptyLayout.setVisibility(View.GONE);
        }
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshDataSuccess(List<OrderVo> orderVos) {
        refreshUI(orderVos, true);
    }

    @Override
    public void onLoadMoreDataSuccess(List<OrderVo> orderVos) {
        refreshUI(orderVos, false);
    }

    /**
     * Reloads the current page with a size of 100 instead of returning to page 1.
     */
    @Override
    public void onDeleteOrderSuccess() {
        getP().onLoadOrderList(currentPage, 100);
    }

    @Override
    public void onOrderQuerySuccess(List<OrderVo> list) {
        // For the all tab the query result only refreshes the comment cache; the list itself comes
        // from the chained onLoadOrderList, whose pages refreshUI checks against this cache.
        if (isAll) {
            cacheOrderDataList.clear();
            cacheOrderDataList.addAll(list);
            getP().onLoadOrderList(currentPage, 100);
        } else {
            // For the wait-evaluate tab the query result replaces the list as is, without the
            // status filtering that refreshUI applies.
            orderDataList.clear();
            orderDataList.addAll(list);
            if (orderDataList.size() == 0) {
                orderListRecyclerView.setVisibility(View.GONE);
                orderEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                orderListRecyclerView.setVisibility(View.VISIBLE);
                orderEmptyLayout.setVisibility(View.GONE);
            }
            orderListAdapter.notifyDataSetChanged();
        }
    }
}
