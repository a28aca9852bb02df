/*
 * Checks two developer photo screens. TestActivity picks an album photo through
 * PictureSelectorActivity and uploads it; PopActivityTest takes a camera photo once storage
 * permission is granted. choose() opens a screen's picker through the grid's first cell and a
 * dialog item. returnResult() then hands the picker's result back to the screen, because
 * Robolectric leaves that step to the test. Both tests expect the grid to hold two cells
 * afterwards, and the upload test reads the stored file back and compares its bytes with the copy
 * the app wrote.
 */
package com.mimeria.android.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The developer screens (started by explicit intent) pick photos; TestActivity uploads them. */
@RunWith(RobolectricTestRunner.class)
public class DevScreensTest {

    @Test
    public void testActivityPicksFromAlbumAndUploadsToServer() throws Exception {
        // The nanoTime part gives each run its own file name, so stored() matches only this run's
        // upload.
        String name = "dev" + System.nanoTime() + ".jpg";
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 300 × 200 JPEG in the public Pictures folder gives the album something to list.
            // Its width is checked again after the round trip.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Dialog item 1 leads to the album picker.
        PictureSelectorActivity album = choose(screen, 1);
        // The grid is found by position: the second child of the content root's first view.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(null, 0, 0);
        ((ViewGroup) grid.getParent()).getChildAt(0).performClick();
        returnResult(screen, album);
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.social_publish_select_recyclerView)).getAdapter().getItemCount());

        screen.findViewById(R.id.upload).performClick();
        // The path is relative, so it resolves against the test's working directory.
        File uploads = new File("target/stub-server/uploads");
        waitFor(() -> stored(uploads, "-new_" + name) != null);
        try (InputStream in = new URL("https://upload.example/files/" + stored(uploads, "-new_" + name)).openStream()) {
            byte[] got = in.readAllBytes();
            // The server's copy is compared with the new_ file written beside the original photo,
            // not with the original itself.
            assertArrayEquals(Files.readAllBytes(new File(photo.getParentFile(), "new_" + name).toPath()), got);
            // Decoding the downloaded bytes gives width 300, so the upload holds the image itself.
            assertEquals(300, BitmapFactory.decodeByteArray(got, 0, got.length).getWidth());
        }
    }

    @Test
    public void popActivityTestTakesAPhotoWithStoragePermission() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the screen is built, so the camera path can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PopActivityTest screen = Robolectric.buildActivity(PopActivityTest.class).setup().get();
        PictureSelectorActivity camera = choose(screen, 0);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)));
        Intent data = returnResult(screen, camera);
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.social_publish_select_recyclerView)).getAdapter().getItemCount());
        // The first saved path decodes to width 120, the size of the bitmap handed back.
        assertEquals(120, BitmapFactory.decodeFile(data.getStringArrayListExtra("paths").get(0)).getWidth());
    }

    /** Taps the grid's add cell, picks the dialog item and opens the picker the screen started. */
    private static PictureSelectorActivity choose(Activity screen, int item) {
        // idle runs pending main-looper work so the list has its first cell before the click.
        idle();
        RecyclerView list = screen.findViewById(R.id.social_publish_select_recyclerView);
        list.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        // The picker has to be started for result with request code 188.
        assertEquals(188, next.requestCode);
        return Robolectric.buildActivity(PictureSelectorActivity.class, next.intent).setup().get();
    }

    private static Intent returnResult(Activity screen, Activity picker) {
        // The picker must have finished with RESULT_OK. Its result intent is delivered against the
        // picker's launch intent, and idle then lets the screen handle it.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        shadowOf(screen).receiveResult(picker.getIntent(), Activity.RESULT_OK, data);
        idle();
        return data;
    }

    /**
     * File.list gives null when dir is missing or not a directory, so both that case and no match
     * return null. Otherwise the first matching name is returned.
     */
    private static String stored(File dir, String suffix) {
        String[] names = dir.list((d, n) -> n.endsWith(suffix));
        return names == null || names.length == 0 ? null : names[0];
    }
}
