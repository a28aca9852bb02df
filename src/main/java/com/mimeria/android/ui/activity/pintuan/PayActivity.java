/*
 * Fills in a delivery address chosen in PintuanAddressActivity. Tapping the fill-address text
 * starts that screen for a result with request code 2, and onActivityResult copies the returned
 * name, phone and address into the views.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mimeria.android.R;

public class PayActivity extends Activity {

    private TextView tv_fill_address;
    private TextView tv_address_message;
    private TextView tv_name;
    private TextView tv_phone;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        tv_fill_address = findViewById(R.id.tv_fill_address);
        tv_address_message = findViewById(R.id.tv_address_message);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        setData();

    }

    private void setData() {
        tv_fill_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayActivity.this.getApplicationContext(), PintuanAddressActivity.class);
                // Request code 2 is the only code onActivityResult acts on.
                PayActivity.this.startActivityForResult(intent, 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent for request 2 is applied, whatever the
        // result code.
        if (requestCode == 2 && data != null) {
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            String provsince = data.getStringExtra("provint");
            String address = data.getStringExtra("address");
            // Province and address are joined with no separator; a missing extra is null and
            // appears as the text "null".
            tv_address_message.setText(provsince+address);
            tv_name.setText(name);
            tv_phone.setText(phone);
            Log.e("===========", "onActivityResult: ==========" + name);
        }
    }
}
