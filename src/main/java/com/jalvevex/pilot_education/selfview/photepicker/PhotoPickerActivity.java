/*
 * Lists every image in the external media store as square cells in a three-column grid, newest
 * first. Tapping a cell toggles its selection, up to a limit. mPhotos is filled once in onCreate,
 * and each toggle refreshes the grid highlight and the done button's count. The done button
 * returns the selected paths as the activity result and finishes.
 */
package com.jalvevex.pilot_education.selfview.photepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;

/**
 * 选择图片: the device's pictures in a grid; tapping selects up to MAX_COUNT of them and "完成"
 * returns their file paths under SELECTED_PHOTOS.
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    /**
     * File paths from the media store in grid order, so indexes match adapter positions.
     */
    private final ArrayList<String> mPhotos = new ArrayList<>();
    /**
     * Chosen paths in tap order. This same list is put into the result intent.
     */
    private final ArrayList<String> mSelectedPhotos = new ArrayList<>();
    private int mMaxCount;
    private Button mDoneBtn;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra only one photo can be chosen. With 0, every new tap is refused.
        mMaxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        loadPhotos();

        // The cell side is a third of the screen width; for example, 1080 px gives 360 px cells.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                // Size and scale type are set only on new views, because recycled views already
                // have them.
                if (imageView == null) {
                    imageView = new ImageView(PhotoPickerActivity.this);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                String path = mPhotos.get(position);
                boolean selected = mSelectedPhotos.contains(path);
                // Selection state is set again on every bind because a recycled view may still
                // show another cell's highlight. A selected cell gets 8 px padding over orange; an
                // unselected one gets 2 px and no background.
                imageView.setPadding(selected ? 8 : 2, selected ? 8 : 2, selected ? 8 : 2, selected ? 8 : 2);
                imageView.setBackgroundColor(selected ? Color.rgb(255, 128, 0) : Color.TRANSPARENT);
                Glide.with(PhotoPickerActivity.this).load(path).into(imageView);
                return imageView;
            }
        };

        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                togglePhoto(mPhotos.get(position));
            }
        });

        mDoneBtn = new Button(this);
        mDoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, mSelectedPhotos);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // This must run after mDoneBtn exists. It shows 完成(0/N) at start.
        updateDoneButton();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the grid take all the height left above the button.
        root.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mDoneBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void loadPhotos() {
        // Only the DATA column (the file path) is read, so getString(0) below picks it. DATE_ADDED
        // DESC puts the newest images first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With no cursor the grid stays empty.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            mPhotos.add(cursor.getString(0));
        }
        cursor.close();
    }

    private void togglePhoto(String path) {
        if (mSelectedPhotos.contains(path)) {
            mSelectedPhotos.remove(path);
        } else if (mSelectedPhotos.size() >= mMaxCount) {
            ToastUtil.DisplayToast(this, "最多只能选择" + mMaxCount + "张图片");
            return;
        } else {
            mSelectedPhotos.add(path);
        }
        mAdapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        mDoneBtn.setText("完成(" + mSelectedPhotos.size() + "/" + mMaxCount + ")");
    }
}
