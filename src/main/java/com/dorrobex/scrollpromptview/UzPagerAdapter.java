/*
 * A ViewPager adapter that builds one page per entry of the image view list, with each page being
 * a caller-supplied RelativeLayout. When a page is created, it loads the main image (and, if there
 * is one, the tip image) into that page's ImageViews through BitmapUtils, then attaches the layout
 * to the container. Destroying a page detaches it again. The layout, image view, tip and path
 * lists must line up index by index.
 */
package com.dorrobex.scrollpromptview;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

import java.util.List;

public class UzPagerAdapter extends PagerAdapter {
	private List<ImageView> mImageViewList;
	private List<ImageView> mTipList;
	private List<RelativeLayout> mLayoutList;

	private BitmapUtils mBitmapUtils;
	private BitmapLoadCallBack<View> mBitmapLoadCallBack;
	private List<String> mImagePaths, mTipImagePaths;

	public UzPagerAdapter(BitmapUtils bitmapUtils, List<RelativeLayout> layoutList,
			List<ImageView> imageViewList, List<ImageView> tipList,
			BitmapLoadCallBack<View> bitmapLoadCallBack,
			List<String> paths,List<String> tipPaths) {
		this.mBitmapUtils = bitmapUtils;
		this.mLayoutList = layoutList;
		this.mImageViewList = imageViewList;
		this.mTipList = tipList;
		this.mBitmapLoadCallBack = bitmapLoadCallBack;
		this.mImagePaths = paths;
		this.mTipImagePaths = tipPaths;
	}

	@Override
	public int getCount() {
		if(mImageViewList == null) {
			return 0;
		}
		return mImageViewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the layout itself as the page key, so an identity check matches
		// it.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if(mImageViewList != null) {
			int count = mImageViewList.size();
			if (count > 0) {
				// Because getCount is the list size, the modulo leaves a valid position unchanged:
				// position 2 with count 3 stays 2.
				int newPosition = position % count;
				if (newPosition < count) {
					container.removeView(mLayoutList.get(newPosition));
				}
			}
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if(mImageViewList != null) {
			int count = mImageViewList.size();
			if (count > 0) {
				int newPosition = position % count;
				if (newPosition < count) {
					ImageView imageView = mImageViewList.get(newPosition);
					if(mImagePaths != null && newPosition < mImagePaths.size()) {
						mBitmapUtils.display(imageView, mImagePaths.get(newPosition),
								mBitmapLoadCallBack);
						// The tip view is looked up by raw position but its path by newPosition;
						// for positions below count these are the same index.
						if(position < mTipList.size()) {
							mBitmapUtils.display(mTipList.get(position), mTipImagePaths.get(newPosition), mBitmapLoadCallBack);
						}
					}
					// Adding a view that already has a parent throws in Android, so an attached
					// layout is returned without being re-added.
					if(mLayoutList.get(position).getParent() == null) {
						container.addView(mLayoutList.get(position));
						
					} else if(mLayoutList.get(position).getParent() != null){
						return mLayoutList.get(position);
					}
					return mLayoutList.get(position);
				}
			}
		}
		// This is reached when there are no image views.
		return null;
	}

}
