/*
 * Calls the address list endpoint twice through Api and the XApi transformers. The first call has
 * the token cleared and expects the server's 请先登录 text in onFail. The second comes after loggedIn
 * has cached a freshly registered user's token and expects a successful reply with an empty list.
 */
package com.mimeria.android;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.http.Api;
import com.mimeria.android.vo.AddressVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.mimeria.android.ShopTest.loggedIn;
import static com.mimeria.android.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;

/** The network layer against the shop server stand-in: the cached token travels, a refusal keeps the server's text. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void cachedTokenIsSentAndItsAbsenceShowsTheServersMessage() {
        AppUtils.refreshToken(null);
        assertEquals("[请先登录]", addresses());
        loggedIn();
        // A brand-new user has no addresses, hence ok:0.
        assertEquals("[ok:0]", addresses());
    }

    private static String addresses() {
        final List<String> seen = new ArrayList<>();
        // Passes null as the request argument. The reply arrives asynchronously, so results appear
        // only once waitFor has run the main looper, within its 15 second limit.
        Api.getApiService().onLoadAddressList(null)
                .compose(XApi.<BaseModel<List<AddressVo>>>getApiTransformer(null))
                .compose(XApi.<BaseModel<List<AddressVo>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<AddressVo>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        seen.add(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<List<AddressVo>> model) {
                        // getData().size() fails on a null data field, so a success reply here
                        // must carry a list.
                        seen.add("ok:" + model.getData().size());
                    }
                });
        waitFor(() -> !seen.isEmpty());
        return seen.toString();
    }
}
