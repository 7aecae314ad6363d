/*
 * Supplies a ViewPager with one full-screen ImageView per image path, decoding the file at that
 * index only when the pager asks for that page and removing the view when the pager drops it. The
 * ImageView itself is the page key that instantiateItem returns, so isViewFromObject only has to
 * compare identity.
 */
package com;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/** One full-screen page per image file, in list order. */
public class FullScreenPagerAdapter extends PagerAdapter {
    private final Activity activity;
    /**
     * Held by reference, not copied, so the count and pages follow the caller's list.
     */
    private final ArrayList<String> paths;

    public FullScreenPagerAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
