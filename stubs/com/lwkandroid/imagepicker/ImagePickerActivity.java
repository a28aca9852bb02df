// Stand-in for lwkandroid ImagePicker (not served for this support-library app): only the members this app calls.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lwkandroid.imagepicker.data.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 列出系统图片目录（含子目录）里的图片，点选至多 max 张，点确定后返回。
 */
public class ImagePickerActivity extends Activity {
    private final List<String> mPaths = new ArrayList<>();
    private final List<String> mChosen = new ArrayList<>();
    private int mMax;
    private Button mOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMax = getIntent().getIntExtra("max", 1);
        // Only the public Pictures directory tree is scanned, unlike the library, which lists the
        // device's images from the media store.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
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
                    iv = new ImageView(ImagePickerActivity.this);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                }
                String path = mPaths.get(position);
                ImagePicker.sDisplayer.display(ImagePickerActivity.this, path, iv, size, size);
                iv.setAlpha(mChosen.contains(path) ? 0.4f : 1f);
                return iv;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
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
        mOk.setOnClickListener(v -> {
            ArrayList<ImageBean> beans = new ArrayList<>();
            for (String path : mChosen) {
                beans.add(new ImageBean(path));
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", beans));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mOk);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateOk();
    }

    private void updateOk() {
        mOk.setText("确定(" + mChosen.size() + "/" + mMax + ")");
        mOk.setEnabled(!mChosen.isEmpty());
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
