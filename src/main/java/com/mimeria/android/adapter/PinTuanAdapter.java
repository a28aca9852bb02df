/*
 * Shows a list of group items as swipeable pages of three, each page holding a grid filled by
 * PinTuanAdapter2. The constructor computes the page count once, as the list size divided by three
 * and rounded up. Each page passes its 1-based number to the grid adapter, which uses it to pick
 * its slice of the shared list. Tapping a grid cell maps the page and cell back to a list index
 * and opens PPintuanDetailActivity with that item's goods id.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.pintuan.PPintuanDetailActivity;
import com.mimeria.android.vo.GroupBean;

import java.util.List;

public class PinTuanAdapter extends PagerAdapter {
    private List<GroupBean> groupBeanList;
    private Context cxt;
    private int temp;

    public PinTuanAdapter(Context context, List<GroupBean> groupBeans) {
        this.groupBeanList = groupBeans;
        this.cxt = context;
        getData();
    }

    /**
     * Rounds size/3 up. With 7 items, i=2 and the remainder is 1, so temp=3 pages. With 6 items it
     * is exactly 2, and an empty list gives 0 pages. This runs only from the constructor, so the
     * page count does not follow later changes to the list.
     */
    private void getData() {
        int size = groupBeanList.size();
        int i = size / 3;
        double v = size % 3;
        if (v > 0) {
            temp = i + 1;
        } else {
            temp = i;
        }
        Log.e(v + "==============" + temp, "========" + size + "getData:=========== " + i);
    }

    @Override
    public int getCount() {
        return temp;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated page itself as the key object, so an identity
        // comparison is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LinearLayout inflate = (LinearLayout) View.inflate(cxt, R.layout.item_pintuan, null);
        GridView gv = inflate.findViewById(R.id.gv_pintuan);
        // The pager position is 0-based, but PinTuanAdapter2 expects a 1-based page number, hence
        // the +1.
        gv.setAdapter(new PinTuanAdapter2(cxt, groupBeanList,position + 1));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // Maps the page and cell back to the shared list: cell 2 on page 1 is index 1*3+2
                // = 5.
                int i = position * 3 + position2;
                int goodsId = groupBeanList.get(i).getGoodsId();
                Log.e("------------------", "onClick:--------------- " + goodsId);

                Intent intent = new Intent(cxt, PPintuanDetailActivity.class);
                // The goods id is sent as a String extra, not an int, together with a fixed flag
                // extra.
                intent.putExtra("id", goodsId+"");
                intent.putExtra("flag","H");
                cxt.startActivity(intent);

            }
        });
        container.addView(inflate);
        return inflate;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Removes the same view that instantiateItem added and returned as the page key.
        container.removeView((View) object);

    }
}
