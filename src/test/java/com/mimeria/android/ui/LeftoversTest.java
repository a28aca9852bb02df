/*
 * Robolectric tests for two pieces reached directly rather than through the app's screens. The
 * first runs the Luban-based image compressor on a generated photo and checks the scaled file it
 * writes. The second takes the group-buy PayActivity to PintuanAddressActivity and back, handing
 * the form's result over by hand. Compressor callbacks append to results, which the test polls
 * with waitFor.
 */
package com.mimeria.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lib.utils.image.compress.CompressConfig;
import com.android.lib.utils.image.compress.CompressImage;
import com.android.lib.utils.image.compress.CompressWithLuBan;
import com.android.lib.utils.image.model.LubanOptions;
import com.android.lib.utils.image.model.TImage;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.pintuan.PayActivity;
import com.mimeria.android.ui.activity.pintuan.PintuanAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.mimeria.android.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First-commit parts nothing in the app starts yet: the Luban compressor, the group-buy pay/address pair. */
@RunWith(RobolectricTestRunner.class)
public class LeftoversTest {
    /**
     * Application context from Robolectric, used for the files and cache directories.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each compressor callback adds one entry: "ok" on success, otherwise the error message.
     */
    private final List<String> results = new ArrayList<>();

    @Test
    public void lubanCompressWritesASmallerScaledJpeg() throws Exception {
        File photo = new File(context.getFilesDir(), "big.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 1600 by 1200 JPEG at quality 100, large enough for the compressor to shrink
            // it.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ArrayList<TImage> images = new ArrayList<>(Collections.singletonList(new TImage(photo.getPath())));
        // With these options the 1600-wide source is expected to come out 800 wide, half its
        // width.
        new CompressWithLuBan(context, new CompressConfig(new LubanOptions(800, 800, 102400)), images,
                new CompressImage.CompressListener() {
                    @Override
                    public void onCompressSuccess(ArrayList<TImage> images) {
                        results.add("ok");
                    }

                    @Override
                    public void onCompressFailed(ArrayList<TImage> images, String errorMsg) {
                        results.add(errorMsg);
                    }
                }).compress();
        // The result arrives through the listener, so the test waits until either callback has
        // fired.
        waitFor(() -> !results.isEmpty());
        assertEquals("ok", results.get(0));
        // Output is expected in the cache directory's "luban" folder, as exactly one file.
        File[] out = new File(context.getCacheDir(), "luban").listFiles();
        assertEquals(1, out.length);
        assertEquals(800, BitmapFactory.decodeFile(out[0].getPath()).getWidth());
        // The compressed file must also be smaller in bytes than the source.
        assertTrue(out[0].length() < photo.length());
    }

    @Test
    public void groupBuyPayScreenTakesTheAddressTypedInItsAddressForm() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        pay.findViewById(R.id.tv_fill_address).performClick();
        // The fill-address tap starts the form for a result; only its intent is reused here.
        Intent next = shadowOf(pay).getNextStartedActivityForResult().intent;
        PintuanAddressActivity form = Robolectric.buildActivity(PintuanAddressActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.tv_accept_name)).setText("张三");
        ((EditText) form.findViewById(R.id.tv_accept_phone_number)).setText("13800000001");
        ((EditText) form.findViewById(R.id.tv_accept_provint)).setText("广东");
        ((EditText) form.findViewById(R.id.tv_accept_detail_address)).setText("路1号");
        // Saving stores a result code and intent on the form.
        form.findViewById(R.id.bt_preservation).performClick();
        // Robolectric does not pass results between the two activities, so the form's result is
        // fed into PayActivity by hand.
        shadowOf(pay).receiveResult(next, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("张三", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
        // The address line joins province and detail with no separator.
        assertEquals("广东路1号", ((TextView) pay.findViewById(R.id.tv_address_message)).getText().toString());
    }
}
