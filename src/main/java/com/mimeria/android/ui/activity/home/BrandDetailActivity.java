/*
 * Shows one brand: a banner image, its name and a two-column grid of its goods. The brand id
 * arrives as the "brandId" extra, and the presenter is asked both for the full brand list and for
 * that brand's goods. The goods callback refills the grid. The brand-list callback searches for
 * the entry whose id equals brandId and uses it to fill the banner and both name views. Tapping a
 * goods cell opens GoodsDetailActivity with that item's id.
 */
package com.mimeria.android.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.NewsGoodsListAdapter;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.BrandGoodsListContract;
import com.mimeria.android.present.BrandGoodsListPresenter;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.BrandVo;
import com.mimeria.android.vo.GoodsVo;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailActivity extends XActivity<BrandGoodsListContract.IBrandGoodsListPresenter>
        implements BrandGoodsListContract.IBrandGoodsListView {

    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView productNameTv;
    /*品牌详情适配器*/
    private NewsGoodsListAdapter brandDetailAdapter;
    /*品牌详情列表数据*/
    private List<GoodsVo> brandDetailList = new ArrayList<>();
    private String brandId;


    @Override
    protected void bindEvent() {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> ActivityController.removeActivity(activity));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_brand_detail;
    }

    @Override
    protected BrandGoodsListContract.IBrandGoodsListPresenter newP() {
        return new BrandGoodsListPresenter();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Kept in a field because onLoadBrandListSuccess later compares each brand's id against
        // it.
        brandId = getIntent().getStringExtra("brandId");
        getP().onLoadBrandList();
        getP().onLoadBrandGoodsList(brandId);
        brandDetailAdapter = new NewsGoodsListAdapter(context, brandDetailList);
        brandDetailAdapter.setOnItemClickListener((view, position, o) -> Router.newIntent(activity)
                .to(GoodsDetailActivity.class)
                .putString("id", brandDetailList.get(position).getId() + "")
                .launch());
        mRecyclerView.setAdapter(brandDetailAdapter);
        // Turns off nested scrolling, so the grid does not take part in nested scrolling with an
        // enclosing parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Two columns: with five goods, the rows hold items 0-1, 2-3, and 4 alone.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    /*品牌产品列表*/
    @Override
    public void onLoadBrandGoodsListSuccess(MoreResult<GoodsVo> data) {
        // Replaces rather than appends; a null result leaves the grid empty.
        brandDetailList.clear();
        if (data != null)
            brandDetailList.addAll(data.getGoodsList());
        brandDetailAdapter.notifyDataSetChanged();
    }

    /*品牌列表*/
    @Override
    public void onLoadBrandListSuccess(MoreResult<BrandVo> data) {
        if (data != null) {
            List<BrandVo> list = data.getData();
            if (list != null && list.size() > 0) {
                BrandVo brandVo = null;
                for (BrandVo vo : list) {
                    if (vo != null) {
                        String uuid = vo.getId();
                        // Null entries and entries whose id StringUtil.Empty.check flags are
                        // skipped before the comparison.
                        if (StringUtil.Empty.check(uuid))
                            continue;
                        // The first matching entry wins. If none matches, brandVo stays null and
                        // the banner and names are left unchanged.
                        if (brandId.equals(uuid)) {
                            brandVo = vo;
                            break;
                        }
                    }
                }
                if (brandVo != null) {
                    ImageLoader.loadImage(context, brandVo.getAppListPicUrl(), banner);
                    title.setText(brandVo.getName());
                    productNameTv.setText(brandVo.getName());
                }
            }
        }
    }
}
