/*
 * Shows a category screen with a title, a goods-count line, a vertical radio group of categories
 * built at runtime, and a list of the selected category. initData asks the presenter for the goods
 * count and the index categories, and the presenter answers through the ICategoryView callbacks.
 * Adding the buttons and checking the first one fires the checked-change listener. The listener
 * restyles every button and asks the presenter for that category by id. That answer replaces the
 * single item in the list the adapter shows, and tapping the search area opens SearchActivity.
 */
package com.mimeria.android.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.XFragment;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.CategoryAdapter;
import com.mimeria.android.bean.CatalogResult;
import com.mimeria.android.contract.CategoryContract;
import com.mimeria.android.present.CategoryPresenter;
import com.mimeria.android.ui.activity.category.SearchActivity;
import com.mimeria.android.vo.CategoryVo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 商品分类
 */

public class CategoryFragment extends XFragment<CategoryContract.ICategoryPresenter>  implements CategoryContract.ICategoryView{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.rgCategory)
    RadioGroup rgCategory;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    private CategoryAdapter categoryAdapter;
    /**
     * Passed to CategoryAdapter in initData; onLoadCatalogCurrentSuccess clears and refills this
     * same list and then notifies the adapter, so the list is changed in place rather than
     * replaced.
     */
    private List<CategoryVo> categoryList = new ArrayList<>();
    @Override
    protected CategoryPresenter newP() {
        return new CategoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_category;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title.setText("分类");
         // The two requests are independent; their results arrive in onLoadGoodsCountSuccess and
         // onLoadIndexCategorySuccess.
         getP().onLoadGoodsCount();
         getP().onLoadIndexCategory();
         rgCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(RadioGroup group, int checkedId) {
                 // Every child is restyled, not just the checked one, so the button checked before
                 // returns to 12sp and color_333333. The cast expects every child of the group to
                 // be a RadioButton.
                 for (int i = 0; i < rgCategory.getChildCount(); i++) {
                     RadioButton rb = (RadioButton) rgCategory.getChildAt(i);
                     setRadioButtonChecked(rb);
                 }
                 // checkedId is the category id, because createRadioButton gives each button the
                 // CategoryVo id as its view id.
                 getP().onLoadCatalogCurrent(checkedId);
             }
         });

        // The list starts empty and stays empty until a category is loaded.
        categoryAdapter = new CategoryAdapter(getContext(),categoryList);
        rvCategory.setAdapter(categoryAdapter);
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void onLoadGoodsCountSuccess(String s) {
        // The count string is put between the two literal parts as it is, with no formatting.
        tvGoodsCount.setText("商品搜索，共"+s+"款好物");
    }

    @Override
    public void onLoadIndexCategorySuccess(CatalogResult result) {
        if(result!=null){
            List<CategoryVo> categoryVoList=result.getCategoryList();
            // A null result or an empty list leaves the group untouched. Null entries are skipped,
            // so the button count can be less than the list size.
            if(categoryVoList!=null&&categoryVoList.size()>0){
                for (int i = 0; i <categoryVoList.size() ; i++) {
                    CategoryVo categoryVo=categoryVoList.get(i);
                    if(categoryVo!=null){
                        RadioButton radioButton= createRadioButton(categoryVo.getName(),categoryVo.getId());
                        // Buttons are appended, so buttons from any earlier call stay in the
                        // group.
                        rgCategory.addView(radioButton);
                    }
                }
                // Child 0 is the first button added; it is null when every entry was null, which
                // the check below guards.
                RadioButton radioButton= (RadioButton) rgCategory.getChildAt(0);
                if (radioButton!=null){
                    radioButton.setChecked(true);
                    rgCategory.check(radioButton.getId());
                }
            }
        }
    }

    @Override
    public void onLoadCatalogCurrentSuccess(CategoryVo categoryVo) {
        // The list is cleared even when categoryVo is null, so a null answer empties the shown
        // list.
        categoryList.clear();
        List<CategoryVo> categoryVoList=new ArrayList<>();
        if(categoryVo!=null){
            categoryVoList.add(categoryVo);
            categoryList.addAll(categoryVoList);
        }
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * The button's view id is the category id, which is how the checked-change listener recovers
     * the category to load.
     */
    private RadioButton createRadioButton(String name,int id) {
        RadioButton rb = new RadioButton(getContext());
        rb.setId(id);
        rb.setText(name);
        rb.setBackgroundResource(R.drawable.category_ischecked);
        // Styles the button from its initial unchecked state, which is 12sp and color_333333.
        setRadioButtonChecked(rb);
        // A transparent button drawable hides the radio circle, so only the category_ischecked
        // background and the text show.
        rb.setButtonDrawable(getResources().getDrawable(R.color.transparent));
        rb.setGravity(Gravity.CENTER);
        // Full width and 40dp tall, with the height converted to pixels by AppUtils.dip2px.
        rb.setLayoutParams(new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dip2px(getContext(), 40)));
        return rb;
    }

    private void setRadioButtonChecked(RadioButton rb) {
        // Checked buttons get 18sp text in colorPrimary, and unchecked buttons get 12sp text in
        // color_333333.
        if (rb.isChecked()) {
            rb.setTextSize(18);
            rb.setTextColor( AppUtils.getSystemColor(getContext(), R.color.colorPrimary));
        } else {
            rb.setTextSize(12);
            rb.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_333333));
        }
    }

    @OnClick({R.id.searchLayout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchLayout:
                Router.newIntent(getActivity())
                        .to(SearchActivity.class)
                        .launch();
                break;
        }
    }
}
