/*
 * Binds the ResumeIdentity screen to its layout. inject looks up each required view in the given
 * source and casts it into the matching target field. It also attaches click handlers that call
 * the target's upload and next methods, and reset later drops the field references. The three
 * image views receive both a field and a handler, while the four buttons get only a handler.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class ResumeIdentity$$ViewInjector<T extends ResumeIdentity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails the whole injection, and the
   * quoted description names the field or method in that error. The single view variable is
   * reused, so each listener is attached before the next lookup replaces it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.person_name_et, "field 'person_name_et'");
    target.person_name_et = finder.castView(view, R.id.person_name_et, "field 'person_name_et'");
    view = finder.findRequiredView(source, R.id.person_cardnumber_et, "field 'person_cardnumber_et'");
    target.person_cardnumber_et = finder.castView(view, R.id.person_cardnumber_et, "field 'person_cardnumber_et'");
    // The preview image is itself clickable and opens the same picker as its upload button, since
    // uploadTop2 and uploadTop both request the front card slot.
    view = finder.findRequiredView(source, R.id.upload_top_iv, "field 'upload_top_iv' and method 'uploadTop2'");
    target.upload_top_iv = finder.castView(view, R.id.upload_top_iv, "field 'upload_top_iv'");
    // The debouncing listener suppresses a burst of taps, so one press starts only one picker.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.uploadTop2();
        }
      });
    view = finder.findRequiredView(source, R.id.upload_back_iv, "field 'upload_back_iv' and method 'uploadBack2'");
    target.upload_back_iv = finder.castView(view, R.id.upload_back_iv, "field 'upload_back_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.uploadBack2();
        }
      });
    view = finder.findRequiredView(source, R.id.upload_hand_hold_iv, "field 'upload_hand_hold_iv' and method 'uploadHold2'");
    target.upload_hand_hold_iv = finder.castView(view, R.id.upload_hand_hold_iv, "field 'upload_hand_hold_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.uploadHold2();
        }
      });
    view = finder.findRequiredView(source, R.id.next_btn, "method 'jumpToNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.jumpToNext();
        }
      });
    view = finder.findRequiredView(source, R.id.upload_top_btn, "method 'uploadTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.uploadTop();
        }
      });
    view = finder.findRequiredView(source, R.id.upload_back_btn, "method 'uploadBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.uploadBack();
        }
      });
    view = finder.findRequiredView(source, R.id.upload_hand_hold_btn, "method 'uploadHold'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.uploadHold();
        }
      });
  }

  /**
   * Only the six bound fields are cleared; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.top_title_tv = null;
    target.person_name_et = null;
    target.person_cardnumber_et = null;
    target.upload_top_iv = null;
    target.upload_back_iv = null;
    target.upload_hand_hold_iv = null;
  }
}
