/*
 * Runs a filter panel: a two-column grid of categories plus low and high price fields with three
 * preset range buttons whose highlight follows the typed prices. The caller sets the fragment
 * manager and container through init, sets the starting category through initCategoryVo, then
 * calls show, which fills list and adds or re-shows the fragment; dismiss only hides it. initData
 * reads list, so the starting category is pre-checked only if show filled list before initData
 * ran. currentId, currentCategoryName and desc hold the live category choice, and initPosition
 * holds the starting row that reset returns to.
 */
package com.mimeria.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.XFragment;
import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.utils.T;
import com.android.lib.widget.CustomTextWatcher;
import com.mimeria.android.R;
import com.mimeria.android.adapter.ScreenAdapter;
import com.mimeria.android.vo.CategoryVo;

import java.util.ArrayList;
import java.util.List;

public class ScreenFragment extends XFragment {

    @BindView(R.id.dismiss)
    View dismiss;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.low_price_et)
    EditText lowPriceEt;
    @BindView(R.id.high_price_et)
    EditText highPriceEt;
    @BindView(R.id.be_fewer_than_tv)
    TextView beFewerThanTv;
    @BindView(R.id.between_tv)
    TextView betweenTv;
    @BindView(R.id.more_than_tv)
    TextView moreThanTv;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.ok)
    TextView ok;

    private FragmentManager mFragmentManager;
    private int mFrameLayoutId;
    /**
     * Filled once by show and indexed by position in the grid click handler, so its order must
     * match the rows the adapter shows.
     */
    private List<CategoryVo> list = new ArrayList<>();
    private ScreenAdapter screenAdapter;
    private CategoryVo categoryVo;
    private OnOkListener listener;
    /**
     * Row index of the item whose id matches categoryVo; stays 0 when no item matched.
     */
    private int initPosition;
    private int initId;
    private int initCategoryName;
    /**
     * The three current* fields are rewritten on every grid click and by reset, from the clicked
     * item or from categoryVo.
     */
    private int currentId;
    private String currentCategoryName;
    private String desc;

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_screen;
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Fires on every layout pass, so the button visibility tracks the keyboard without any
        // other hook. For example, at density 3.0 the 200dp threshold is 600px, so a 2000px window
        // root with a 1300px panel gives a difference of 700 and hides the reset and ok buttons.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // root is set to null when the bindings are cleared, and this listener can still
                // fire after that.
                if (root != null) {
                    View rootView = root.getRootView();
                    if (rootView != null) {
                        int heightDiff = rootView.getHeight() - root.getHeight();
                        if (heightDiff > dpToPx(getContext(), 200)) { // 说明键盘是弹出状态
                            reset.setVisibility(View.GONE);
                            ok.setVisibility(View.GONE);
                        } else { // 说明键盘是隐藏状态
                            reset.setVisibility(View.VISIBLE);
                            ok.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Each field gets its own watcher, but every watcher reads both fields, so an edit to
        // either one re-evaluates the preset highlight.
        lowPriceEt.addTextChangedListener(new CustomTextWatcher(lowPriceEt, new PriceTextWatcher()));
        highPriceEt.addTextChangedListener(new CustomTextWatcher(highPriceEt, new PriceTextWatcher()));

        screenAdapter = new ScreenAdapter(getContext(), list);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(screenAdapter);
        // position indexes list directly, and the chosen item's id, name and front name replace
        // the current selection before the check mark moves.
        screenAdapter.setOnItemClickListener((view, position, data) -> {
            CategoryVo vo = list.get(position);
            currentId = vo.getId();
            currentCategoryName = vo.getName();
            desc = vo.getFrontName();
            screenAdapter.setCheckItem(position);
        });

        // No break, so if several items share the starting id, the last one sets initPosition and
        // the check mark. With a null categoryVo, nothing matches.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CategoryVo vo = list.get(i);
                if (vo != null && categoryVo != null && categoryVo.getId() == vo.getId()) {
                    initPosition = i;
                    currentId = vo.getId();
                    currentCategoryName = vo.getName();
                    desc = vo.getFrontName();
                    screenAdapter.setCheckItem(i);
                }
            }
        }
    }

    /**
     * applyDimension with the DIP unit multiplies by display density, so 200dp at density 2.0
     * gives 400px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns this so it can be chained with initCategoryVo. The stored manager and container id
     * must be set before show or dismiss is called.
     */
    public ScreenFragment init(FragmentManager fragmentManager, int frameLayoutId, List<CategoryVo> list) {
        this.mFragmentManager = fragmentManager;
        this.mFrameLayoutId = frameLayoutId;
        return this;
    }

    public ScreenFragment initCategoryVo(CategoryVo categoryVo) {
        this.categoryVo = categoryVo;
        return this;
    }

    /**
     * Hiding keeps the fragment added with its views and selection, so a later show re-shows it
     * instead of adding it again.
     */
    public void dismiss() {
        mFragmentManager.beginTransaction().hide(this).commit();
    }

    /**
     * The list is copied only while it is empty, so later calls keep the first list and ignore
     * their argument. commit is not immediate, so the fragment appears on a later pass of the main
     * thread.
     */
    public void show(List<CategoryVo> list) {
        if (this.list.size() <= 0) {
            this.list.clear();
            this.list.addAll(list);
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (isAdded()) {
            fragmentTransaction.show(this);
        } else {
            fragmentTransaction.add(mFrameLayoutId, this);
        }
        fragmentTransaction.commit();
    }

    /**
     * The content view has no case and falls through to default. Binding it still attaches a click
     * listener, which takes the tap so nothing else acts on it.
     */
    @OnClick({R.id.content, R.id.dismiss, R.id.be_fewer_than_tv, R.id.between_tv, R.id.more_than_tv, R.id.reset, R.id.ok})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.dismiss:
                dismiss();
                break;
            case R.id.be_fewer_than_tv:
                // Each setText also fires the price watchers. In this case, once both fields hold
                // "0" and "100", the watcher reaches the same highlight that the next lines set.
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
                // Clearing the high price is enough, since the watcher picks the "more than"
                // button from the low price "1000" alone.
                highPriceEt.setText("");
                beFewerThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                betweenTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                moreThanTv.setBackgroundResource(R.mipmap.ic_screen_selected);
                break;
            case R.id.reset:
                // Restores the starting row and the categoryVo values, so categoryVo must be
                // non-null here. Clearing the text makes the watchers drop every preset highlight.
                screenAdapter.setCheckItem(initPosition);
                currentId = categoryVo.getId();
                currentCategoryName = categoryVo.getName();
                desc = categoryVo.getFrontName();
                lowPriceEt.setText("");
                highPriceEt.setText("");
                lowPriceEt.setHint("最低价");
                highPriceEt.setHint("最高价");
                beFewerThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                betweenTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                moreThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                break;
            case R.id.ok:
                T.showShort(getContext(), "确认");
                break;
            default:
        }
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk(String lowPrice, String highPrice, String currentCategoryName, String desc, String currentCategoryName1);
    }

    /**
     * Only changed acts. The other two callbacks are left empty on purpose.
     */
    private class PriceTextWatcher implements CustomTextWatcher.ICustomTextWatcher {

        @Override
        public void beforeChange(EditText editText, CharSequence charSequence, int start, int count, int after) {


        }

        @Override
        public void changing(EditText editText, CharSequence charSequence, int start, int before, int count) {

        }

        /**
         * Clears all three highlights first, then sets at most one, so a stale highlight never
         * remains. Checks run in order: "0"/"100" picks the first button, "100"/"1000" the second,
         * and any low price of "1000" picks the third. For example, "1000"/"5000" highlights the
         * third, while "100"/"" highlights none.
         */
        @Override
        public void changed(EditText editText, Editable editable) {
            // Trimming lets " 100 " match the preset values.
            String lowPrice = lowPriceEt.getText().toString().trim();
            String highPrice = highPriceEt.getText().toString().trim();


            beFewerThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
            betweenTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
            moreThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
            if ("0".equals(lowPrice) && "100".equals(highPrice)) {
                beFewerThanTv.setBackgroundResource(R.mipmap.ic_screen_selected);
            } else if ("100".equals(lowPrice) && "1000".equals(highPrice)) {
                betweenTv.setBackgroundResource(R.mipmap.ic_screen_selected);
            } else if ("1000".equals(lowPrice)) {
                moreThanTv.setBackgroundResource(R.mipmap.ic_screen_selected);
            } else {
                beFewerThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                betweenTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
                moreThanTv.setBackgroundResource(R.drawable.shape_radio_2dp_btn_screen_bg);
            }
        }
    }
}
