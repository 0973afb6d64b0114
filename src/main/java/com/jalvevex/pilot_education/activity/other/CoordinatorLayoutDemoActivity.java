/*
 * Demo screen: clicking the view with id fab shows a long Snackbar reading FAB, and its cancel
 * action shows a toast.
 */
package com.jalvevex.pilot_education.activity.other;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.util.ToastUtil;

public class CoordinatorLayoutDemoActivity  extends Activity{
	@Override public void onCreate( Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.coordinatorlayout_activity);
	
	// The layout must contain a view with id fab. Otherwise findViewById yields null and this call
	// throws.
	findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
	public void onClick( View view) {
	// The clicked button is passed as the anchor, and Snackbar searches up from it for a parent
	// view to host the bar.
	Snackbar.make(view, "FAB", Snackbar.LENGTH_LONG)
	.setAction("cancel", new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		ToastUtil.DisplayToast(CoordinatorLayoutDemoActivity.this, "点接了");
	}
	}).show();
	}
	});
	}
}
