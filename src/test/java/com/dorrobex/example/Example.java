/*
 * Runs the style handler in a Robolectric activity on input taken from system properties. The
 * sheet property feeds the StyleParser, style is applied to a TextView placed in the root, and
 * images, a comma-separated path list, fills a ViewPager. It prints the leftover keys, the
 * TextView's resulting properties, each loaded bitmap's size and the pager's child count.
 */
package com.dorrobex.example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.Page;
import com.dorrobex.engine.style.StyleParser;
import com.dorrobex.scrollpromptview.MainLayout;
import com.dorrobex.scrollpromptview.UzPagerAdapter;
import com.dorrobex.view.handler.ViewHandler;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tries the library on your own input: see the README. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainLayout root = new MainLayout(activity);
        activity.setContentView(root);
        ViewHandler handler = ViewHandler.create(new AppContext(new Page("main", root),
                new StyleParser(System.getProperty("sheet", ""))));

        // The id main is what the next call's parent option looks up.
        handler.apply(root, StyleParser.parseCssText("id: main"));
        TextView text = new TextView(activity);
        // Placing the text in the root gives it layout params, so the width printed below exists
        // even when the style sets none.
        handler.apply(text, StyleParser.parseCssText("parent: main"));
        String style = System.getProperty("style", "");
        // The style goes in its own call after placement. The printed map holds the keys no
        // handler used, or null when all of them were used.
        System.out.println("leftover: " + handler.apply(text, StyleParser.parseCssText(style)));
        System.out.printf("text: %s, color: #%08x, size: %.0f, width: %d, alpha: %.2f, visibility: %d%n",
                text.getText(), text.getCurrentTextColor(), text.getTextSize(),
                text.getLayoutParams().width, text.getAlpha(), text.getVisibility());

        String files = System.getProperty("images", "");
        // An empty property would split into one empty path, so it becomes an empty list instead.
        List<String> paths = Arrays.asList(files.isEmpty() ? new String[0] : files.split(","));
        List<RelativeLayout> layouts = new ArrayList<>();
        List<ImageView> images = new ArrayList<>();
        List<ImageView> tips = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            layouts.add(new RelativeLayout(activity));
            images.add(new ImageView(activity));
            tips.add(new ImageView(activity));
            layouts.get(i).addView(images.get(i));
        }
        // Each decoded bitmap goes onto the view it was loaded for and its size is printed; failed
        // loads are ignored.
        BitmapLoadCallBack<View> callBack = new BitmapLoadCallBack<View>() {
            @Override
            public void onLoadCompleted(View container, String uri, Bitmap bitmap) {
                ((ImageView) container).setImageBitmap(bitmap);
                System.out.println(uri + ": " + bitmap.getWidth() + "x" + bitmap.getHeight());
            }

            @Override
            public void onLoadFailed(View container, String uri) {
            }
        };
        ViewPager pager = new ViewPager(activity);
        root.addView(pager);
        // UzPagerAdapterTest also passes one path list twice, and expects both the image and the
        // tip of each such page to get a drawable.
        pager.setAdapter(new UzPagerAdapter(new BitmapUtils(activity), layouts, images, tips, callBack,
                paths, paths));
        System.out.println("pages: " + pager.getChildCount());
    }
}
