/*
 * Item listener with two sub-view callbacks: one reports position and index, the other adds a
 * third int.
 */
package com.jalvevex.pilot_education.activity.interfaces;

import android.view.View;

public interface ItemMoreClickListener {
	void onItemClick(View v, int pos);// 普通的点击事件

	void onItemSubViewClick(int pos,int index);// 第一个--如果Item展开了带了SubView的点击事件
	void onItemMulViewClick(int pos,int index,int ll);// 第二个--如果Item展开了带了SubView的点击事件
}
