/*
 * Shows the goods of one category in a two-column grid, with four tabs for ordering the goods and
 * a slide-in filter panel for choosing a sibling category and a price range. initData reads the
 * intent extras, asks the presenter for the goods list and the category data, and wires up the
 * adapters. onLoadGoodsListSuccess and onLoadGoodsCategorySuccess receive the results. The panel
 * keeps its pending choice in currentId, currentCategoryName and desc until "ok" copies it into
 * categoryId and the two committed price strings. Every later presenter request reads those
 * committed values, but the sales tab only reorders the goods already loaded.
 */
package com.mimeria.android.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.adaptor.OnItemClickListener;
import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.L;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.router.Router;
import com.android.lib.widget.CustomTextWatcher;
import com.mimeria.android.R;
import com.mimeria.android.adapter.GoodsListAdapter;
import com.mimeria.android.adapter.ScreenAdapter;
import com.mimeria.android.bean.CategoryResult;
import com.mimeria.android.contract.GoodsListContract;
import com.mimeria.android.present.GoodsListPresenter;
import com.mimeria.android.ui.fragment.ScreenFragment;
import com.mimeria.android.vo.ApiPageUtils;
import com.mimeria.android.vo.CategoryVo;
import com.mimeria.android.vo.GoodsVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class GoodsListActivity extends XActivity<GoodsListContract.IGoodsListPresenter> implements GoodsListContract.IGoodsListView {

    /**
     * Category id sent with every list request; it comes from the intent and is replaced by "ok"
     * when a panel category is staged.
     */
    private String categoryId;
    /**
     * Current category from the last category callback; reset restores the panel's staged choice
     * from it.
     */
    private CategoryVo categoryVo;
    private int orderId;
    private List<GoodsVo> goodsList = new ArrayList<>();
    private GoodsListAdapter goodsListAdapter;
    /**
     * Starts at 1, so the first price tap requests "desc" and stores 2; each later tap flips
     * between the two values.
     */
    private int orderByPrice = 1;       //1:从低到高  2:从高到低
    /**
     * Id staged in the filter panel; while it is 0, "ok" keeps categoryId and the titles
     * unchanged.
     */
    private int currentId;
    private String currentCategoryName;
    private String desc;
    private ScreenAdapter screenAdapter;
    private List<CategoryVo> categoryVoList = new ArrayList<>();
    private ScreenFragment screenFragment;
    /**
     * Index in categoryVoList of the loaded category, so reset can check that entry again.
     */
    private int initPosition;
    /**
     * Price bounds committed by "ok" and empty until then; sortDefault, togglePriceSort and "ok"
     * pass them to the presenter.
     */
    private  String currentStartPrice="";
    private  String currentEndPrice="";
    private boolean currentSellVolumeOrder=true;
    private boolean flag=false;
    @BindView(R.id.title)TextView title;
    @BindView(R.id.synthesize_btn)RadioButton synthesizeBtn;
    @BindView(R.id.sales_volume_btn)RadioButton salesVolumeBtn;
    @BindView(R.id.price_btn)RadioButton priceBtn;
    @BindView(R.id.screen_btn)RadioButton screenBtn;
    @BindView(R.id.recycler_view)RecyclerView mRecyclerView;
    @BindView(R.id.title_layout) LinearLayout titleLayout;
    @BindView(R.id.title1)TextView title1;
    @BindView(R.id.title2) TextView title2;
    @BindView(R.id.low_price_et)EditText lowPriceEt;
    @BindView(R.id.high_price_et)EditText highPriceEt;
    @BindView(R.id.screenRecyclerView)RecyclerView screenRecyclerView;
    @BindView(R.id.reset)TextView reset;
    @BindView(R.id.ok)TextView ok;
    @BindView(R.id.root)LinearLayout root;
    @BindView(R.id.be_fewer_than_tv)TextView beFewerThanTv;
    @BindView(R.id.between_tv)TextView betweenTv;
    @BindView(R.id.more_than_tv)TextView moreThanTv;
    @BindView(R.id.radio_group)RadioGroup mRadioGroup;
    @BindView(R.id.dismiss)View dismiss;

    @Override protected GoodsListContract.IGoodsListPresenter newP() {
        return new GoodsListPresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.mimeria_activity_goods_list;
    }

    @Override protected void bindEvent() {
        title.setText("分类");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> ActivityController.removeActivity(activity));
        }
        // Each case paints the checked tab color_ff5449 and the other three color_333333, so one
        // tab is highlighted at a time; a new tab needs its own case and a line in every other
        // case.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.synthesize_btn:
                    synthesizeBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_ff5449));
                    salesVolumeBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_333333));
                    priceBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_333333));
                    screenBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_333333));
                    break;
                case R.id.sales_volume_btn:
                    synthesizeBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_333333));
                    salesVolumeBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_ff5449));
                    priceBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_333333));
                    screenBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_333333));
                    break;
                case R.id.price_btn:
                    synthesizeBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_333333));
                    salesVolumeBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_333333));
                    priceBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_ff5449));
                    screenBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_333333));
                    break;
                case R.id.screen_btn:
                    synthesizeBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_333333));
                    salesVolumeBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_333333));
                    priceBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_333333));
                    screenBtn.setTextColor(AppUtils.getSystemColor(getContext(),R.color.color_ff5449));
                    break;

            }
        });

    }

    @Override protected void initData(Bundle savedInstanceState) {



        categoryId = getIntent().getStringExtra("categoryId");
        String name = getIntent().getStringExtra("name");
        String subName = getIntent().getStringExtra("subName");
        // Defaults to false, so titleLayout is made visible only when the caller asks for it.
        boolean isShow = getIntent().getBooleanExtra("showTitle", false);
        if (isShow) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        // The category callback replaces title and title1 when it returns a non-empty name; title2
        // keeps subName until "ok" commits a panel category.
        title.setText(name);
        title1.setText(name);
        title2.setText(subName);


        // First request with empty sort field, order and price bounds, before any tab has been
        // tapped.
        getP().onSortGoodsList(categoryId, "", "", "", "");
        getP().onLoadGoodsCategory(categoryId);
        goodsListAdapter = new GoodsListAdapter(getContext(), goodsList);
        // Looks the goods up in goodsList by position instead of using data, and passes its id to
        // the detail screen as a string.
        goodsListAdapter.setOnItemClickListener((view, position, data) -> {
            GoodsVo goodsVo = goodsList.get(position);
            Router.newIntent(GoodsListActivity.this).to(GoodsDetailActivity.class).
                    putString("id", "" + goodsVo.getId()).launch();
        });
        mRecyclerView.setAdapter(goodsListAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        screenAdapter = new ScreenAdapter(getContext(), categoryVoList);

        screenRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        screenRecyclerView.setAdapter(screenAdapter);
        // Each field gets its own watcher, and each watcher reads both fields, so editing either
        // one re-evaluates the preset highlight.
        lowPriceEt.addTextChangedListener(new CustomTextWatcher(lowPriceEt, new PriceWatcher()));
highPriceEt.addTextChangedListener(new CustomTextWatcher(highPriceEt, new PriceWatcher()));

        screenAdapter.setOnItemClickListener(new OnItemClickListener() {

            // Only stages the choice and moves the check mark; nothing is requested until "ok".
            @Override public void onItemClick(View view, int position, Object data) {
                CategoryVo categoryVo = categoryVoList.get(position);
                currentId=categoryVo.getId();
                currentCategoryName=categoryVo.getName();
                desc=categoryVo.getFrontName();
                screenAdapter.setCheckItem(position);
            }
        });
        // hide reset/ok while the soft keyboard takes up the screen
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                if(root!=null){
                    View view = root.getRootView();
                    if(view!=null) {
                        int rootInvisibleHeight = (view .getHeight() -root.getHeight());
                        float threshold=dpToPx(getContext(),200);
                        // The threshold scales with density. At 3.0 it is 600px, so a 1920px
                        // window over a 1100px panel gives 820 and hides the buttons.
                        if(rootInvisibleHeight>threshold){
                            reset.setVisibility(View.GONE);
                            ok.setVisibility(View.GONE);
                        }else{
                            reset.setVisibility(View.VISIBLE);
                            ok.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

     /**
      * Converts dp to pixels with the device's display metrics; for example, 200dp at density 2.0
      * gives 400.0.
      */
     public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
    /**
     * Clears the price arrow, then requests "asc" with an empty sort field and the committed price
     * range. It leaves orderByPrice as it was, so the price tab carries on alternating from where
     * it stopped.
     */
    private void sortDefault(){
        priceBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_style1, 0);
        getP().onSortGoodsList(categoryId,"","asc",currentStartPrice,currentEndPrice);
    }
    /**
     * Sorts a copy of the loaded goods by ascending sellVolume and re-adds them in reverse, so the
     * highest comes first. For example, volumes 5, 20, 12 sort to 5, 12, 20 and end up as 20, 12,
     * 5. No request is made, so only the goods already in goodsList are reordered.
     */
    private void sortBySales(){
        priceBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_style1, 0);
        GoodsVo[] goodsVos=new GoodsVo[goodsList.size()];
        for(int i=0;i< goodsList.size();i++){
            goodsVos[i]=goodsList.get(i);
        }
        Arrays.sort(goodsVos, new Comparator<GoodsVo>() {
            @Override public int compare(GoodsVo o1, GoodsVo o2) {
                return o1.getSellVolume()-o2.getSellVolume();
            }
        });
        // The list is cleared only after the copy is sorted, because the array still holds every
        // item.
        goodsList.clear();
        List<GoodsVo> goodsVos1 = Arrays.asList(goodsVos);
        if(goodsVos1.size()>0) {
            for(int i=goodsVos1.size()-1;i>=0;i--){
                goodsList.add(goodsVos1.get(i));
            }

        }
        goodsListAdapter.notifyDataSetChanged();
    }
    /**
     * For example, with orderByPrice at 1 a tap stores 2, shows ic_style2 and requests price
     * "desc". The next tap stores 1, shows ic_style3 and requests "asc".
     */
    private void togglePriceSort(){
        if(orderByPrice==1){
            orderByPrice=2;
            priceBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_style2, 0);
            getP().onSortGoodsList(categoryId,"price","desc",currentStartPrice,currentEndPrice);
        }
        else if(orderByPrice==2){
            orderByPrice=1;
            priceBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_style3, 0);
            getP().onSortGoodsList(categoryId,"price","asc",currentStartPrice,currentEndPrice);

        }
    }
    /**
     * Only shows the panel. The staged choice and the price fields keep whatever they held when
     * the panel was last closed.
     */
    private void openFilter(){
        priceBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_style1,0);
     root.setVisibility(View.VISIBLE);
    }
    private void action5(){

    }


    @OnClick({R.id.synthesize_btn,R.id.sales_volume_btn,R.id.price_btn,R.id.screen_btn,R.id.be_fewer_than_tv,
            R.id.between_tv,R.id.more_than_tv,R.id.reset,R.id.ok,R.id.dismiss})
     void onClick(View v){
        switch (v.getId()){
            case R.id.synthesize_btn:
                sortDefault();
                break;
            case R.id.sales_volume_btn:
                sortBySales();
                break;
            case R.id.price_btn:
                togglePriceSort();
                break;
            case R.id.screen_btn:
                openFilter();
                break;
            case R.id.dismiss:
                // Closes the panel without committing, so staged values stay pending for the next
                // "ok".
                root.setVisibility(View.GONE);
                break;
            case R.id.be_fewer_than_tv:
                // setText fires PriceWatcher at once, and it already highlights this preset; the
                // lines below set the same backgrounds directly.
                lowPriceEt.setText("0");
                highPriceEt.setText("100");
                beFewerThanTv.setBackgroundResource(R.mipmap.ic_screen_selected);
                betweenTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                moreThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                break;
            case R.id.between_tv:
                lowPriceEt.setText("100");
                highPriceEt.setText("1000");
                beFewerThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                betweenTv.setBackgroundResource(R.mipmap.ic_screen_selected);
                moreThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                break;
            case R.id.more_than_tv:
                lowPriceEt.setText("1000");
                // An empty upper bound leaves the range open-ended. The watcher then matches on
                // the "1000" start alone.
                highPriceEt.setText("");
               beFewerThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
               betweenTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
               moreThanTv.setBackgroundResource(R.mipmap.ic_screen_selected);
               break;
            case R.id.reset:
                // Restores only the panel to the category matched in onLoadGoodsCategorySuccess;
                // no request is sent until "ok". categoryVo is set only by that callback, so the
                // category is restored only once the load has returned one.
                screenAdapter.setCheckItem(initPosition);
                if(categoryVo!=null) {
                    currentId=categoryVo.getId();
                    currentCategoryName=categoryVo.getName();
                    desc=categoryVo.getFrontName();
                }
                lowPriceEt.setText("");
                highPriceEt.setText("");
                // Restores the placeholder text that shows once the fields are empty.
                lowPriceEt.setHint("最低价");
                highPriceEt.setHint("最高价");
                beFewerThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                betweenTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                moreThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                break;
            case R.id.ok:
                 // These locals shadow the fields of the same name until they are assigned to them
                 // below.
                 String currentStartPrice = lowPriceEt.getText().toString().trim();
                 String currentEndPrice=highPriceEt.getText().toString().trim();
                 flag=true;
                // A staged id of 0 means nothing was picked in the panel, so the titles and
                // categoryId keep their current values.
                if(currentId!=0) {
                    title.setText(currentCategoryName);
                    title1.setText(currentCategoryName);
                    title2.setText(desc);
                }
                this.currentStartPrice=currentStartPrice;
                this.currentEndPrice=currentEndPrice;
                if(currentId!=0) {
                    this.categoryId=""+currentId;
                }
                // Always requests price "desc", whatever orderByPrice and the price arrow
                // currently show.
                getP().onSortGoodsList(categoryId,"price","desc",currentStartPrice,currentEndPrice);
                root.setVisibility(View.GONE);
        }
    }
    /**
     * Replaces the whole grid with the returned page whatever reload says. A null result or null
     * data leaves the grid empty.
     */
    @Override public void onLoadGoodsListSuccess(ApiPageUtils utils, boolean reload) {

        goodsList.clear();
        if(utils!=null&&utils.getData()!=null) {
            goodsList.addAll(utils.getData().getGoodsList());
        }
        goodsListAdapter.notifyDataSetChanged();
    }


    @Override public void onLoadGoodsCategorySuccess(CategoryResult categoryResult) {

        // A null result changes nothing, so the panel keeps its old categories and staged choice.
        if(categoryResult!=null){
            L.msg(categoryResult.toString());
            categoryVo = categoryResult.getCurrentCategory();
            // Titles are replaced only by a non-empty name; title2 is not touched here.
            if(categoryVo!=null&&!StringUtil.Empty.check(categoryVo.getName())) {

                title.setText(categoryVo.getName());
                title1.setText(categoryVo.getName());
            }
            categoryVoList.clear();
            // The siblings replace the panel's list in place, the same list object the adapter was
            // built with.
            categoryVoList.addAll(categoryResult.getBrotherCategory());
            if(categoryVoList.size()>0){
                // The loop does not stop at a match, so if the id occurs twice the last match sets
                // initPosition and the staged values. If nothing matches, they keep their previous
                // values, which start at 0.
                for(int i=0;i<categoryVoList.size();i++){
                    CategoryVo vo= categoryVoList.get(i);
                    if(vo!=null&&categoryVo!=null&& categoryVo.getId()==(vo.getId())){
                    initPosition=i;
                        currentId=vo.getId();
                        currentCategoryName=vo.getName();
                        desc=vo.getFrontName();
                        screenAdapter.setCheckItem(i);
                    }
                }
            }
            // Redraws the panel after the list and check mark change.
            screenAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Recomputes which preset label is highlighted from the text of both price fields after any
     * edit, typed or set in code.
     */
    private class PriceWatcher implements CustomTextWatcher.ICustomTextWatcher {

        @Override public void changing(EditText view, CharSequence s, int start, int before, int count) {

        }

        @Override public void changed(EditText view, Editable s) {
           String currentStartPrice = lowPriceEt.getText().toString().trim();
           String currentEndPrice=highPriceEt.getText().toString().trim();
           // Clears all three first, so at most one label is highlighted after the checks below.
           beFewerThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
           betweenTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
           moreThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
           // Matches the trimmed text exactly. For example, "0" and "100" select the first label,
           // "100" and "1000" the second, and a start of "1000" with any end the third. "100.00"
           // matches none and leaves all three cleared.
           if("0".equals(currentStartPrice)&&"100".equals(currentEndPrice)){
            beFewerThanTv.setBackgroundResource(R.mipmap.ic_screen_selected);
           }else if("100".equals(currentStartPrice)&&"1000".equals(currentEndPrice)){
               betweenTv.setBackgroundResource(R.mipmap.ic_screen_selected);
           }else if("1000".equals(currentStartPrice)){
            moreThanTv.setBackgroundResource(R.mipmap.ic_screen_selected);
           }else{
               beFewerThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
               betweenTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
               moreThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
           }
        }

        @Override public void beforeChange(EditText view, CharSequence s, int start, int count, int after) {

        }

    }

}
