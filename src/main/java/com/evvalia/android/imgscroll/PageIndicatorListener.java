/*
 * Keeps the indicator dots in step with the pager. On each selection it reduces the pager position
 * to a view index, gives the previous dot the unfocused drawable and the new one the focused
 * drawable, then stores the index in lastPosition for the next call.
 */
package com.evvalia.android.imgscroll;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.evvalia.android.R;

final class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    final MyImgScroll scroll;
    private final int dotId;
    private final int selectedRes;
    private final int unselectedRes;
    private final LinearLayout indicators;

    PageIndicatorListener(MyImgScroll scroll, LinearLayout indicators) {
        this.scroll = scroll;
        this.indicators = indicators;
        dotId = R.id.indicator_id;
        unselectedRes = R.drawable.dot_unfocused;
        selectedRes = R.drawable.dot_focused;
    }
    
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    public final void onPageScrollStateChanged(int state) {
    }
    
    public final void onPageSelected(int position) {
        // Example: with 3 views, position 1073741825 becomes index 2; lastPosition starts at 0,
        // matching the dot that init focuses.
        scroll.currentPosition = position % this.scroll.views.size();
        // 上一个显示为未选中
        indicators.getChildAt(scroll.lastPosition).findViewById(dotId).setBackgroundResource(unselectedRes);
        // 当前置为选中
        indicators.getChildAt(scroll.currentPosition).findViewById(dotId).setBackgroundResource(selectedRes);
        // 把当前值付给last
        scroll.lastPosition = scroll.currentPosition;
    }
}
