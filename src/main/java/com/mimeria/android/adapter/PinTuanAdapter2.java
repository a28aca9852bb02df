/*
 * Fills one page's grid with up to three items from a list shared with the pager, using a 1-based
 * page number to choose the slice. getCount returns three for full pages and the remainder for the
 * page just past the full groups of three. getView maps each cell to its list index and binds the
 * name, image, struck-through market price and group price. It also gives every cell a random,
 * partly transparent background on each bind.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeria.android.R;
import com.mimeria.android.vo.GroupBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

public class PinTuanAdapter2 extends BaseAdapter {
    private Context cxt;
    private List<GroupBean> groupBeanList;
    /**
     * The 1-based page number from PinTuanAdapter; page n covers list indexes (n-1)*3 through
     * (n-1)*3+2.
     */
    private int position2;

    public PinTuanAdapter2(Context cxt, List<GroupBean> groupBeanlist, int position2) {
        this.cxt = cxt;
        this.groupBeanList = groupBeanlist;
        this.position2 = position2;
        Log.e("=============", "PinTuanAdapter2: ========" + position2);
    }

    @Override
    public int getCount() {
        int i = groupBeanList.size() / 3;
        int i1 = groupBeanList.size() % 3;
        // With 7 items, i=2 and i1=1, so page 3 shows 1 cell while pages 1 and 2 show 3. When the
        // size divides by three, no page has number i+1, so every page shows 3.
        if (i + 1 == position2) {
            return i1;
        } else {
            return 3;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This fresh holder is used only when a new view is inflated. A recycled view swaps in the
        // holder stored in its tag.
        ViewHold viewHold = new ViewHold();
        if (convertView == null) {
            convertView = View.inflate(cxt, R.layout.item_pintuan2, null);
            viewHold.iv_acohol = convertView.findViewById(R.id.iv_acohol);
            viewHold.tv_title_66 = convertView.findViewById(R.id.tv_title_66);
            viewHold.tv_discount_66 = convertView.findViewById(R.id.tv_discount_66);
            viewHold.tv_origen_price_66 = convertView.findViewById(R.id.tv_origen_price_66);
            viewHold.iv_right_now_66 = convertView.findViewById(R.id.iv_right_now_66);
            viewHold.rl_bg = convertView.findViewById(R.id.rl_bg);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        //背景
        Random random = new Random();
        // The random value stays below 0x22FFFFFF, and the OR sets the 0x22 bits in the top
        // (alpha) byte. Each bind therefore picks a new, partly transparent colour, even for a
        // recycled cell.
        int ran = random.nextInt(0x22FFFFFF);
        int alpha = 0x22 << 24;
        ran |= alpha;
        viewHold.rl_bg.setBackgroundColor(ran);
        // Converts the page and cell to a list index: page 3, cell 0 gives (3-1)*3+0 = 6.
        int i = (position2 - 1) * 3 + position;

        Log.e("++++++++++++++", "getView: ++++++++++++++" + position2);
        viewHold.tv_title_66.setText(groupBeanList.get(i).getGoodsName());
        Glide.with(cxt).load(groupBeanList.get(i).getListPicUrl()).into(viewHold.iv_acohol);
        viewHold.tv_origen_price_66.setText(groupBeanList.get(i).getMarketPrice() + "");
        DecimalFormat df = new DecimalFormat("#,##0.00");
        BigDecimal b = new BigDecimal(groupBeanList.get(i).getGroupPrice());
        viewHold.tv_discount_66.setText(groupBeanList.get(i).getGroupPrice() + "");
        // The OR keeps the existing paint flags and adds strike-through, so repeated binds of a
        // recycled view leave the flag set just once.
        viewHold.tv_origen_price_66.getPaint().setFlags(
                viewHold.tv_origen_price_66.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        return convertView;
    }

    /**
     * Holds the views found once per inflated cell; it is stored in the cell's tag for reuse.
     */
    class ViewHold {
        ImageView iv_acohol;
        TextView tv_title_66;
        TextView tv_discount_66;
        TextView tv_origen_price_66;
        ImageView iv_right_now_66;
        RelativeLayout rl_bg;
    }
}
