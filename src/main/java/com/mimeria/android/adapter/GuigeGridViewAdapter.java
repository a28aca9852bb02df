/*
 * Renders the values of one specification group as grid cells and draws at most one of them as
 * selected. The group is fixed by the index given to the constructor. The selected cell is set by
 * setPosit, which the owning list adapter calls before attaching the grid and again on a tap,
 * followed by notifyDataSetChanged.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.bean.PinTuanGoodsBean;

public class GuigeGridViewAdapter extends BaseAdapter {
    private final Context cxt;
    private final PinTuanGoodsBean pinTuanGoodsBean;
    private int position;
    private String dd2;



    public GuigeGridViewAdapter(Context cxt, PinTuanGoodsBean pinTuanGoodsBean, int position) {
        this.cxt = cxt;
        this.pinTuanGoodsBean = pinTuanGoodsBean;
        this.position = position;
    }

    /**
     * Index of the highlighted cell. -1, or any index outside the value list, highlights nothing.
     */
    private int spPosition=-1;

    public void setPosit(int position) {
        spPosition=position;
    }
    @Override
    public int getCount() {
        return pinTuanGoodsBean.getData().getSpecificationList().get(position).getValueList().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHold vh = new ViewHold();
        if (view==null){
            view=View.inflate(cxt, R.layout.item_gui_ge, null);
            vh.tv_gui_ge = view.findViewById(R.id.tv_gui_ge);
            view.setTag(vh);
        }else {
            vh= (ViewHold) view.getTag();
        }
        dd2 = pinTuanGoodsBean.getData().getSpecificationList().get(position).getValueList().get(i).getValue();
        vh.tv_gui_ge.setText(dd2);
        Log.e("================", "getView:============ "+spPosition );
        // Both branches set the background and the text colour, because a recycled cell may still
        // carry the other style.
        if (spPosition == i) {
            vh.tv_gui_ge.setBackgroundResource(R.mipmap.guige_bj2);
            vh.tv_gui_ge.setTextColor(Color.RED);
        }else{
            vh.tv_gui_ge.setBackgroundResource(R.mipmap.guige_bg);
            vh.tv_gui_ge.setTextColor(Color.GRAY);
        }
        return view;
    }
    class ViewHold{
        TextView tv_gui_ge;
    }
}
