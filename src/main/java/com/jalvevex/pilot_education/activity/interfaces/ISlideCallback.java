/*
 * Two-method callback to open or close details, each taking a boolean flag about animation.
 */
package com.jalvevex.pilot_education.activity.interfaces;

/**
 *
 *侧滑菜单回调接口
 */
public interface ISlideCallback {

    void openDetails(boolean isSmoothScroll);
    void closeDetails(boolean isAnimate);

}
