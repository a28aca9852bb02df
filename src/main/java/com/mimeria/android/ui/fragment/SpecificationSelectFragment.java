/*
 * A panel for choosing how many of a product to add, shown and hidden inside a host container
 * instead of as a dialog. The host must call init with its FragmentManager, a container id and the
 * goods and product ids before show or dismiss, because both use the stored manager. show adds the
 * fragment to the container the first time and afterwards only reveals it. dismiss hides it
 * without removing it, and isShow records which of the two ran last. The minus and plus icons step
 * the number in the quantity field.
 */
package com.mimeria.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.XFragment;
import com.mimeria.android.R;
import com.mimeria.android.contract.GoodsSelectContract;
import com.mimeria.android.present.GoodsSelectPresenter;
import com.mimeria.android.vo.CartObject;

public class SpecificationSelectFragment extends XFragment<GoodsSelectContract.IGoodsSelectPresenter> implements GoodsSelectContract.IGoodsSelectView {
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.amount_layout)
    LinearLayout amountLayout;
    @BindView(R.id.action_minus)
    ImageView actionMinus;
    @BindView(R.id.shop_cart_num_et)
    EditText shopCartNumEt;
    @BindView(R.id.action_add)
    ImageView actionAdd;

    private FragmentManager mFragmentManager;
    private int mFrameLayoutId;
    private boolean isShow = false;

    private int number;
    private int goodsId;
    private int productId;

    /**
     * Returns this so creation, init and show can be chained in one expression.
     */
    public SpecificationSelectFragment init(FragmentManager fragmentManager, int frameLayoutId, int goodsId, int productId) {
        this.mFragmentManager = fragmentManager;
        this.mFrameLayoutId = frameLayoutId;
        this.goodsId = goodsId;
        this.productId = productId;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_goods_select;
    }

    @Override
    protected GoodsSelectContract.IGoodsSelectPresenter newP() {
        return new GoodsSelectPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * product_image is registered, but no case handles it, so clicking it does nothing.
     */
    @OnClick({R.id.action_add, R.id.action_minus, R.id.product_image})
    void onClick(View view) {
        switch (view.getId()) {
            // Text that is not an integer, including empty text, leaves the field unchanged. The
            // value is decremented only while above 0, so 1 becomes 0 and 0 stays 0.
            case R.id.action_minus:
                int num;
                try {
                    num = Integer.valueOf(shopCartNumEt.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                if (num > 0) {
                    shopCartNumEt.setText(--num + "");
                }
                break;
            // This local variable shadows the field. Any non-negative value is incremented, e.g. 0
            // becomes 1. A negative typed value is left as it is.
            case R.id.action_add:
                int number;
                try {
                    number = Integer.valueOf(shopCartNumEt.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                if (number >= 0) {
                    shopCartNumEt.setText(++number + "");
                }
                break;
        }
    }

    /**
     * 对应DialogFragment.dismiss
     */
    public void dismiss() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // commit only schedules the transaction, while isShow changes at once.
        fragmentTransaction.hide(this).commit();
        isShow = false;
    }


    /**
     * 对应DialogFragment.show
     */
    public void show() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // Checking isAdded prevents a second add of the same fragment to the container on later
        // calls.
        if (this.isAdded()) {
            fragmentTransaction.show(this);
        } else {
            fragmentTransaction.add(mFrameLayoutId, this);
        }
        fragmentTransaction.commit();
        isShow = true;
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public void onAddCartSuccess(CartObject result) {

    }
}
