/*
 * Builds a horizontal tab bar where each tab shows an icon and title and owns one Fragment class.
 * Callers configure it fluently, adding tabs with addItem, then call build. build creates the tab
 * views, picks up fragments the system restored, and shows tab 0. A tap only reports onBefore; the
 * caller switches tabs by calling jump. The four lists filled by addItem and the three filled by
 * build share one index per tab.
 */
package com.android.lib.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个tab一个Fragment，点击tab回调onBefore，由调用方jump切换。
 */
public class BottomBar extends LinearLayout {
    /**
     * Id of the view that holds the tab fragments; set it before build, because jump adds
     * fragments into it.
     */
    private int containerId;
    private int titleColorBefore;
    private int titleColorAfter;
    private List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> iconsBefore = new ArrayList<>();
    private List<Integer> iconsAfter = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<ImageView> iconViews = new ArrayList<>();
    private List<TextView> titleViews = new ArrayList<>();
    private Callback callback;
    private FragmentManager fragmentManager;
    private int currentPosition;

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setTitleBeforeAndAfterColor(String beforeColor, String afterColor) {
        // Color.parseColor accepts strings like #FF6600 and throws IllegalArgumentException for a
        // bad string.
        titleColorBefore = Color.parseColor(beforeColor);
        titleColorAfter = Color.parseColor(afterColor);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> clz, String title, int iconBefore, int iconAfter) {
        fragmentClasses.add(clz);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        return this;
    }

    public BottomBar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void build(Bundle savedInstanceState) {
        setOrientation(HORIZONTAL);
        removeAllViews();
        // Throws IllegalStateException when no FragmentActivity is reachable from this view or its
        // parents.
        fragmentManager = findActivity().getSupportFragmentManager();
        for (int i = 0; i < fragmentClasses.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            TextView text = new TextView(getContext());
            text.setText(titles.get(i));
            text.setTextSize(12);
            tab.addView(icon);
            tab.addView(text);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onBefore(position);
                    }
                }
            });
            // Zero width with weight 1 splits the bar's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            iconViews.add(icon);
            titleViews.add(text);
            // 恢复时复用系统重建的Fragment，避免重叠
            fragments.add(savedInstanceState == null ? null : fragmentManager.findFragmentByTag(tag(i)));
        }
        // The first tab is shown regardless of any saved position; onRestoreInstanceState jumps to
        // the saved tab when it runs.
        jump(0);
    }

    public void jump(int position) {
        // Out-of-range positions return silently, without any callback.
        if (position < 0 || position >= fragmentClasses.size()) {
            return;
        }
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                // A tab's fragment is created once, through its no-argument constructor. It is
                // added with its position tag so build can find it after recreation, and later
                // jumps reuse it.
                fragment = fragmentClasses.get(position).newInstance();
                fragments.set(position, fragment);
                ft.add(containerId, fragment, tag(position));
            }
            // Hiding instead of replacing keeps every created fragment and its state alive.
            for (Fragment other : fragments) {
                if (other != null && other != fragment) {
                    ft.hide(other);
                }
            }
            ft.show(fragment).commit();
            currentPosition = position;
            for (int i = 0; i < titleViews.size(); i++) {
                // Only the selected tab gets the after color and icon. For example, jump(2) on
                // four tabs gives index 2 the after style and 0, 1 and 3 the before style.
                titleViews.get(i).setTextColor(i == position ? titleColorAfter : titleColorBefore);
                iconViews.get(i).setImageResource(i == position ? iconsAfter.get(i) : iconsBefore.get(i));
            }
            if (callback != null) {
                callback.onNext(position);
            }
        } catch (Exception e) {
            // Failures such as a fragment class without a usable no-argument constructor, or a
            // commit after state was saved, go to onError when a callback is set and are rethrown
            // otherwise.
            if (callback == null) {
                throw new RuntimeException(e);
            }
            callback.onError(position, e);
        }
    }

    public void jumpTo(int position) {
        jump(position);
    }

    private String tag(int position) {
        return "BottomBar:" + position;
    }

    /**
     * 布局可能用非Activity的Context加载，沿父View向上找宿主FragmentActivity
     */
    private FragmentActivity findActivity() {
        // Climbs from this view through its parents, unwrapping each context's ContextWrapper
        // chain until a FragmentActivity turns up.
        for (ViewParent v = this; v instanceof View; v = v.getParent()) {
            Context c = ((View) v).getContext();
            while (c instanceof ContextWrapper) {
                if (c instanceof FragmentActivity) {
                    return (FragmentActivity) c;
                }
                c = ((ContextWrapper) c).getBaseContext();
            }
        }
        throw new IllegalStateException("BottomBar must be in a FragmentActivity");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state in a Bundle with the current position so
        // onRestoreInstanceState can read both back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putInt("position", currentPosition);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        // Reapplies the saved tab through jump, which also fires onNext.
        jump(bundle.getInt("position"));
    }

    public interface Callback {
        void onBefore(int position);

        void onNext(int position);

        void onError(int newTab, Throwable e);
    }
}
