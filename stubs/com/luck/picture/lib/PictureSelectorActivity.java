// Stand-in for PictureSelector (not served for this support-library app): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册：列出系统图片目录（含子目录）里的图片，选 min~max 张后返回路径；拍照：调系统相机，把照片存成 jpg 返回。
 */
public class PictureSelectorActivity extends Activity {
    private final List<String> mPaths = new ArrayList<>();
    private final ArrayList<String> mChosen = new ArrayList<>();
    private int mMax;
    private int mMin;
    private Button mOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        if (in.getIntExtra("theme", 0) != 0) {
            setTheme(in.getIntExtra("theme", 0));
        }
        super.onCreate(savedInstanceState);
        if (in.getBooleanExtra("camera", false)) {
            if (savedInstanceState == null) {
                // No output file is passed, so the camera returns only the small thumbnail bitmap
                // in the "data" extra, and that is what gets saved. The library has the camera
                // write the full-size photo to a file.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
            }
            return;
        }
        mMax = in.getBooleanExtra("single", false) ? 1 : in.getIntExtra("max", 9);
        mMin = Math.max(1, in.getIntExtra("min", 1));
        // Only files under the public Pictures folder are offered, matched by extension. The
        // library queries the media store, so images stored elsewhere appear there but not here.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        List<String> chosen = in.getStringArrayListExtra("chosen");
        if (chosen != null) {
            mPaths.removeAll(chosen);
        }
        final int span = in.getIntExtra("span", 4);
        final int size = getResources().getDisplayMetrics().widthPixels / span;
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = (ImageView) convertView;
                if (iv == null) {
                    iv = new ImageView(PictureSelectorActivity.this);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                }
                String path = mPaths.get(position);
                Glide.with(PictureSelectorActivity.this).load(new File(path)).into(iv);
                iv.setAlpha(mChosen.contains(path) ? 0.4f : 1f);
                return iv;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(span);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = mPaths.get(position);
            if (!mChosen.remove(path) && mChosen.size() < mMax) {
                mChosen.add(path);
            }
            adapter.notifyDataSetChanged();
            updateOk();
        });
        mOk = new Button(this);
        mOk.setOnClickListener(v -> done());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mOk);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateOk();
    }

    private void updateOk() {
        mOk.setText("完成(" + mChosen.size() + "/" + mMax + ")");
        mOk.setEnabled(mChosen.size() >= mMin);
    }

    private void done() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", mChosen));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo != null) {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                mChosen.add(file.getPath());
            } catch (IOException ignored) {
            }
        }
        if (mChosen.isEmpty()) {
            finish();
        } else {
            done();
        }
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                mPaths.add(f.getAbsolutePath());
            }
        }
    }
}
