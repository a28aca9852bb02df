/*
 * Builds and shows a PopupWindow whose content is a FrameLayout holding the caller's popup view,
 * with an optional full-size tinted overlay view beneath it. A Builder creates the window in its
 * constructor and collects settings through chained setters. It applies sizes, focus, outside
 * touch, gravity, the view and the overlay flag only in builder(), so those setters must run
 * first. The window is then opened with show() at a location or with showAsDropDown() under an
 * anchor. The overlay's visibility is shared state: dismissing the window hides it, and each show
 * restores it.
 */
package com.android.lib.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class Pop extends PopupWindow {

    /**
     * Receives the window and the popup view: from show() only once the window is open, and from
     * showAsDropDown() before showing starts.
     */
    public interface Callback{
        void onCall( Pop pop, View contentView );
    }

    public static class Builder {

        private static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
        private static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

        private int animation;
        private View mAnimaView;
        protected Animation mAnimation;
        protected Animator mAnimator;
        protected Animation mExitAnimation;
        protected Animator mExitAnimator;
        private Context mContext;
        /**
         * Created once per Builder, so every show, dismiss and isShowing call acts on the same
         * window.
         */
        private Pop mPop;
        private View mDismissView;
        private View mPopupView;
        /**
         * Zero, the default, means no explicit size; builder() then picks MATCH_PARENT or
         * WRAP_CONTENT instead.
         */
        private int popWidth;
        private int popHeight;
        /**
         * Positions the popup view inside the content frame, and is also the gravity that show()
         * uses when none is given.
         */
        private int mGravity = Gravity.START | Gravity.TOP;
        private boolean isShowObscurationViw = false;
        private boolean isFullScreen = false;
        private boolean focusable = true;
        private boolean inSideCancelable = true;
        private boolean outSideCancelable = true;
        private boolean autoShowInputMethod = false;
        private FrameLayout mContentView;
        private View mObscurationViw;
        private FrameLayout.LayoutParams mPopViewParam;
        private PopupWindow.OnDismissListener mOnDismissListener;

        /**
         * The dismiss listener sets the overlay to GONE each time the window closes, and show()
         * sets it back. mPopupView starts as an empty View, so without setPopView or
         * setPopViewById the window shows only the frame.
         */
        public Builder(Context context) {
            mContext = context;
            mPop = new Pop();
            mPop.setOnDismissListener( new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mObscurationViw.setVisibility( View.GONE );
                }
            } );
            mContentView = new FrameLayout(mContext);
            mObscurationViw = new View(mContext);
            mObscurationViw.setVisibility(View.GONE);
            mObscurationViw.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            mPopupView = new View(mContext);
            mPopViewParam = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        }

        //init the mPop need params
        public Builder builder() {
            // Call this once, after the setters and before showing. It adds the overlay and popup
            // view to the frame, and a second call would add the same children again, which a
            // ViewGroup rejects because they already have a parent.
            mPop.setTouchable(true);
            mPop.setFocusable(focusable);
            mPop.setOutsideTouchable(outSideCancelable);

            // Example: full screen with popWidth 0 and popHeight 300 gives a window and frame that
            // fill the screen, and a popup view MATCH_PARENT wide and 300 pixels high, placed by
            // mGravity.
            if (isFullScreen) {
                mPop.setWidth(MATCH_PARENT);
                mPop.setHeight(MATCH_PARENT);
                mPopViewParam.width = popWidth == 0 ? MATCH_PARENT : popWidth;
                mPopViewParam.height = popHeight == 0 ? WRAP_CONTENT : popHeight;
                mContentView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            } else {
                // Otherwise the window and frame both wrap their content, so the frame's size
                // comes from the popup view.
                mPop.setWidth(WRAP_CONTENT);
                mPop.setHeight(WRAP_CONTENT);
                mPopViewParam.width = popWidth == 0 ? WRAP_CONTENT : popWidth;
                mPopViewParam.height = popHeight == 0 ? WRAP_CONTENT : popHeight;
                mContentView.setLayoutParams(new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
            }
            mPopViewParam.gravity = mGravity;
            mPopupView.setLayoutParams(mPopViewParam);
            // The overlay is added first so that the FrameLayout draws the popup view above it.
            if (isShowObscurationViw) {
                mContentView.addView(mObscurationViw);
            }
            mContentView.addView(mPopupView);
            mPop.setContentView(mContentView);
            return this;
        }

        //set the view for pop
        public Builder setPopViewById(int viewRes) {
            LayoutInflater l = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with no parent, so its root's XML layout params are dropped;
            // builder() sets mPopViewParam in their place. If no inflater is returned, the
            // previous view is kept.
            if (l != null) {
                mPopupView = l.inflate(viewRes, null);
            }
            return this;
        }

        public Builder setPopView(View view) {
            // This must come before builder(), which is where the view is added to the frame.
            mPopupView = view;
            return this;
        }

        //pop width
        public Builder setPopWidth(int width) {
            popWidth = width;
            return this;
        }

        //pop height
        public Builder setPopHeight(int height) {
            popHeight = height;
            return this;
        }

        //is use full screen
        public Builder setFullScreen(boolean fullScreen) {
            isFullScreen = fullScreen;
            return this;
        }

        //focusable
        public Builder setPopFocusable(boolean b) {
            focusable = b;
            return this;
        }

        //inside touch cancel
        public Builder setInSideCancel(boolean b) {
            inSideCancelable = b;
            return this;
        }

        //outside touch cancel
        public Builder setOutSideCancel(boolean b) {
            outSideCancelable = b;
            return this;
        }

        public Builder setAnimationStyle() {
            return this;
        }

        //pop background
        public Builder setBackgroundDrawable(int res) {
            mPop.setBackgroundDrawable(new ColorDrawable(res));
            return this;
        }

        //show obscuration view
        public Builder setObscuration( float alpha, @ColorInt int color) {
            // The flag only counts if set before builder(), which reads it to add the overlay.
            // Alpha and color act on the overlay view at once.
            isShowObscurationViw = true;
            mObscurationViw.setVisibility(View.VISIBLE);
            mObscurationViw.setAlpha(alpha);
            mObscurationViw.setBackgroundColor(color);
            return this;
        }

        //pop gravity
        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        //show pop window
        public void show(final View anchor, final Callback callback) {
            // Uses offsets 0,0 and the gravity from setGravity.
            show(anchor,0,0,mGravity, callback );
        }

        //show pop window
        public void show(final View anchor,int gravity, final Callback callback) {
            show(anchor,0,0,gravity, callback );
        }

        //show pop window
        public void show(final View anchor,int xOff, int yOff, final Callback callback) {
            show(anchor,xOff,yOff,mGravity, callback );
        }

        //show pop window
        public void show(final View anchor,final int xOff,final int yOff,final int gravity, final Callback callback) {
            // Showing is posted to the anchor's message queue rather than done at once, and the
            // callback fires inside that runnable only if the window actually opened. With a null
            // anchor nothing is shown or called.
            if ( anchor != null && mPop != null  ) {
                anchor.post(new Runnable() {
                    @Override
                    public void run() {
                        mPop.showAtLocation(anchor, gravity, xOff, yOff);
                        if (callback != null) {
                            if (mPop.isShowing()) {
                                callback.onCall(mPop, mPopupView);
                            }
                        }
                    }
                });
            }
            // This runs synchronously, before the posted runnable, so on a first show the window
            // is not showing yet. It undoes the GONE set by the dismiss listener, choosing VISIBLE
            // or INVISIBLE from the obscuration flag.
            if (mPop != null && !mPop.isShowing()) {
                if (mObscurationViw != null) {
                    if (isShowObscurationViw) {
                        mObscurationViw.setVisibility(View.VISIBLE);
                    } else {
                        mObscurationViw.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        //show as dropdown
        public void showAsDropDown(final View anchor,final int xOff,final int yOff,final int gravity,
                                   Callback callback) {
            // Unlike show(), the callback runs at once, before the window opens, and even if the
            // window is already showing or the anchor is null.
            if ( callback != null )
                callback.onCall(mPop, mPopupView);
            // An open window is not shown again; otherwise the overlay is reset as in show() and
            // the drop-down is posted to the anchor's queue.
            if (mPop != null && !mPop.isShowing()) {
                if (mObscurationViw != null) {
                    if (isShowObscurationViw) {
                        mObscurationViw.setVisibility(View.VISIBLE);
                    } else {
                        mObscurationViw.setVisibility(View.INVISIBLE);
                    }
                }
                if ( anchor != null ) {
                    anchor.post(new Runnable() {
                        @Override
                        public void run() {
                            mPop.showAsDropDown(anchor, xOff, yOff, gravity);
                        }
                    });
                }
            }
        }

        //dismiss this pop
        public void dismiss(){
            if ( mPop != null )
                mPop.dismiss();
        }

        public boolean isShowing(){
            // Right after show() returns this can still be false, because the show itself is
            // posted.
            return mPop.isShowing();
        }

    }
}
