/*
 * Checks app start and main-screen navigation: after loggedIn(), the login screen forwards
 * straight to MainActivity, whose bottom bar switches the fragment in the container, and two back
 * presses in a row close it. shown() finds the visible tab fragment so that each switch can be
 * checked after idle() lets the fragment transaction run.
 */
package com.mimeria.android.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.android.lib.widget.BottomBar;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.login.LoginActivity;
import com.mimeria.android.ui.fragment.HomeFragment;
import com.mimeria.android.ui.fragment.MineFragment;
import com.mimeria.android.ui.fragment.ShopCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.loggedIn;
import static com.mimeria.android.ShopTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start the app, switch tabs, back twice exits. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherForwardsToMainWhoseTabsSwitchAndBackTwiceExits() {
        loggedIn();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = nextStarted(login);
        // An existing login makes the login screen forward at once to the main screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertTrue(shown(main) instanceof HomeFragment);
        BottomBar bar = main.findViewById(R.id.bottom);
        // Child 3 of the bottom bar opens the Mine tab and child 2 the cart tab.
        bar.getChildAt(3).performClick();
        idle();
        assertTrue(shown(main) instanceof MineFragment);
        bar.getChildAt(2).performClick();
        idle();
        assertTrue(shown(main) instanceof ShopCartFragment);

        main.onBackPressed();
        // The first back press only leaves the activity running, and the second one finishes it.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The tab fragment on screen (Glide adds a fragment of its own beside them). */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment in the container counts; if none is found this returns null
            // and the instanceof check fails.
            if (!f.isHidden() && f.getId() == R.id.container) return f;
        }
        return null;
    }
}
