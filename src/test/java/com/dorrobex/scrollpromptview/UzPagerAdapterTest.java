/*
 * Checks that UzPagerAdapter, given three pages but only two image paths, puts every page layout
 * into the ViewPager, loads a bitmap into the image and tip of each page that has a path, and
 * detaches a page when it is destroyed.
 */
package com.dorrobex.scrollpromptview;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UzPagerAdapterTest {

    @Test
    public void pagesJoinThePagerAndLoadTheImagesThatHaveAPath() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File png = File.createTempFile("page", ".png");
        // BitmapUtils.display decodes the file at once with BitmapFactory, so a real 4x3 PNG makes
        // the callback run before the assertions.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<RelativeLayout> layouts = new ArrayList<>();
        List<ImageView> images = new ArrayList<>();
        List<ImageView> tips = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            layouts.add(new RelativeLayout(activity));
            images.add(new ImageView(activity));
            tips.add(new ImageView(activity));
        }
        // Two paths for three pages leave the third page's image and tip empty.
        List<String> paths = Arrays.asList(png.getPath(), png.getPath());
        UzPagerAdapter adapter = new UzPagerAdapter(new BitmapUtils(activity), layouts, images, tips,
                new BitmapLoadCallBack<View>() {
                    @Override
                    public void onLoadCompleted(View container, String uri, Bitmap bitmap) {
                        ((ImageView) container).setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed(View container, String uri) {
                    }
                }, paths, paths);
        MainLayout root = new MainLayout(activity);
        activity.setContentView(root);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager);
        pager.setAdapter(adapter);
        // Passing false asks for an immediate jump rather than a smooth scroll; the test expects
        // all three layouts to be in the pager after it.
        pager.setCurrentItem(1, false);

        for (int i = 0; i < 3; i++) {
            assertSame(pager, layouts.get(i).getParent());
            // Pages 0 and 1 had a path and must show a drawable in both views; page 2 must not.
            assertEquals(i < 2, images.get(i).getDrawable() != null);
            assertEquals(i < 2, tips.get(i).getDrawable() != null);
        }
        // Destroying item 0 must detach its layout from the pager.
        adapter.destroyItem(pager, 0, layouts.get(0));
        assertNull(layouts.get(0).getParent());
    }
}
