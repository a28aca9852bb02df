/*
 * Lists brand manufacturers and opens a brand's detail screen on tap. When data is initialised,
 * the presenter is asked for the brand list. Its success callback replaces the contents of the
 * activity's list and notifies the adapter. The click handler reads that same list by position to
 * get the brand id, which it passes as "brandId" to BrandDetailActivity.
 */
package com.mimeria.android.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.base.adaptor.OnItemClickListener;
import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.BrandActivityAdapter;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.BrandContract;
import com.mimeria.android.present.BrandPresenter;
import com.mimeria.android.vo.BrandVo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 品牌制造商页面
 */
public class BrandActivity extends XActivity<BrandContract.IBrandPresenter> implements BrandContract.IBrandView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    /**
     * Backing data for the adapter and the click handler; only onLoadBrandListSuccess changes it.
     */
    private List<BrandVo> list = new ArrayList<>();
    private BrandActivityAdapter adapter;


    @Override
    protected void bindEvent() {
        title.setText("品牌制造商直供");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> ActivityController.removeActivity(activity));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_list_normal;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getP().onLoadBrandList();
        adapter = new BrandActivityAdapter(getContext(), list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        /*列表点击事件*/
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // Position indexes into list, so it must match the rows the adapter shows; for
                // example, a tap on the third row sends list.get(2).getId().
                BrandVo brandVo = list.get(position);
                Router.newIntent(BrandActivity.this)
                        .to(BrandDetailActivity.class)
                        .putString("brandId", brandVo.getId())
                        .launch();
            }
        });
    }

    @Override
    protected BrandContract.IBrandPresenter newP() {
        return new BrandPresenter();
    }


    @Override
    public void onLoadBrandListSuccess(MoreResult<BrandVo> data) {
        // The list is cleared before adding, so each successful load replaces earlier rows rather
        // than appending to them; a null result leaves the list empty.
        list.clear();
        if (data != null)
            list.addAll(data.getData());
        adapter.notifyDataSetChanged();
    }
}
