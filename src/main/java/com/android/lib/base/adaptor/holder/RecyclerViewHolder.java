/*
 * Wraps one RecyclerView item view and caches its child views by id in a SparseArray, so repeated
 * lookups skip the itemView search. The typed getters and the setters that take an id all go
 * through that cache and return the holder for chaining. The two child listeners stored here are
 * attached to chosen children only by setOnClickListener, so the listener setters must be called
 * first. Each event then passes the clicked view and the holder's layout position at the moment of
 * the click.
 */
package com.android.lib.base.adaptor.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib.base.adaptor.OnItemChildClickListener;
import com.android.lib.base.adaptor.OnItemChildLongClickListener;

/**
 * RecyclerView的ViewHolder, 获取View后要进行强转
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and filled lazily by findViewById; it is not cleared, so entries live as
     * long as the holder.
     */
    private SparseArray<View> mViews;
    private Context mContext;
    private OnItemChildClickListener mOnClickListener;
    private OnItemChildLongClickListener mOnLongClickListener;

    public RecyclerViewHolder(Context context, View convertView) {
        super(convertView);
        mContext = context;
        mViews = new SparseArray<>();
    }

    //通过viewId获取控件
    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(int viewId) {
        //先从集合中获取视图
        View view = mViews.get(viewId);
        //集合中没有则从itemView中查找
        if (view == null) {
            // Searched only on a cache miss; whatever is found is stored under the id.
            view = itemView.findViewById(viewId);
            //往集合存入视图,方便以后获取
            mViews.put(viewId, view);
        }
        // Unchecked cast: a wrong T shows up as a ClassCastException where the caller assigns the
        // result.
        return (T) view;
    }

    public <T extends View> T getView(int viewId) {
        return findViewById(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public Button getButton(int viewId) {
        return (Button) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) getView(viewId);
    }

    public EditText getEditText(int viewId) {
        return (EditText) getView(viewId);
    }


    @SuppressWarnings("unused")
    public RecyclerViewHolder setText(int viewId, String value) {
        // The id must name a TextView inside this item, or the cast here fails.
        TextView view = findViewById(viewId);
        view.setText(value);
        return this;
    }

    @SuppressWarnings("unused")
    public RecyclerViewHolder setText(int viewId, int strId) {
        TextView view = findViewById(viewId);
        // strId is a string resource id, resolved by TextView.setText(int).
        view.setText(strId);
        return this;
    }

    @SuppressWarnings("unused")
    public RecyclerViewHolder setBackground(int viewId, int drawableId) {
        findViewById(viewId).setBackgroundResource(drawableId);
        return this;
    }

    @SuppressWarnings("unused")
    public RecyclerViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Each listener is attached only if it is already set, so a null listener leaves the child
     * without that handler; calling this again replaces the child's earlier handlers.
     */
    public RecyclerViewHolder setOnClickListener(int viewId) {
        if (mOnClickListener != null) {
            //注册一个监听，每一项child都要注册
            getView(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read when the click happens rather than at bind time,
                    // so a moved item reports its current position.
                    mOnClickListener.onItemChildClick(view, getLayoutPosition());
                }
            });
        }
        if (mOnLongClickListener != null) {
            //注册一个监听，每一项child都要注册
            getView(viewId).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnLongClickListener.onItemChildLongClick(view, getLayoutPosition());
                    // Returning true consumes the long press, so the normal click handler does not
                    // also run afterwards.
                    return true;
                }
            });
        }
        return this;
    }

    /**
     * Same as the id overload, but for a view the caller already holds, so the cache is bypassed.
     */
    public RecyclerViewHolder setOnClickListener(View view) {
        if (mOnClickListener != null) {
            //注册一个监听，每一项child都要注册
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickListener.onItemChildClick(view, getLayoutPosition());
                }
            });
        }
        if (mOnLongClickListener != null) {
            //注册一个监听，每一项child都要注册
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnLongClickListener.onItemChildLongClick(view, getLayoutPosition());
                    return true;
                }
            });
        }
        return this;
    }

    /**
     * Handlers already attached read this field on each click, so replacing it redirects them as
     * well.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        this.mOnLongClickListener = listener;
    }
}
