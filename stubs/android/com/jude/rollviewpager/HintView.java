/*
 * Stand-in for RollViewPager's page hint: a View that RollPagerView shows at its bottom and keeps
 * told of the number of pages and the current one.
 */
package com.jude.rollviewpager;

public interface HintView {

    void setPageCount(int count);

    /** @param position the current page, from 0 to the page count - 1 */
    void setCurrent(int position);
}
