/*
 * Drives the network work of an address screen: listing a user's addresses, creating, editing and
 * deleting one, and asking whether a default address exists. Each method builds its request and
 * runs it through XApi's API transformer, then XApi's scheduler, then the view's bindLifecycle, in
 * that order. It then subscribes an ApiSubscriber. On success the response data goes to a matching
 * view callback. On failure the NetError message is shown as a toast, except that a delete success
 * also triggers a list reload.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseData;
import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.contract.AddressContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.AddressVo;
import com.mimeria.android.vo.UserVo;

import java.util.List;
import java.util.TreeMap;

/**
 * Declares no fields of its own. Each request carries all its inputs and reports straight back to
 * the view through getV().
 */
public class AddressManagerPresenter extends XPresent<AddressContract.IAddressView> implements AddressContract.IAddressPresenter {
    @Override
    public void onLoadAddressList(UserVo userVo) {
        // Sends the UserVo object itself rather than a parameter map. The list returned by getData
        // is handed unchanged to onLoadAddressListSuccess.
        Api.getApiService().onLoadAddressList(userVo)
                .compose(XApi.<BaseModel<List<AddressVo>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<List<AddressVo>>>getScheduler())
                .compose(getV().<BaseModel<List<AddressVo>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<List<AddressVo>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<List<AddressVo>> listBaseModel) {
                        getV().onLoadAddressListSuccess(listBaseModel.getData());
                    }

                    // Errors surface only as a toast of the NetError message. The view gets no
                    // failure callback, so it keeps whatever state it had.
                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onCreateAddress(String userName, String callPhone, String provinceName, String cityName, String countryName, String detailName, int isdefault) {
        // Builds the body for a new address. TreeMap keeps its keys sorted, so Api.getFullMap sees
        // cityName, countyName, detailInfo, and so on in alphabetical order. No id key is put.
        // That is the only difference from the map built in onSaveAddress, and both are sent to
        // the same onSaveAddress endpoint.
        TreeMap<String, Object> params = new TreeMap<>();
        // loginUser is put with a null value. TreeMap accepts null values; it rejects only null
        // keys.
        params.put("loginUser", null);
        params.put("userName", userName);
        params.put("telNumber", callPhone);
        // postalCode and nationalCode are always sent as 0, since the method takes no input for
        // them.
        params.put("postalCode", 0);
        params.put("nationalCode", 0);
        params.put("provinceName", provinceName);
        params.put("cityName", cityName);
        // The countryName argument is sent under the countyName key.
        params.put("countyName", countryName);
        params.put("detailInfo", detailName);
        // isdefault is forwarded as given, with no range check.
        params.put("is_default", isdefault);
        // The response is typed as a list but is ignored. Success only calls
        // onCreateAddressSuccess, so no address data reaches the view from this call.
        Api.getApiService().onSaveAddress(Api.getFullMap(params))
                .compose(XApi.<BaseModel<BaseData<List<AddressVo>>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<BaseData<List<AddressVo>>>>getScheduler())
                .compose(getV().<BaseModel<BaseData<List<AddressVo>>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<BaseData<List<AddressVo>>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<BaseData<List<AddressVo>>> baseDataList) {
                        getV().onCreateAddressSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onSaveAddress(int id, String userName, String callPhone, String provinceName, String cityName, String countryName, String detailName, int isdefault) {
        // Same keys as onCreateAddress plus id. For example, id 7 with otherwise identical
        // arguments yields a map that differs from the create map only by the entry id=7.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("loginUser", null);
        params.put("userName", userName);
        params.put("telNumber", callPhone);
        params.put("postalCode", 0);
        params.put("nationalCode", 0);
        params.put("provinceName", provinceName);
        params.put("cityName", cityName);
        params.put("countyName", countryName);
        params.put("detailInfo", detailName);
        params.put("is_default", isdefault);
        Api.getApiService().onSaveAddress(Api.getFullMap(params))
                .compose(XApi.<BaseModel<BaseData<List<AddressVo>>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<BaseData<List<AddressVo>>>>getScheduler())
                .compose(getV().<BaseModel<BaseData<List<AddressVo>>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<BaseData<List<AddressVo>>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<BaseData<List<AddressVo>>> baseDataList) {
                        getV().onSaveAddressSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onDeleteAddress(String id) {
        // The delete request carries only the id, kept as a String here, and a null loginUser.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("loginUser", null);
        Api.getApiService().onDeleteAddress(Api.getFullMap(params))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // On success a fixed toast appears, then onLoadAddressList(null) reloads
                        // the list with null for the UserVo. The reload's own outcome arrives
                        // through onLoadAddressListSuccess or an error toast.
                        MessageUtil.showToast(getV().getContext(), "地址删除成功");
                        onLoadAddressList(null);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void isDefaultAddress() {
        // Passes the literal 0 to isDefaultAddress. The Boolean from getData goes to
        // isDefaultAddressSuccess.
        Api.getApiService().isDefaultAddress(0)
                .compose(XApi.<BaseModel<Boolean>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<Boolean>>getScheduler())
                .compose(getV().<BaseModel<Boolean>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<Boolean>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<Boolean> booleanBaseModel) {
                        getV().isDefaultAddressSuccess(booleanBaseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
