/*
 * Listener for item events at a position: plain click, sub-view click and long click, each
 * receiving the view.
 */
package com.jalvevex.pilot_education.activity.interfaces;

import android.view.View;

public interface ItemClickListener {
	void onItemClick(View v, int pos);// 普通的点击事件

	void onItemSubViewClick(View v, int pos);// 如果Item展开了带了SubView的点击事件

	void onItemLongClick(View v, int pos);// 长按事件
}
