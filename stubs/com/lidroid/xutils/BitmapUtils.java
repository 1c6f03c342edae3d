/* Stand-in for xUtils 2's BitmapUtils: decodes a local image file at once for the callback. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

public class BitmapUtils {

    public BitmapUtils(Context context) {
    }

    public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
        // Decodes synchronously here; xUtils loads asynchronously.
        Bitmap bitmap = BitmapFactory.decodeFile(uri);
        if (bitmap != null) {
            callBack.onLoadCompleted(container, uri, bitmap);
        } else {
            callBack.onLoadFailed(container, uri);
        }
    }
}
