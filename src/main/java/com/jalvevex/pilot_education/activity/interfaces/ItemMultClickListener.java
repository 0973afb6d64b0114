/*
 * Same shape as the exam listener: view-based item clicks plus position-and-index sub-view clicks.
 */
package com.jalvevex.pilot_education.activity.interfaces;

import android.view.View;

public interface ItemMultClickListener {
	void onItemClick(View v, int pos);// 普通的点击事件

	void onItemSubViewClick(int pos,int index);// 如果Item展开了带了SubView的点击事件
}
