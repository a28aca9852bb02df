/*
 * Shows one category's subcategories in a three-column grid under a title and a banner image, and
 * opens a goods list for the tapped subcategory. newInstance stores the category id in the
 * arguments. initData reads it, wires the adapter and asks the presenter to load the category. The
 * presenter answers through onLoadCatalogCurrentSuccess, which fills the header and appends the
 * subcategories to the list the adapter was built with.
 */
package com.mimeria.android.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.base.mvp.view.XLazyFragment;
import com.android.lib.utils.T;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.SubCategoryAdapter;
import com.mimeria.android.contract.SubCategoryContract;
import com.mimeria.android.present.SubCategoryPresenter;
import com.mimeria.android.ui.activity.home.GoodsListActivity;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.CategoryVo;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryFragment extends XLazyFragment<SubCategoryContract.ISubCategoryPresenter>
        implements SubCategoryContract.ISubCategoryView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.banner)
    ImageView banner;

    private int categoryId;
    /**
     * The adapter is constructed with this same list instance. Rows are therefore added by
     * mutating this list and then notifying the adapter.
     */
    private List<CategoryVo> dataList = new ArrayList<>();
    private SubCategoryAdapter subCategoryAdapter;

    public static SubCategoryFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        SubCategoryFragment fragment = new SubCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SubCategoryContract.ISubCategoryPresenter newP() {
        return new SubCategoryPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without arguments, no adapter or layout manager is set up and nothing is loaded.
        if(getArguments() != null){
            categoryId = getArguments().getInt("categoryId");
            subCategoryAdapter = new SubCategoryAdapter(getContext(), dataList);
            // The toast shows the parent category id. The launched screen receives the tapped
            // subcategory's id, converted to a string.
            subCategoryAdapter.setOnItemClickListener((itemView, position, data) -> {
                T.showShort(getContext(), categoryId + "");
                CategoryVo categoryVo = dataList.get(position);

                Router.newIntent(getActivity())
                        .to(GoodsListActivity.class)
                        .putString("categoryId", categoryVo.getId() + "")
                        .launch();
            });
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRecyclerView.setAdapter(subCategoryAdapter);
            getP().onLoadCatalogCurrent(categoryId);
        }
    }

    @Override
    public void onLoadCatalogCurrentSuccess(CategoryVo data) {
        // A null result leaves the screen unchanged. Each successful call appends its
        // subcategories after whatever is already listed.
        if(data != null){
            subTitle.setText(data.getName());
            ImageLoader.loadImage(getContext(), data.getWapBannerUrl(), banner);

            dataList.addAll(data.getSubCategoryList());
            subCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_sub_category;
    }
}
