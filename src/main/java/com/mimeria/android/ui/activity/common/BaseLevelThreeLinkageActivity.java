/*
 * Shows a dialog with three linked number pickers for province, city and county, filled from a
 * JSON asset that is parsed once and kept in provinces. Changing the province reloads the city and
 * county pickers at index 0. Changing the city reloads only the counties of the province currently
 * selected. Confirming reads the shown labels and passes them to the listener, if one is set,
 * together with their concatenation.
 */
package com.mimeria.android.ui.activity.common;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.android.lib.base.mvp.view.XActivity;
import com.mimeria.android.contract.AddressContract;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.Scanner;

/**
 * 省市区三级联动选择，数据来自 assets/province.json：[{name, city:[{name, area:[..]}]}]
 */
public abstract class BaseLevelThreeLinkageActivity extends XActivity<AddressContract.IAddressPresenter> implements AddressContract.IAddressView {

    public interface OnAddressSelectedListener {
        void onAddressSelected(String areaText, String provinceName, String cityName, String countyName);
    }

    private OnAddressSelectedListener onAddressSelectedListener;
    private JSONArray provinces;

    protected void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    protected void showPickerView() {
        try {
            if (provinces == null) {
                // The \\A delimiter makes the whole stream one token, so next() returns the full
                // file; because the parsed array is cached, later calls skip reading the asset.
                Scanner scanner = new Scanner(getAssets().open("province.json"), "UTF-8").useDelimiter("\\A");
                provinces = new JSONArray(scanner.next());
                scanner.close();
            }
            final NumberPicker provincePicker = new NumberPicker(this);
            final NumberPicker cityPicker = new NumberPicker(this);
            final NumberPicker countyPicker = new NumberPicker(this);
            LinearLayout layout = new LinearLayout(this);
            for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, countyPicker}) {
                // Keeps each picker's inner text field from taking focus, so values are chosen by
                // scrolling rather than typed.
                picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            setValues(provincePicker, names(provinces));
            setValues(cityPicker, names(cities(0)));
            setValues(countyPicker, counties(0, 0));
            provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                setValues(cityPicker, names(cities(newVal)));
                // setValue does not fire the city listener, so the county list is reloaded here
                // explicitly for city 0.
                setValues(countyPicker, counties(newVal, 0));
            });
            cityPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                    setValues(countyPicker, counties(provincePicker.getValue(), newVal)));
            new AlertDialog.Builder(this)
                    .setTitle("选择省市区")
                    .setView(layout)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // getValue works as an index into the displayed labels because every
                        // picker's range runs from 0 to the label count minus one.
                        String province = provincePicker.getDisplayedValues()[provincePicker.getValue()];
                        String city = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                        String county = countyPicker.getDisplayedValues()[countyPicker.getValue()];
                        if (onAddressSelectedListener != null) {
                            // areaText joins the three labels with no separator, so labels A, B
                            // and C give ABC.
                            onAddressSelectedListener.onAddressSelected(province + city + county, province, city, county);
                        }
                    })
                    .show();
        } catch (IOException | JSONException e) {
            // A missing or malformed asset is rethrown unchecked, and the dialog is not shown.
            throw new RuntimeException(e);
        }
    }

    private JSONArray cities(int province) {
        return provinces.optJSONObject(province).optJSONArray("city");
    }

    private String[] counties(int province, int city) {
        // Area entries are plain strings, unlike provinces and cities, which are objects read
        // through their name key.
        JSONArray area = cities(province).optJSONObject(city).optJSONArray("area");
        String[] values = new String[area.length()];
        for (int i = 0; i < values.length; i++) values[i] = area.optString(i);
        return values;
    }

    private static String[] names(JSONArray array) {
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) values[i] = array.optJSONObject(i).optString("name");
        return values;
    }

    private static void setValues(NumberPicker picker, String[] values) {
        // The old labels are cleared before the range changes, so the picker never holds labels
        // sized for the previous range; they are set again once max matches. For a province with 3
        // cities, max becomes 2, and values 0 to 2 map to those three names.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
    }
}
