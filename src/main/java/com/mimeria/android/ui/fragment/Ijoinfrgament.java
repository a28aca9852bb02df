/*
 * Shows the user's joined activities in a ListView and opens a detail screen when a row is tapped.
 * onCreateView inflates the layout. onActivityCreated sends one request with the cached token. A
 * non-null response body is handed to an IJoinAdapter, and the row click listener is set. Each
 * row's order type decides which of two detail screens it opens.
 */
package com.mimeria.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.lib.utils.AppUtils;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.IJoinAdapter;
import com.mimeria.android.bean.IjoinActivityBean;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.ui.activity.order.OrderDetailActivity;
import com.mimeria.android.ui.activity.pintuan.PinTuanLaunchDetailActivity;
import com.mimeria.android.utils.SpUtils_6666;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Ijoinfrgament extends Fragment {
      private ListView lv_i_join;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so container plays no part in the root view's layout
        // parameters.
        View view = View.inflate(getActivity(),R.layout.fragment_my_activity,null);
        lv_i_join = view.findViewById(R.id.lv_i_join);
        Log.e("-------------", "onCreateView: ================" );
        return  view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
// Runs after onCreateView, so lv_i_join is already assigned when setData later uses it.
requstData();
    }
    private void requstData() {
        // A new Retrofit client is built for every request, and Gson turns the JSON body into an
        // IjoinActivityBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://shop.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiService service = retrofit.create(ApiService.class);

        Call<IjoinActivityBean> call = service.iJoinActivity(AppUtils.getCacheToken(),1,10);
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, which lets setData touch views.
        call.enqueue(new Callback<IjoinActivityBean>() {
            @Override
            public void onResponse(Call<IjoinActivityBean> call, Response<IjoinActivityBean> response) {
                
                final IjoinActivityBean ijoinActivityBean = response.body();
                // A null body, for example from an error response, leaves the list without an
                // adapter.
                if (ijoinActivityBean == null) {
                    return;
                }
                Log.e("~~~~~~~~~~", "onResponse: ````````"+   ijoinActivityBean);
             setData(ijoinActivityBean);
            }

            // Failures are ignored, and the list stays empty.
            @Override
            public void onFailure(Call<IjoinActivityBean> call, Throwable t) {
                
            }
        });
    }

    private void setData(final IjoinActivityBean ijoinActivityBean) {
        final Context cxt = getActivity();
        IJoinAdapter iJoinAdapter = new IJoinAdapter(cxt,ijoinActivityBean);
        lv_i_join.setAdapter(iJoinAdapter);
// position indexes straight into getData().getData(), so the rows must be in the same order as
// that list.
lv_i_join.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // order type 2 opens the group-buy detail, everything else the order detail
            if (ijoinActivityBean.getData().getData().get(position).getOrderType() ==2) {
            // Before the detail screen starts, the row's specifications are stored under the key
            // "guige".
            SpUtils_6666.putString(cxt,"guige",ijoinActivityBean.getData().getData().get(position).getSpecifications());
            Intent  intent = new Intent(cxt, PinTuanLaunchDetailActivity.class);
            intent.putExtra("id",ijoinActivityBean.getData().getData().get(position).getGoodsId());
            intent.putExtra("orderId",ijoinActivityBean.getData().getData().get(position).getOrderId());
            intent.putExtra("orderType",ijoinActivityBean.getData().getData().get(position).getOrderType());

            cxt.startActivity(intent);
        } else{
            Log.e("===============", "onItemClick: ======"+ijoinActivityBean.getData().getData().get(position).getOrderId() );
            // Any order type other than 2 opens OrderDetailActivity, with isComment set to false.
            Router.newIntent(getActivity()).to(OrderDetailActivity.class)
                    .putInt("orderId", Integer.valueOf(ijoinActivityBean.getData().getData().get(position).getOrderId()))
                    .putBoolean("isComment", false)
                    .launch();
        }
    }
});
    }
}
