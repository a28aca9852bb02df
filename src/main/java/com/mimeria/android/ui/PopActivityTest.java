/*
 * Lets the user pick up to four images from the camera or the gallery and shows them in a
 * four-column grid. Tapping the adapter's add cell opens a take-photo dialog. The camera path
 * first asks for storage write permission; the gallery path opens the picker directly. Both launch
 * the picture selector with request code 188. onActivityResult appends the picks to selectList,
 * the same list the adapter holds, and pushes it back to the adapter.
 */
package com.mimeria.android.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.android.lib.Constants;
import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.T;
import com.mimeria.android.R;
import com.mimeria.android.adapter.common.GridImageRecyclerViewAdapter;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.FullyGridLayoutManager;
import com.mimeria.android.utils.PermissionsManager;
import com.mimeria.android.utils.TakePhotoCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PopActivityTest extends XActivity {
    @BindView(R.id.social_publish_select_recyclerView)
    RecyclerView selectRecyclerView;

    /**
     * The chosen media. The adapter is given this same list object, and its size sets how many
     * more images the gallery may offer.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageRecyclerViewAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_test;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Nested scrolling is disabled so the grid does not take part in nested scrolling with an
        // enclosing scrolling view.
        selectRecyclerView.setNestedScrollingEnabled(false);
        // Four columns, laid out vertically, not reversed.
        selectRecyclerView.setLayoutManager(new FullyGridLayoutManager(this.context,
                4, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageRecyclerViewAdapter(this.context, onAddPicClickListener);
        adapter.setList(selectList);
        // Caps the grid at four items, the same total that the gallery limit of 4 -
        // selectList.size() works toward.
        adapter.setSelectMax(4);
        selectRecyclerView.setAdapter(adapter);
    }

    /**
     * Field initializers run when the activity is constructed, so this listener already exists
     * when initData passes it to the adapter, even though it is declared below.
     */
    private GridImageRecyclerViewAdapter.onAddPicClickListener onAddPicClickListener =
            new GridImageRecyclerViewAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    DialogManager.getInstance().showTakePhotoDialog(activity, false, new TakePhotoCallback() {
                        @Override
                        public void onTakePicture() {
                            super.onTakePicture();
                            // The camera opens only after storage write permission is granted; a
                            // refusal shows a toast asking for the permission.
                            PermissionsManager.requestPermission(
                                    activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    new Constants.IManager.IPermission() {
                                        @Override
                                        public void accede() {
                                            PictureSelector.create(activity)
                                                    .openCamera(PictureMimeType.ofImage())
                                                    .forResult(188);
                                        }

                                        @Override
                                        public void reject() {
                                            T.showShort(context, "请给予拍照存储权限");
                                        }
                                    });
                        }

                        @Override
                        public void onSelectPhoto() {
                            super.onSelectPhoto();
                            // Example: with one image already chosen, maxSelectNum is 4 - 1 = 3,
                            // so the gallery lets the user add at most three more.
                            PictureSelector.create(activity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)
                                    .maxSelectNum(4 - selectList.size())
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(2)
                                    .previewVideo(false)
                                    .isCamera(false)
                                    .setOutputCameraPath("/mimeria")
                                    .forResult(188);
                        }
                    });
                }
            };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with code 188 are handled, and both the camera and gallery
        // launches use that code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // New picks are appended to the existing selection rather than replacing it.
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
                // The whole list is scanned, so a single path ending in ".mp4" anywhere in it sets
                // the adapter's maximum to 1.
                for (LocalMedia localMedia : selectList) {
                    if (localMedia.getPath().endsWith(".mp4")) {
                        adapter.setSelectMax(1);
                    }
                }
                // The same list is handed back so the adapter shows the appended items.
                adapter.setList(selectList);
            }
        }
    }
}
