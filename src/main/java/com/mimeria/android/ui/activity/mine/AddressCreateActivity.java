/*
 * Form screen that both creates a new address and edits an existing one. When the launching intent
 * carries an AddressVo under "data", initData fills every field from it and saveAddress later
 * sends an update with its id; otherwise saveAddress asks the presenter to create one. The
 * province, city and district names are kept apart from the displayed region text. They are filled
 * either from the edited address or from the region picker callback registered in bindEvent. Input
 * is checked before any presenter call, and either presenter success callback shows a toast and
 * closes the screen.
 */
package com.mimeria.android.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.utils.ActivityController;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.mimeria.android.R;
import com.mimeria.android.contract.AddressContract;
import com.mimeria.android.present.AddressManagerPresenter;
import com.mimeria.android.ui.activity.common.BaseLevelThreeLinkageActivity;
import com.mimeria.android.vo.AddressVo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 地址管理界面
 *
 */
public class AddressCreateActivity extends BaseLevelThreeLinkageActivity {

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.detailInfo_et)
    EditText detailInfoEt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.province_city_county_tv)
    TextView provinceCityCountyTv;
    @BindView(R.id.set_default_address)
    CheckBox setDefaultAddress;
    /**
     * Default flag sent to the presenter as an int: 1 means default and 0 means not. onClick flips
     * it, and initData copies it from the edited address.
     */
    private int isDefaultAddress=0;
    /**
     * Null when creating. Its presence decides in saveAddress between create and update, and its
     * id names the record to update.
     */
    private AddressVo addressVo;//更新地址的数据对象
    /**
     * These three names come from the edited address and are replaced by the picker callback in bindEvent.
     */
    private String provinceName;
    private String cityName;
    private String districtName;

    @Override
    protected AddressContract.IAddressPresenter newP() {
        return new AddressManagerPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The manager and select screens put the tapped address under this key. Their create
        // buttons launch without it, so addressVo stays null.
        addressVo = getIntent().getParcelableExtra("data");
        //如果是更新地址的点击则显示地址信息
        if (addressVo!=null) {
            nameEt.setText(addressVo.getUserName());
            phoneEt.setText(addressVo.getTelNumber());
            // The region line is plain concatenation with no separator. For example, province "A",
            // city "B" and county "C" show as "ABC".
            String address = addressVo.getProvinceName()+addressVo.getCityName()+addressVo.getCountyName();
            provinceCityCountyTv.setText(address);
            provinceName = addressVo.getProvinceName();
            cityName = addressVo.getCityName();
            districtName = addressVo.getCountyName();
            detailInfoEt.setText(addressVo.getDetailInfo());
            isDefaultAddress = addressVo.getIsDefault();
            // Any stored value other than 1 leaves the box unchecked.
            setDefaultAddress.setChecked(isDefaultAddress==1?true :false);
        }

    }

    @Override
    protected void bindEvent() {
        title.setText("地址管理");
        if (toolbar !=null){
            toolbar.setNavigationOnClickListener(v -> ActivityController.removeActivity(activity));
        }
        //选择省市区的回调
        setOnAddressSelectedListener((areadvo, provinceName, cityName, countyName) -> {
            // The first argument is the text shown on the form. The three names are stored
            // separately because saveAddress sends them, not the displayed text.
            provinceCityCountyTv.setText(areadvo);
            this.provinceName = provinceName;
            this.cityName = cityName;
            this.districtName = countyName;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_create_address;
    }

    @OnClick({R.id.cancel_tv, R.id.set_default_address, R.id.save_tv, R.id.province_city_county_tv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                ActivityController.removeActivity(activity);
                break;
            case R.id.set_default_address:
                // Each checkbox click flips the int flag and then sets the box to match it: 0
                // becomes 1 and checked, and 1 becomes 0 and unchecked.
                if (isDefaultAddress == 0) {
                    isDefaultAddress = 1;
                    setDefaultAddress.setChecked(true);
                } else {
                    isDefaultAddress = 0;
                    setDefaultAddress.setChecked(false);
                }
                break;
            case R.id.save_tv:
                saveAddress();
                break;
            // Opens the region picker; the choice comes back through the listener set in
            // bindEvent.
            case R.id.province_city_county_tv:
                //地址选择
                showPickerView();
                break;
        }
    }

    /**
     * 保存地址(自动判读是创建地址还是更新地址)
     */
    private void saveAddress() {
        // All four inputs are trimmed, so text made only of spaces counts as empty in the checks
        // below.
        String userName = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String provinceCityCounty = provinceCityCountyTv.getText().toString().trim();
        String detailInfo = detailInfoEt.getText().toString().trim();

        // Checks run in form order and stop at the first failure, showing a single toast. The
        // order is name, phone present, phone format via StringUtil.isPhone, region text, then
        // detail.
        if (StringUtils.isEmpty(userName)) {
            T.showShort(getContext(),"请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            T.showShort(getContext(),"请输入手机号码");
            return;
        }
        if (!StringUtil.isPhone(phone)){
            T.showShort(getContext(),"手机号码格式不正确");
            return;
        }
        if (StringUtils.isEmpty(provinceCityCounty)) {
            T.showShort(getContext(),"请输入省市区");
            return;
        }
        if (StringUtils.isEmpty(detailInfo)) {
            T.showShort(getContext(), "请输入详细地址");
            return;
        }
        // A null addressVo means create; otherwise the update carries the original id with the
        // edited values. Both calls pass isDefaultAddress as 0 or 1.
        if (addressVo==null) {
            getP().onCreateAddress(userName, phone, provinceName, cityName, districtName, detailInfo,isDefaultAddress);
        }else {
            getP().onSaveAddress(addressVo.getId(),userName, phone, provinceName, cityName, districtName, detailInfo,isDefaultAddress);
        }
    }

    /**
     * The list and default callbacks of the shared view contract do nothing on this screen.
     */
    @Override
    public void onLoadAddressListSuccess(List<AddressVo> addressVoList) {

    }

    @Override
    public void isDefaultAddressSuccess(boolean isDefaultAddress) {

    }

    @Override
    public void onCreateAddressSuccess() {
        // Both success paths close the form, and the list screens reload in onResume when they
        // return to the front.
        T.showShort(getContext(), "地址添加成功");
        ActivityController.removeActivity(activity);
    }

    @Override
    public void onSaveAddressSuccess() {
        T.showShort(getContext(), "地址修改成功");
        ActivityController.removeActivity(activity);
    }
}
