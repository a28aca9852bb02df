/*
 * Builds and shows a PopupWindow whose content is a root FrameLayout. The root holds an optional
 * translucent shade view and the caller's popup view, and is sized to the screen or to its
 * content. The Builder collects size, gravity, focus and shade options in fields, and builder()
 * applies them all at once to the window and to the child layout params. So the setters must run
 * before builder(), and builder() must run before any show call. The show methods post the display
 * onto the anchor view's queue and pass the window and popup view to a Callback; dismissing the
 * window hides the shade again.
 */
package com.mimeria.android.ui.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * <p>Description: Pop 弹出框 <br>
 */
public class Pop extends PopupWindow {


    /**
     * 回调接口 (popWin,contentView) 作为参数 <br>
     * popWin: 当前PopupWindow <br>
     * contentView: 当前PopupWindow中的子View
     */
    public interface Callback {
        /**
         * Receives the window and the popup view. show() calls it only after showAtLocation has
         * left the window showing, while showAsDropDown calls it before the window is shown.
         */
        void onCall(final Pop p, final View contentView);
    }


    /**
     * Fluent builder that owns one Pop created in its constructor; the show, dismiss and isShowing
     * calls all act on that same window.
     */
    public static class Builder {

        private Context mContext;

        /**
         * mContentView 根View
         */
        private FrameLayout mContentView;

        /**
         * 半透明背景层
         */
        private View mBackGroundView;

        private View mDismissView;

        /**
         * PopupViewParams弹出框的参数
         */
        private FrameLayout.LayoutParams mPopViewParam;
        private static final int MATCH_PARENT=ViewGroup.LayoutParams.MATCH_PARENT;
        private static final int WRAP_CONTENT=ViewGroup.LayoutParams.WRAP_CONTENT;

        /**
         * Pop 主类  初始化参数
         */
        private Pop mPop;


        private PopupWindow.OnDismissListener mOnDismissListener;



        /**
         * 弹出框位置
         */
        private int mGravity = Gravity.TOP | Gravity.START;

        /**
         * 宽
         */
        private int popWidth;


        /**
         * 高
         */
        private int popHeight;

        /**
         * 弹出框是否全屏
         */
        private boolean isFullScreen = false;

        /**
         * 弹出焦点
         */
        private boolean focusable = true;


        /**
         * 是否允许点击内部
         */
        private boolean inSideCancelable = true;

        /**
         * 是否允许点击外部
         */
        private boolean outSideCancelable = true;

        /**
         * 自动显示键盘
         */
        private boolean autoShowInputMethod = false;

        /**
         * 是否显示背景
         */
        private boolean isShowBackGroundView = false;


        /**
         * Pop 的View,即弹出框的View,开发者自行概念为mContentView的子VIEW <br>
         * popContentView 是弹出展示的图层view <br>
         */
        private View mPopupView;


        protected Animation mAnimation;
        protected Animator mAnimator;
        protected Animation mExitAnimation;
        protected Animator mExitAnimator;
        private View mAnimaView;
        private int animation;


