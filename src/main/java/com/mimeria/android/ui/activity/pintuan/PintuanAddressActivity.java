/*
 * Collects a recipient name, phone, region and detailed address and returns them to the calling
 * screen. findViews binds the form fields, and returnData then attaches the save handler, which
 * reads those fields. When all four fields are filled, saving finishes the activity with result
 * code 4 and the extras "name", "phone", "provint" and "address". Otherwise the activity stays
 * open and shows a toast.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mimeria.android.R;

public class PintuanAddressActivity extends Activity {
    private RelativeLayout rlTitlePintuanLaunch;
    private TextView tvAcceptMan;
    private EditText tvAcceptName;
    private TextView tvAcceptPhone2;
    private EditText tvAcceptPhoneNumber;
    private TextView tvAcceptMan2;
    private EditText tvAcceptProvint;
    private TextView tvAcceptMan4;
    private EditText tvAcceptDetailAddress;
    private TextView tvAcceptMan6;
    private ImageView ivSwitch;
    private Button bt_preservation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address);

        findViews();
        
        returnData();
    }

    /**
     * Each value is trimmed first, so input made only of spaces counts as empty; for example, a
     * name of "  " with the rest filled gives the toast and no result.
     */
    private void returnData() {
        bt_preservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = tvAcceptName.getText().toString().trim();
                String phone = tvAcceptPhoneNumber.getText().toString().trim();
                String provint = tvAcceptProvint.getText().toString().trim();
                String address = tvAcceptDetailAddress.getText().toString().trim();

                if(name.length()>0&&phone.length()>0&&provint.length()>0&&address.length()>0){
                    Log.e(address+"++++++++++++++", phone+"onClick:++++++++++++++ "+name );
                    Intent intent = new Intent();
                    intent.putExtra("name",name);
                    intent.putExtra("phone",phone);
                    intent.putExtra("provint",provint);
                    intent.putExtra("address",address);
                    // Uses result code 4 rather than RESULT_OK, so the caller must check for 4
                    // before reading these extras.
                    setResult(4,intent);
                    finish();
                }else{
                    Toast.makeText(getApplicationContext(),"请将信息补充完整",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Must run after setContentView, because each lookup searches the activity_address layout.
     */
    private void findViews() {
        rlTitlePintuanLaunch = findViewById(R.id.rl_title_pintuan_launch);
        tvAcceptMan = findViewById(R.id.tv_accept_man);
        tvAcceptName = findViewById(R.id.tv_accept_name);
        tvAcceptPhone2 = findViewById(R.id.tv_accept_phone_2);
        tvAcceptPhoneNumber = findViewById(R.id.tv_accept_phone_number);
        tvAcceptMan2 = findViewById(R.id.tv_accept_man_2);
        tvAcceptProvint = findViewById(R.id.tv_accept_provint);
        tvAcceptMan4 = findViewById(R.id.tv_accept_man_4);
        tvAcceptDetailAddress = findViewById(R.id.tv_accept_detail_address);
        tvAcceptMan6 = findViewById(R.id.tv_accept_man_6);
        ivSwitch = findViewById(R.id.iv_switch);
        bt_preservation = findViewById(R.id.bt_preservation);
    }
}
