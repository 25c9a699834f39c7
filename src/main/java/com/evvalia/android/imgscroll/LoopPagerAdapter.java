/*
 * Adapter that makes MyImgScroll loop by reporting a huge page count and mapping each position to
 * the shared views list by position modulo its size. The same View objects are reused, so
 * destroyItem leaves them alone and instantiateItem moves them between positions.
 */
package com.evvalia.android.imgscroll;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class LoopPagerAdapter extends PagerAdapter {
    final MyImgScroll scroll;

    private LoopPagerAdapter(MyImgScroll scroll) {
        this.scroll = scroll;
    }
    
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
    
    public final void destroyItem(View view, int position, Object object) {
    }
    
    public final void finishUpdate(View view) {
    }
    
    /**
     * With one view or none the count is the view count, so nothing loops.
     */
    public final int getCount() {
    	//如果只有一个，则只返回当前个数
    	if(scroll.views.size() <= 1){
    		return scroll.views.size();
    	}
        return Integer.MAX_VALUE;
    }
    
    public final Object instantiateItem(View view, int position) {
    	// A view can have only one parent, so once every view is already a child the mapped one is
    	// detached before being re-added; with 3 views, position 7 maps to index 7 % 3 = 1.
    	if(((ViewPager) view).getChildCount() == scroll.views.size()){
        	((ViewPager) view).removeView(scroll.views.get(position % scroll.views.size()));
        }
        ((ViewPager) view).addView(scroll.views.get(position % scroll.views.size()), 0);
        return scroll.views.get(position % scroll.views.size());
    }
    
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    public final void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }
    
    public final Parcelable saveState() {
        return null;
    }
    
    public final void startUpdate(View view) {
    }
    
    /**
     * Constructor that MyImgScroll calls; it forwards to the private one.
     */
    LoopPagerAdapter(MyImgScroll scroll, byte marker) {
        this(scroll);
    }
}
