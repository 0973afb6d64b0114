/*
 * Item listener whose sub-view clicks report the item position plus an index instead of a view.
 */
package com.jalvevex.pilot_education.activity.interfaces;

import android.view.View;

public interface ItemExamClickListener {
	void onItemClick(View v, int pos);// 普通的点击事件

	void onItemSubViewClick(int pos,int index);// 如果Item展开了带了SubView的点击事件
}
