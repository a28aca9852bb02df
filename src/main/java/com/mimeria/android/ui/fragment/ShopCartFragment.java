/*
 * Shows the user's shopping cart in two modes over one shared list, mAllOrderList. Normal mode
 * sets each item's checked flag through the presenter and shows a running total. Edit mode changes
 * quantities and deletes items. Both adapters are built over the same list instance in initData,
 * so every presenter reply clears and refills that list in place and then notifies the adapters
 * instead of replacing it. A cart load starts on resume, when the fragment becomes visible, and
 * when the order screen returns RESULT_OK. currentShopCartState decides what the footer buttons
 * do.
 */
package com.mimeria.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.XFragment;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.L;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.ShopCartAdapter;
import com.mimeria.android.adapter.ShopCartEditAdapter;
import com.mimeria.android.contract.ShopCartContract;
import com.mimeria.android.present.ShopCartPresenter;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.utils.DecimalUtil;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.PriceUtil;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.CartObject;
import com.mimeria.android.vo.CartVo;
import com.mimeria.android.vo.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopCartFragment extends XFragment<ShopCartContract.IShopCartPresenter> implements ShopCartContract.IShopCartView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_edit)
    RecyclerView mRecyclerViewEdit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.place_oan_order)
    TextView placeOanOrder;
    @BindView(R.id.update_shop_cart)
    TextView updateShopCart;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    /**
     * Backing list handed to both adapters. It must be changed with clear/addAll, never
     * reassigned, or the adapters would keep showing the old instance.
     */
    private ArrayList<CartVo> mAllOrderList = new ArrayList<>();
    /**
     * Items with checked == 1, gathered for the order screen. It is typed as ArrayList because
     * putParcelableArrayListExtra requires one.
     */
    private ArrayList<CartVo> mSelectOrderList = new ArrayList<>();
    /**
     * Filled with the unchecked items while onCreateOrder splits the cart.
     */
    private List<CartVo> mUnSelectOrderList = new ArrayList<>();
    private ShopCartAdapter shopCartAdapter;
    private ShopCartEditAdapter shopCartEditAdapter;
    /**
     * Select-all state. The adapters' refresh callbacks set it, and onSelectAll flips it and then
     * uses the new value to choose between checking and unchecking.
     */
    private boolean mSelect;
    /**
     * Total from the last recompute in isAllCheck or the refresh listener. The order screen
     * receives this stored value; it is not recalculated at launch.
     */
    private double mTotalPrice;
    /**
     * 0 is normal (order) mode and 1 is edit mode. Only onUpdateShopCart changes it.
     */
    private int currentShopCartState = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_shop_cart;
    }

    @Override
    protected void bindEvent() {

        title.setText("购物车");


    }


    @Override
    protected ShopCartContract.IShopCartPresenter newP() {
        return new ShopCartPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        shopCartAdapter = new ShopCartAdapter(getContext(), mAllOrderList);
        mRecyclerView.setAdapter(shopCartAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // Asks the presenter to set the opposite flag: 1 becomes 0, and any other value becomes 1.
        // The local item is left as it is until a presenter reply refills the list.
        shopCartAdapter.setOnSelectListener(new ShopCartAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                CartVo vo = mAllOrderList.get(position);
                if (vo.getChecked() == 1) {
                    // The productId is sent as a string, the same form as the comma-joined ids
                    // that onSelectAll sends.
                    getP().onCartChecked(vo.getProductId() + "", 0);
                } else {
                    getP().onCartChecked(vo.getProductId() + "", 1);

                }

            }
        });
        // Tapping an item's picture opens that goods' detail page, passing goodsId as a string
        // extra "id". Taps on other child views are ignored.
        shopCartAdapter.setOnItemChildClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.listPicUrl:
                    CartVo cartVo = mAllOrderList.get(position);
                    Router.newIntent(getActivity())
                            .to(GoodsDetailActivity.class)
                            .putString("id", cartVo.getGoodsId() + "")
                            .launch();

                    break;
            }
        });
        // Rebuilds the footer from items whose checked flag is 1. Each item's unit price is picked
        // by the user's level name. With no user, or a level name matching none of the three
        // cases, the price is 0, but the item's quantity is still counted. For example, items at
        // 12.5 × 2 and 4 × 3 give a total of 37 and a count of 5.
        shopCartAdapter.setRefreshListener((isSelect) -> {
            mSelect = isSelect;
            if (isSelect) {
                selectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_selected, 0, 0, 0);
            } else {
                selectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_unselected, 0, 0, 0);
            }
            // The total is reset before summing so repeated refreshes do not accumulate.
            mTotalPrice = 0;
            int num = 0;
            for (int i = 0; i < mAllOrderList.size(); i++) {
                CartVo vo = mAllOrderList.get(i);
                if (vo.getChecked() == 1) {
                    double price = 0;
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        switch (userInfo.getLevelName()) {
                            case "普通会员":
                                price = Double.valueOf(vo.getRetailPrice());
                                break;
                            case "分经销商":
                                price = Double.valueOf(vo.getPrimaryPrice());
                                break;
                            case "总经销商":
                                price = Double.valueOf(vo.getSecondaryPrice());
                                break;

                        }
                    } else {
                        price = 0;
                    }

                    double buyPrice = DecimalUtil.mul(price, vo.getNumber());
                    mTotalPrice = DecimalUtil.add(mTotalPrice, buyPrice);
                    num += vo.getNumber();
                }

            }
            // The label count is the sum of quantities, not the number of rows.
            totalPrice.setText("¥" + PriceUtil.formatPrice(mTotalPrice + ""));
            selectAll.setText("全选(" + num + ")");
        });

        // The edit adapter shares the same list and starts hidden because the fragment opens in
        // normal mode.
        shopCartEditAdapter = new ShopCartEditAdapter(getContext(), mAllOrderList);
        mRecyclerViewEdit.setAdapter(shopCartEditAdapter);
        mRecyclerViewEdit.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewEdit.setVisibility(View.GONE);

        shopCartEditAdapter.setOnItemChildClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.listPicUrl:
                    CartVo cartVo = mAllOrderList.get(position);
                    Router.newIntent(getActivity())
                            .to(GoodsDetailActivity.class)
                            .putString("id", cartVo.getGoodsId() + "")
                            .launch();
                    break;
            }
        });
        // Quantity edits and deletions go straight to the presenter. Their results come back
        // through onUpdateShopCartSuccess and onDeleteShopCartSuccess.
        shopCartEditAdapter.setOnEditClickListener((view, number, productId, goodsId) -> {
            getP().onUpdateShopCart(view, number, productId, goodsId);
        });
        shopCartEditAdapter.setOnDeleteClickListener((ids) -> {
            getP().onDeleteShopCart(ids);
        });
        // In edit mode the count is the number of rows with the local select flag set, not their
        // quantities. No price is computed here because the total is hidden in this mode.
        shopCartEditAdapter.setOnRefreshListener((isSelect) -> {
            mSelect = isSelect;
            if (isSelect) {
                selectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_selected, 0, 0, 0);
            } else {
                selectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_unselected, 0, 0, 0);
            }
            int num = 0;
            for (int i = 0; i < mAllOrderList.size(); i++) {
                CartVo vo = mAllOrderList.get(i);
                if (vo.isSelect()) {
                    num++;
                }
            }

            selectAll.setText("全选(" + num + ")");

        });


    }


    /**
     * One handler serves the select-all, order/delete and edit/done footer views and the go_home
     * view.
     */
    @OnClick({R.id.select_all, R.id.place_oan_order, R.id.update_shop_cart, R.id.go_home})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                onSelectAll();
                break;
            case R.id.place_oan_order:
                onCreateOrderOrDelete();

                break;

            case R.id.update_shop_cart:
                onUpdateShopCart();
                break;
            case R.id.go_home:
                ActivityController.finishAll();
                Router.newIntent(getActivity())
                        .to(MainActivity.class)
                        .launch();
                break;

        }
    }

    /**
     * Switches between modes. Entering edit mode only swaps the visible list and relabels the
     * buttons, without reloading. Leaving it reloads the cart so the normal list and the total
     * reflect quantity changes and deletions made while editing.
     */
    private void onUpdateShopCart() {
        if (currentShopCartState == 0) {
            placeOanOrder.setText("删除所选");
            updateShopCart.setText("完成");
            currentShopCartState = 1;
            totalPrice.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerViewEdit.setVisibility(View.VISIBLE);
            shopCartAdapter.notifyDataSetChanged();
            shopCartEditAdapter.notifyDataSetChanged();
        } else {
            placeOanOrder.setText("下单");
            updateShopCart.setText("编辑");
            currentShopCartState = 0;
            totalPrice.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerViewEdit.setVisibility(View.GONE);

            // The reply arrives in onLoadShopCartSuccess, which also recomputes the total and
            // count.
            getP().onLoadShopCart();
        }
    }

    /**
     * mSelect is flipped first, so its new value decides the action. In normal mode every item's
     * productId is joined with a trailing comma each, e.g. "5,8,", and sent with 1 or 0. In edit
     * mode only each item's local select flag is set, without involving the presenter.
     */
    private void onSelectAll() {
        mSelect = !mSelect;
        if (currentShopCartState == 0) {

            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < mAllOrderList.size(); i++) {
                CartVo cartVo = mAllOrderList.get(i);
                ids.append(cartVo.getProductId()).append(",");
            }

            if (mSelect) {

                getP().onCartChecked(ids.toString(), 1);
            } else {

                getP().onCartChecked(ids.toString(), 0);
            }
        } else {
            for (int i = 0; i < mAllOrderList.size(); i++) {
                CartVo vo = mAllOrderList.get(i);
                if (mSelect) {
                    vo.setSelect(true);
                } else {
                    vo.setSelect(false);
                }

            }
        }
        // Both adapters are notified whatever the mode, since both render the same list.
        shopCartAdapter.notifyDataSetChanged();
        shopCartEditAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list contents, chooses between the content and empty layouts, and recomputes
     * the footer. A null result leaves the list and layouts untouched but still recomputes from
     * the current contents. A null or empty cart list empties the list and shows the empty layout.
     */
    @Override
    public void onLoadShopCartSuccess(CartObject result) {
        if (result != null) {
            List<CartVo> voList = result.getCartList();
            mAllOrderList.clear();
            if (voList != null) {
                mAllOrderList.addAll(voList);
            }
            if (shopCartAdapter != null) {
                shopCartAdapter.notifyDataSetChanged();
            }
            if (shopCartEditAdapter != null) {
                shopCartEditAdapter.notifyDataSetChanged();
            }
            if (voList != null && voList.size() > 0) {
                contentLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }

        }

        isAllCheck();
    }

    /**
     * Only the edit adapter is refreshed because quantity changes come from edit mode. The normal
     * list catches up on the reload that runs when edit mode is left.
     */
    @Override
    public void onUpdateShopCartSuccess(CartObject result) {
        if (result != null) {
            mAllOrderList.clear();
            mAllOrderList.addAll(result.getCartList());
            shopCartEditAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null cart list in the result empties the local list rather than keeping deleted rows.
     */
    @Override
    public void onDeleteShopCartSuccess(CartObject result) {
        if (result != null) {
            List<CartVo> voList = result.getCartList();
            mAllOrderList.clear();
            if (voList != null) {
                mAllOrderList.addAll(voList);
            }
            shopCartEditAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads on every resume, so returning to this fragment always shows current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        L.msg("onResume");
        getP().onLoadShopCart();

    }

    /**
     * A fragment toggled with show/hide gets no onResume, so becoming visible triggers its own
     * reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.msg("走了onHiddenChanged==" + hidden);
        if (!hidden) {
            getP().onLoadShopCart();
        }
    }

    //计算已勾选商品的总价和数量
    private void isAllCheck() {
        mTotalPrice = 0;
        int num = 0;
        for (int i = 0; i < mAllOrderList.size(); i++) {
            CartVo vo = mAllOrderList.get(i);
            // Uses the same level-based pricing as the refresh listener; only items with checked
            // == 1 contribute.
            if (vo.getChecked() == 1) {
                CartVo cartVo = mAllOrderList.get(i);
                double price = 0;
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    switch (userInfo.getLevelName()) {
                        case "普通会员":
                            price = Double.valueOf(cartVo.getRetailPrice());
                            break;
                        case "分经销商":
                            price = Double.valueOf(cartVo.getPrimaryPrice());
                            break;
                        case "总经销商":
                            price = Double.valueOf(cartVo.getSecondaryPrice());
                            break;

                    }
                } else {
                    price = 0;
                }

                double buyPrice = DecimalUtil.mul(price, cartVo.getNumber());
                mTotalPrice = DecimalUtil.add(mTotalPrice, buyPrice);
                num += vo.getNumber();
            }

        }
        totalPrice.setText("¥" + PriceUtil.formatPrice(mTotalPrice + ""));
        selectAll.setText("全选(" + num + ")");
    }


    //删除
    private void onDeleteCartVo() {

        // Reached only in edit mode, through onCreateOrderOrDelete.
        shopCartEditAdapter.deleteCartVo();

    }

    //下单
    private void onCreateOrder() {
        // Both lists are cleared first so repeated taps do not stack duplicates. With nothing
        // checked, a prompt dialog is shown and nothing is launched. Otherwise the order screen
        // opens with type "cart", the last computed total and the checked items, under request
        // code 1.
        mSelectOrderList.clear();
        mUnSelectOrderList.clear();
        if (mAllOrderList.size() > 0) {
            for (CartVo vo : mAllOrderList) {
                if (vo.getChecked() == 1) {
                    mSelectOrderList.add(vo);
                } else {
                    mUnSelectOrderList.add(vo);
                }
            }

        }

        if (mSelectOrderList.size() == 0) {
            DialogManager.getInstance().showConfirmDialog(DialogManager.getInstance().createConfirmDialog(getContext()), getActivity(), "请先选择商品");
        } else {

            Intent intent = new Intent();
            intent.setClass(getContext(), OrderConfirmActivity.class);
            intent.putExtra("type", "cart");
            intent.putExtra("totalPrice", mTotalPrice);
            intent.putParcelableArrayListExtra("data", mSelectOrderList);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * The same footer button places an order in normal mode and deletes the selected items in edit
     * mode.
     */
    private void onCreateOrderOrDelete() {
        if (currentShopCartState == 1) {
            onDeleteCartVo();
        } else {
            onCreateOrder();
        }

    }


    @Override
    public void onCartCheckedSuccess(CartObject result) {
        if (result != null) {
            List<CartVo> voList = result.getCartList();
            mSelectOrderList.clear();
            if (voList != null && voList.size() > 0) {
                for (CartVo vo : voList) {
                    if (vo.getChecked() == 1) {
                        mSelectOrderList.add(vo);
                    }
                }
            }

            Intent intent = new Intent();
            intent.setClass(getContext(), OrderConfirmActivity.class);
            intent.putExtra("type", "cart");
            intent.putExtra("totalPrice", mTotalPrice);
            intent.putParcelableArrayListExtra("data", mSelectOrderList);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Request code 1 is used by both launches of the order screen. Only RESULT_OK triggers a
     * reload; a cancelled order leaves the cart as shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 1:
                    getP().onLoadShopCart();
                    break;
            }
        }
    }


}
