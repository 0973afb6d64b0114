/*
 * Shows a swipeable, black-backed pager of images built entirely in code from the list passed
 * under EXTRA_PHOTOS, starting at EXTRA_CURRENT_ITEM. Each page is a new ImageView that Glide
 * fills from its string, whether URL or local path. The pager adds and removes these views as the
 * user swipes.
 */
package com.jalvevex.pilot_education.selfview.photepicker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览: pages through "photos" (URLs or local paths), opening at "current_item".
 */
public class PhotoPagerActivity extends Activity {
    public static final String EXTRA_CURRENT_ITEM = "current_item";
    public static final String EXTRA_PHOTOS = "photos";

    private List<String> mPhotos;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotos = (List<String>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
        // Without the extra the list is empty, so the pager shows no pages instead of failing on
        // size().
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, so an identity check matches a
                // view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PhotoPagerActivity.this).load(mPhotos.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added once the pager lets that page go.
                container.removeView((View) object);
            }
        });
        // Passing false jumps to the start index without a scroll animation. A missing extra
        // starts at the first photo.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0), false);
        setContentView(viewPager);
    }
}
