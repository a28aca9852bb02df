/*
 * Loads one page of MyPinTuaningBean data and shows it in a list. After the activity is created,
 * getData builds a Retrofit client and calls iPinTunging with the cached token and the values 1
 * and 10. The call runs asynchronously: a non-null body goes to setData, which puts a new
 * PintuaningAdapter on the list, while a null body or a failure is only logged.
 */
package com.mimeria.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.adapter.PintuaningAdapter;
import com.mimeria.android.bean.MyPinTuaningBean;
import com.mimeria.android.http.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PintuaningFragment extends Fragment {

    /**
     * Found in onCreateView; setData relies on it being set before the response arrives.
     */
    private ListView lv_pintuaning_list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_pintuaning, null);
        lv_pintuaning_list = view.findViewById(R.id.lv_pintuaning_list);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts only after the view exists, because the response handler writes to
        // the list.
        getData();
    }

    private void getData() {

        // A new client is built for each call, with Gson turning the JSON body into
        // MyPinTuaningBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<MyPinTuaningBean> call = apiService.iPinTunging(AppUtils.getCacheToken(),1,10);
        // enqueue does not block; on Android, Retrofit delivers these callbacks on the main
        // thread, so setData may touch views.
        call.enqueue(new Callback<MyPinTuaningBean>() {
            @Override
            public void onResponse(Call<MyPinTuaningBean> call, Response<MyPinTuaningBean> response) {
                MyPinTuaningBean myPinTuaningBean = response.body();
                // Retrofit gives a null body for a non-success status; the HTTP code is logged and
                // the list is left unchanged.
                if (myPinTuaningBean == null) {
                    Log.e("=================", "onResponse: --------------" + response.code());
                    return;
                }
                Log.e("=================", "onResponse: --------------"+myPinTuaningBean.getData().getData().size() );
                setData(myPinTuaningBean);
            }

            @Override
            public void onFailure(Call<MyPinTuaningBean> call, Throwable t) {
                // Network or parsing failures are only logged, so the list stays empty.
                Log.e("=================", "onFailure: --------------", t);
            }
        });


    }

    private void setData(MyPinTuaningBean myPinTuaningBean) {
        // Each response gets a new adapter, which replaces whatever the list showed before.
        PintuaningAdapter pintuaningAdapter = new PintuaningAdapter(getActivity(),myPinTuaningBean);
        lv_pintuaning_list.setAdapter(pintuaningAdapter);

    }
}
