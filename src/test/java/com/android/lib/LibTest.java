/*
 * Robolectric checks of the shared library's plumbing. They cover XApi's transformer turning an
 * errno envelope into onFail, Router's callback order around starting an activity,
 * ActivityController finishing activities by class and all at once, and BottomBar's tap compared
 * with jump. Each case records callback events in a list and compares the list's toString with the
 * expected sequence. That way both the order of calls and any missing or extra calls are asserted.
 */
package com.android.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.android.lib.utils.router.Router;
import com.android.lib.utils.router.RouterCallback;
import com.android.lib.widget.BottomBar;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import static com.mimeria.android.ShopTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibTest {

    @Test
    public void failedEnvelopeReachesOnFailWithServersMessage() {
        final List<String> seen = new ArrayList<>();
        // errno 1 marks failure. The transformer must route it to onFail with errmsg as the
        // message and never call onNext, so the list holds exactly one entry.
        BaseModel<?> reply = new Gson().fromJson("{\"errno\":1,\"errmsg\":\"login fail thorw exception\"}", BaseModel.class);
        Flowable.just(reply).compose(XApi.<BaseModel<?>>getApiTransformer(null)).subscribe(new ApiSubscriber<BaseModel<?>>() {
            @Override
            protected void onFail(NetError e) {
                seen.add("fail:" + e.getMessage());
            }

            @Override
            public void onNext(BaseModel<?> model) {
                seen.add("next");
            }
        });
        assertEquals("[fail:login fail thorw exception]", seen.toString());
    }

    @Test
    public void routerCallsBeforeThenStartsThenNext() {
        final Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> seen = new ArrayList<>();
        // requestCode(7) makes the launch a start-for-result. onBefore sees no started activity
        // yet (true), onNext sees the started one with code 7, and onError must not fire.
        Router.newIntent(from).to(Activity.class).putString("k", "v").requestCode(7).setCallback(new RouterCallback() {
            @Override
            public void onBefore(Activity a, Class<?> to) {
                seen.add("before:" + (shadowOf(from).peekNextStartedActivity() == null));
            }

            @Override
            public void onNext(Activity a, Class<?> to) {
                seen.add("next:" + shadowOf(from).peekNextStartedActivityForResult().requestCode);
            }

            @Override
            public void onError(Activity a, Class<?> to, Throwable e) {
                seen.add("error");
            }
        }).launch();
        assertEquals("[before:true, next:7]", seen.toString());
        // The extra set with putString must arrive on the intent that was started.
        assertEquals("v", shadowOf(from).getNextStartedActivity().getStringExtra("k"));
    }

    @Test
    public void activityControllerFinishesByInstanceClassAndAll() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Activity b = Robolectric.buildActivity(Activity.class).setup().get();
        Activity c = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityController.addActivity(a);
        ActivityController.addActivity(b);
        ActivityController.addActivity(c);
        // Only a and b, whose runtime class is exactly Activity, finish. c is a FragmentActivity,
        // a subclass, and survives, so matching goes by exact class rather than instanceof.
        ActivityController.removeActivity(Activity.class);
        assertTrue(a.isFinishing() && b.isFinishing());
        assertFalse(c.isFinishing());
        // finishAll then closes what the class match left open.
        ActivityController.finishAll();
        assertTrue(c.isFinishing());
    }

    /**
     * Empty fragments that serve only as two distinct tab classes.
     */
    public static class First extends Fragment {
    }

    public static class Second extends Fragment {
    }

    @Test
    public void bottomBarTapAsksFirstAndJumpSwitches() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(host);
        FrameLayout container = new FrameLayout(host);
        // Gives the container an existing id so setContainer can point BottomBar at it.
        container.setId(R.id.title);
        final BottomBar bar = new BottomBar(host);
        root.addView(container);
        root.addView(bar);
        host.setContentView(root);
        final List<String> seen = new ArrayList<>();
        bar.setContainer(R.id.title).setTitleBeforeAndAfterColor("#333333", "#B4282D")
                .addItem(First.class, "1", android.R.drawable.btn_star, android.R.drawable.btn_star_big_on)
                .addItem(Second.class, "2", android.R.drawable.btn_star, android.R.drawable.btn_star_big_on)
                .setCallback(new BottomBar.Callback() {
                    @Override
                    public void onBefore(int position) {
                        seen.add("before" + position);
                    }

                    @Override
                    public void onNext(int position) {
                        seen.add("next" + position);
                    }

                    @Override
                    public void onError(int newTab, Throwable e) {
                        seen.add("error" + newTab);
                    }
                }).build((Bundle) null);
        // build shows tab 0 and calls only onNext(0); idle lets the fragment transaction commit.
        idle();
        // A tap only asks onBefore(1) and creates no fragment, as the null lookup of tag
        // BottomBar:1 shows.
        bar.getChildAt(1).performClick();
        idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("BottomBar:1"));
        // jump switches tabs without onBefore and calls onNext(1). jump(5), past the two items,
        // adds nothing to the list and raises no onError.
        bar.jump(1);
        bar.jump(5);
        idle();
        // After the switch, tab 0 is hidden rather than removed, and tab 1 is shown.
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("BottomBar:0").isHidden());
        assertFalse(host.getSupportFragmentManager().findFragmentByTag("BottomBar:1").isHidden());
        assertEquals("[next0, before1, next1]", seen.toString());
    }
}
