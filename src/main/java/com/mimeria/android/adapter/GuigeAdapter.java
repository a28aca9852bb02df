/*
 * Shows one titled row per specification group of the product, each with a grid of that group's
 * values, and remembers the value picked in each group so the highlight survives a rebind. The
 * pick for group 0 lives in firstSpecPick, picks for later groups live in the selected map keyed
 * by group index, and otherSpecPick holds the latest of those. Every bind builds a fresh
 * GuigeGridViewAdapter and restores its highlighted cell from this state; every tap updates the
 * state and then reports position, group index and value to the AddClickListerner.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.bean.PinTuanGoodsBean;

public class GuigeAdapter extends BaseAdapter {
    private Context cxt;
    private PinTuanGoodsBean pinTuanGoodsBean;

    private ViewHold vh;
    private int gg;

    private boolean flag=false;
    private int count=0;
    boolean ss=false;

    /**
     * Value index picked in group 0; -1 means none. It is public, so the caller can read or reset
     * it.
     */
    public int firstSpecPick=-1;
    /**
     * Selected value index most recently chosen in any group after the first. -1 means nothing
     * has been chosen.
     */
    public int otherSpecPick=-1;
    /**
     * Maps a group index above 0 to its picked value index; a group with no entry reads as -1.
     */
    private final SparseIntArray selected = new SparseIntArray();
    private PinTuanGoodsBean pinTuanGoodsBean2;


    public GuigeAdapter(Context cxt, PinTuanGoodsBean pinTuanGoodsBean) {
        this.cxt=cxt;
        this.pinTuanGoodsBean=pinTuanGoodsBean;
    }

    public void setFlag(int ff) {

        this.gg=ff;
    }
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pinTuanGoodsBean.getData().getSpecificationList().size();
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
    public View getView(final int i, View convertView, ViewGroup parent) {

            vh = new ViewHold();
            if (convertView == null) {
                convertView = View.inflate(cxt, R.layout.item_guige, null);
                vh.tv_title = convertView.findViewById(R.id.tv_title);
                vh.gv_guige = convertView.findViewById(R.id.gv_guige);
                convertView.setTag(vh);

            } else {
                vh = (ViewHold) convertView.getTag();

            }
            // A new grid adapter is built on every bind, so its highlighted cell comes only from
            // firstSpecPick/otherSpecPick restored below.
            final GuigeGridViewAdapter guigeGridViewAdapter = new GuigeGridViewAdapter(cxt, pinTuanGoodsBean, i);

        if (i==0){
            guigeGridViewAdapter.setPosit(firstSpecPick);
        }else {
            // Setting otherSpecPick back to -1 from outside therefore wipes every later group's
            // pick on the next bind: with selected holding 1→3, group 1 is drawn with no highlight
            // once otherSpecPick is -1.
            if (otherSpecPick == -1) selected.clear();
            guigeGridViewAdapter.setPosit(selected.get(i, -1));
        }

            Log.e("-------------", "getView: " + "+++++++=========" + pinTuanGoodsBean.getData().getSpecificationList().get(i).getName());
            vh.tv_title.setText(pinTuanGoodsBean.getData().getSpecificationList().get(i).getName());

            vh.gv_guige.setAdapter(guigeGridViewAdapter);

        // A click highlights the cell and stores the index so a rebind keeps it, then reports the
        // chosen value. Each group reads from its own spec and reports its own group index.
        vh.gv_guige.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    guigeGridViewAdapter.setPosit(position);
                    guigeGridViewAdapter.notifyDataSetChanged();
                    String value;
                    // Example: tapping cell 2 of group 0 stores firstSpecPick = 2 and reports (2,
                    // 0, value 2 of group 0); tapping cell 3 of group 1 stores 1→3 in selected and
                    // reports (3, 1, value 3 of group 1).
                    if (i==0){
                        firstSpecPick = position;
                        value = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(firstSpecPick).getValue();
                        addClickListerner.addClick(position, i, value);
                    }else {
                        otherSpecPick = position;
                        selected.put(i, position);
                        value = pinTuanGoodsBean.getData().getSpecificationList().get(i).getValueList().get(otherSpecPick).getValue();
                        addClickListerner.addClick(position, i, value);
                    }
                }
            });

        return convertView;

    }
    class ViewHold{
        private TextView tv_title;
       GridView gv_guige;

    }

    /**
     * Receives each pick as value index, group index and value text. setOnclickIt must be called
     * before the first tap, because the click handler calls the listener directly.
     */
    public interface AddClickListerner{
        void addClick(int position, int i, String value);
    }
    private AddClickListerner addClickListerner;
    public void setOnclickIt(AddClickListerner addClickListerner) {
        this.addClickListerner=addClickListerner;
    }


}
