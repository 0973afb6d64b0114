/*
 * Binds the agreement screen's views and clicks: inject looks up the web view and checkbox image
 * by id and stores them in the activity's fields, then wires two views to the activity's
 * toggleAgreement and register methods. reset clears only the two fields.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class InauguralAgreementActivity$$ViewInjector<T extends InauguralAgreementActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with the quoted field or method name if the id is missing, so the
   * layout must be set before this runs.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_wv, "field 'banner_wv'");
    target.banner_wv = finder.castView(view, R.id.banner_wv, "field 'banner_wv'");
    view = finder.findRequiredView(source, R.id.login_remember_pwd, "field 'login_remember_pwd'");
    target.login_remember_pwd = finder.castView(view, R.id.login_remember_pwd, "field 'login_remember_pwd'");
    // DebouncingOnClickListener damps rapid repeat taps on the row and the button.
    view = finder.findRequiredView(source, R.id.login_remember_pwd_ll, "method 'toggleAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toggleAgreement();
        }
      });
    view = finder.findRequiredView(source, R.id.register_Btn, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.register();
        }
      });
  }

  /**
   * Listeners set in inject stay attached; only the view references are dropped.
   */
  @Override public void reset(T target) {
    target.banner_wv = null;
    target.login_remember_pwd = null;
  }
}