        /**
         * Creates the window, the root FrameLayout, a hidden match-parent shade and an empty
         * placeholder popup view, so builder() has a child to lay out even if no popup view is
         * ever set.
         */
        public Builder(Context mContext) {

            this.mContext = mContext;

            mPop = new Pop();


            // Hiding the shade here means the show methods must make it visible again before the
            // next showing when the shade is enabled.
            mPop.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    mBackGroundView.setVisibility(View.GONE);
                }
            });

            mContentView = new FrameLayout(mContext);

            mBackGroundView = new View(mContext);
            mBackGroundView.setVisibility(View.GONE);
            mBackGroundView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));


            mPopupView = new View(mContext);

            // 默认包裹内容
            mPopViewParam = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        }


        /**
         * Size, gravity and shade options are read only here, so changing them afterwards has no
         * effect on the window. Call it once per Builder, because each run adds the shade and
         * popup view to mContentView.
         */
        public Builder builder() {
            //可以点击和响应outSide事件，结合setFocusable()使用可以点击外部才消失
            mPop.setTouchable(true);
            //弹出框内的EditView可以获得焦点
            mPop.setFocusable(focusable);
            //是否可以响应外部点击
            mPop.setOutsideTouchable(outSideCancelable);

            if (isFullScreen) {
                // 全屏
                mPop.setWidth(MATCH_PARENT);
                mPop.setHeight(MATCH_PARENT);
                // Zero means unset. In full-screen mode an unset width fills and an unset height
                // wraps. For example, popHeight 0 with Gravity.BOTTOM gives a full-width,
                // content-high panel at the bottom of a match-parent window.
                mPopViewParam.width = popWidth == 0 ? MATCH_PARENT : popWidth;
                mPopViewParam.height = popHeight == 0 ? WRAP_CONTENT : popHeight;
                mContentView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            } else {
                // 反之,包裹内容
                mPop.setWidth(WRAP_CONTENT);
                mPop.setHeight(WRAP_CONTENT);
                // Outside full-screen an unset size wraps, so the window sizes itself to the popup
                // view; a nonzero value such as 200 is taken as pixels.
                mPopViewParam.width = popWidth == 0 ? WRAP_CONTENT : popWidth;
                mPopViewParam.height = popHeight == 0 ? WRAP_CONTENT : popHeight;
                mContentView.setLayoutParams(new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
            }


            // mGravity both places the popup view inside the root layout and serves as the default
            // gravity for show().
            mPopViewParam.gravity = mGravity;
            mPopupView.setLayoutParams(mPopViewParam);
            // The shade is added only if setObscuration ran before builder(). It goes in first so
            // the popup view draws above it.
            if (isShowBackGroundView) {
                mContentView.addView(mBackGroundView);
            }
            mContentView.addView(mPopupView);
            mPop.setContentView(mContentView);

            return this;

        }

        /**
         * Inflates without a parent, so the layout's own root params are dropped; builder()
         * replaces them with mPopViewParam. If no inflater comes back, the previous popup view
         * stays.
         */
        public Builder setPopViewById(@LayoutRes final int layoutId) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                final View popView = inflater.inflate(layoutId, null);
                mPopupView = popView;
            }
            return this;
        }


        /**
         * 设置PopupWindow中的View填充
         *
         * @param popView PopContentView
         */
        public Builder setPopView(final View popView) {
            mPopupView = popView;
            return this;
        }


        /**
         * Pixel width of the popup view. A value of 0 keeps the default chosen in builder(), so an
         * explicit zero width cannot be requested.
         */
        public Builder setPopWidth(final int width) {
            this.popWidth = width;
            return this;
        }

        public Builder setPopHeight(final int height) {
            this.popHeight = height;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.isFullScreen = fullScreen;
            return this;
        }

        /**
         * Sets whether this popup window should be focusable.
         * <p>
         * If <code>true</code>, the popup window will grab the focus
         * when it is displayed.
         *
         * @param focusable <code>true</code> if the popup should grab focus, false otherwise.
         */
        public Builder setPopFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }


        public Builder setInSideCancel(boolean cancelable) {
            this.inSideCancelable = cancelable;
            return this;
        }

        public Builder setOutSideCancel(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }


        /**
         * set PopupWindow background color
         *
         * @param colorInt
         */
        public Builder setBackgroundDrawable(@ColorInt int colorInt) {
            // Set on the window directly, so unlike the size options it takes effect even after
            // builder().
            mPop.setBackgroundDrawable(new ColorDrawable(colorInt));
            return this;
        }


        /**
         * set Background(float alpha 透明度，int color 背景色)
         */
        public Builder setObscuration(float alpha, @ColorInt int color) {
            // Turns on the shade. The alpha applies to the whole shade view over its color, so
            // 0.5f with opaque black gives a half-dark overlay. The shade reaches the layout only
            // through builder().
            isShowBackGroundView = true;
            mBackGroundView.setVisibility(View.VISIBLE);
            mBackGroundView.setAlpha(alpha);
            mBackGroundView.setBackgroundColor(color);

            return this;
        }

        public Builder setAnimationStyle() {
            return this;
        }

        /**
         * 设置位置 Gravity
         */
        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }


        /**
         * Uses mGravity with no offset; with the default TOP|START the window sits at the
         * top-start corner of the anchor's window.
         */
        public void show(final View anchor, final Callback callback) {
            show(anchor, 0, 0, mGravity, callback);
        }

        public void show(final View anchor, int gravity, final Callback callback) {
            show(anchor, 0, 0, gravity, callback);
        }

        public void show(final View anchor, final int xOff, final int yOff, final Callback callback) {
            show(anchor, xOff, yOff, mGravity, callback);
        }


        /**
         * Posting to the anchor defers showAtLocation until the anchor's queued work has run. The
         * callback fires only if the window then reports showing. The shade visibility below runs
         * synchronously, before the posted show, while the window is not yet showing.
         */
        public void show(final View targetAnchorView, final int xOff, final int yOff, final int gravity, final Callback callback) {

            if (targetAnchorView != null && mPop != null) {
                targetAnchorView.post(new Runnable() {
                    @Override
                    public void run() {
                        mPop.showAtLocation(targetAnchorView, gravity, xOff, yOff);
                        if (callback != null && mPop.isShowing()) {
                            callback.onCall(mPop, mPopupView);
                        }
                    }
                });

            }


            // Restores the shade that the dismiss listener hid. INVISIBLE keeps it out of sight
            // while it still takes part in layout.
            if (mPop != null && !mPop.isShowing()) {
                if (mBackGroundView != null) {
                    //如果设置可以显示半透明background 就显示出来
                    if (isShowBackGroundView) {
                        mBackGroundView.setVisibility(View.VISIBLE);
                    } else {
                        mBackGroundView.setVisibility(View.INVISIBLE);
                    }
                }

            }
        }

        /**
         * Unlike show(), the callback runs at once, before the window appears, so Pop.isShowing()
         * is still false inside it. The drop-down is posted only when the window is not already
         * showing, so a call while it is shown only re-runs the callback.
         */
        public void showAsDropDown(final View targetAnchorView, final int xOff, final int yOff, final int gravity, final Callback callback) {


            if (callback != null) {
                callback.onCall(mPop, mPopupView);
            }


            if (mPop != null && !mPop.isShowing()) {
                if (mBackGroundView != null) {
                    //如果设置可以显示半透明background 就显示出来
                    if (isShowBackGroundView) {
                        mBackGroundView.setVisibility(View.VISIBLE);
                    } else {
                        mBackGroundView.setVisibility(View.INVISIBLE);
                    }
                }
                if (targetAnchorView != null) {
                    targetAnchorView.post(new Runnable() {
                        @Override
                        public void run() {
                            mPop.showAsDropDown(targetAnchorView, xOff, yOff, gravity);
                        }
                    });
                }
            }
        }

        /**
         * Goes through the dismiss listener, which hides the shade.
         */
        public void dismiss() {
            if (mPop != null) {
                mPop.dismiss();
            }
        }

        public boolean isShowing() {
            return mPop.isShowing();
        }

    }
}
