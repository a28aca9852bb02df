/*
 * Generic RecyclerView adapter over a list of T. Subclasses supply the layout for each view type
 * and fill each row in bindData. The base class inflates rows, attaches the registered listeners
 * on every bind, and offers mutation methods that change the list and then notify the view.
 * Listeners are read at bind time, so they should be set before rows are bound.
 */
package com.android.lib.base.adaptor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.base.MyApplication;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.android.lib.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * recyclerView 的通用Adapter
 *
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected LayoutInflater mInflater;
    /**
     * Kept by reference, so the caller's list and this adapter share contents, and outside changes
     * to it need a notify call to show.
     */
    protected final List<T>  mData;
    protected final Context mContext;
    private OnItemClickListener<T> mOnItemClickListener;//点击事件回调
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mLongClickListener;//长按事件回调
    private OnItemChildLongClickListener mItemChildLongClickListener;
    /**
     * Overwritten on every view creation, so it only holds the most recently inflated row.
     */
    private View rootView;

    public BaseRecyclerAdapter(Context context, List<T> mData) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mData = mData == null ? new ArrayList<T>() : mData;
    }


    /**
     * 创建View
     *
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder holder;
        // Picks the layout from the list size at creation time; with no items it inflates the
        // application-wide empty layout instead of getItemLayoutId.
        if (mData.size() == 0){
            rootView = mInflater.inflate(MyApplication.getEmptyLayout(),parent,false);
            holder = new RecyclerViewHolder(mContext, rootView);
            L.msg("空布局");
        }else {
            rootView = mInflater.inflate(getItemLayoutId(viewType), parent, false);
            holder = new RecyclerViewHolder(mContext, rootView);
        }

        return holder;
    }

    /**
     * View点击事件
     *
     */
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        // The click listener below captures this position and item at bind time, so it reports the
        // old position if rows shift without a rebind, while the long-click listener rereads
        // getAdapterPosition when fired.
        final int adapterPosition = holder.getAdapterPosition();
        final T t = mData.get(adapterPosition);
        if(mOnItemChildClickListener != null){
            holder.setOnItemChildClickListener(mOnItemChildClickListener);
        }
        // Set only when registered, so a listener attached by an earlier bind stays on a reused
        // view after the field is cleared.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @java.lang.Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,adapterPosition,t);
                }
            });
        }
        if (mLongClickListener != null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @java.lang.Override
                public boolean onLongClick(View view) {
                    // 获取适配的位置
                    mLongClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered.
                    return true;
                }
            });
        }
        if (mItemChildLongClickListener != null) {
            holder.setOnItemChildLongClickListener(mItemChildLongClickListener);
        }
        // Subclasses receive the position argument here, not adapterPosition.
        bindData(holder, position, t);
    }

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public abstract int getItemLayoutId(int viewType);

    @java.lang.Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 增加
     *
     */
    public void add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);//在position处插入数据
    }
    /**
     * Replaces the whole content despite its name: with [a, b] stored, add([c]) leaves [c].
     */
    public void add(List<T> strings) {
        mData.clear();
        mData.addAll(strings);
        notifyDataSetChanged();
    }

    /**
     * Appends a single item and then redraws every row.
     */
    public void addAll(T strings) {
        mData.add(strings);
        notifyDataSetChanged();
    }

    public void addAll(List<T> strings) {
        mData.addAll(strings);
        notifyDataSetChanged();
    }



    /**
     * 更新数据
     */
    public void updateAll(List<T> datas){
        // Ignores null or empty input, so it cannot empty the list; clear() does that.
        if (datas != null && datas.size() > 0) {
            mData.clear();
            mData.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<T> getAllDates(){
        return mData;
    }

    /**
     * 删除
     *
     */
    public void delete(int position) {
        // The full refresh after notifyItemRemoved rebinds the remaining rows, so the positions
        // captured by their click listeners move down by one.
        mData.remove(position);
        notifyItemRemoved(position);//移除position处数据
        notifyDataSetChanged();
    }

    /**
     * 更新
     *
     */
    public void replace(int position, T t) {
        // Removing and then inserting at the same index keeps the size, so only that row is
        // rebound.
        mData.remove(position);
        mData.add(position,t);
        notifyItemChanged(position);
    }
    /**
     * 替换指定位置的数据
     *
     */
    public void replacePositionData(int position,T t){
        // Same swap as replace, but every row is redrawn.
        mData.remove(position);
        mData.add(position,t);
        notifyDataSetChanged();
    }
    /**
     * 清空数据
     *
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 提供set方法，可以动态添加
     *
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Takes the raw listener type, so its item type is not checked against T.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener l) {
        this.mOnItemChildClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mLongClickListener) {
        this.mLongClickListener = mLongClickListener;
    }
    public void setOnItemChildLongClickListener(OnItemChildLongClickListener l) {
        this.mItemChildLongClickListener = l;
    }
}
