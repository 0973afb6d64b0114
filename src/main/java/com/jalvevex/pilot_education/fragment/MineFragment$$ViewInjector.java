/*
 * Binds MineFragment to its inflated layout through ButterKnife. inject finds each required view
 * in the source by resource id, stores six of them in the fragment's fields, and attaches
 * debouncing click listeners that forward taps to the fragment's handler methods. reset nulls
 * those six fields again. inject needs the layout to exist already (MineFragment.onCreateView
 * calls ButterKnife.inject with the inflated root). Every lookup is required, so a layout that
 * lacks any of these ids fails at the first one missing and binds nothing after it.
 */
package com.jalvevex.pilot_education.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

/**
 * The bound T extends MineFragment lets one injector serve MineFragment and its subclasses. It
 * assigns the target's fields directly, so those fields must not be private.
 */
public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each setOnClickListener call acts on the view
        // found just before it, so a lookup and its listener must stay next to each other.
        View view;
        // findRequiredView fails when the id is not in the source, and the description string is
        // what names the field and method in that failure, so keep it in step if a field or
        // handler is renamed.
        view = (View) finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'jumpToPersonData'");
        // castView checks that the found view really is an ImageView before the assignment; the
        // same view then also gets a click listener, so the avatar is both a stored field and a
        // button.
        target.imageView = (ImageView)finder.castView(view, R.id.imageView, "field 'imageView'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener ignores a click that arrives while an earlier one
                    // is still being handled, which keeps a quick double tap from starting the
                    // same screen twice.
                    @Override public void doClick(
                            View p0
                    ) {
                        // The clicked view p0 is not used; the handler runs on the target captured
                        // when inject ran, and in MineFragment most handlers check login before
                        // opening anything.
                        target.jumpToPersonData();
                    }
                });
        // Bound as a field only, with no listener; MineFragment sets its title text right after
        // injection.
        view = (View) finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = (TextView)finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");


        // Both a field and a button: mineloginclick reads this view's current text to decide
        // whether a tap should open the login screen.
        view = (View) finder.findRequiredView(source, R.id.mineloginTv, "field 'mineloginTv' and method 'mineloginclick'");
        target.mineloginTv = (TextView)finder.castView(view, R.id.mineloginTv, "field 'mineloginTv'");

        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.mineloginclick();
                    }
                });
        // Display-only fields, filled by MineFragment.updateView or reset to placeholders by
        // initView.
        view = (View) finder.findRequiredView(source, R.id.mine_identityTv, "field 'mine_identityTv'");
        target.mine_identityTv = (TextView)finder.castView(view, R.id.mine_identityTv, "field 'mine_identityTv'");

        view = (View) finder.findRequiredView(source, R.id.class_balance_tv, "field 'class_balance_tv'");
        target.class_balance_tv = (TextView)finder.castView(view, R.id.class_balance_tv, "field 'class_balance_tv'");

        // The resource id my_balance goes into the field mine_balance_amount; the id and field
        // names differ here just as in the @InjectView annotation on that field, so a rename has
        // to change both places.
        view = (View) finder.findRequiredView(source, R.id.my_balance, "field 'mine_balance_amount'");
        target.mine_balance_amount = (TextView)finder.castView(view, R.id.my_balance, "field 'mine_balance_amount'");

        // From here on, views are looked up only to attach listeners and are not stored, which is
        // why reset has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.index_lable2, "method 'jumpToOrder'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        // jumpToOrder, jumpToOrder3 and jumpToOrder4 all open the same order
                        // screen and differ only in the tab index they pass (1, 2 and 3).
                        target.jumpToOrder();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.index_lable3, "method 'jumpToOrder3'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.jumpToOrder3();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.index_lable4, "method 'jumpToOrder4'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.jumpToOrder4();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.index_lable5, "method 'jumpToVouchers'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.jumpToVouchers();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.top_right_rl, "method 'mineMessageTipclick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.mineMessageTipclick();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.mine_coupon_linear, "method 'jumpToCoupon'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.jumpToCoupon();
                    }
                });
        // mine_balance_tip_linear and mine_balance_linear go to two handlers that both open the
        // membership grade screen with request code 133.
        view = (View) finder.findRequiredView(source, R.id.mine_balance_tip_linear, "method 'jumpToMembershipGrade'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.jumpToMembershipGrade();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.mine_balance_linear, "method 'jumpToRecharge'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.jumpToRecharge();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.mine_withdraw, "method 'jumpToWithDraw'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.jumpToWithDraw();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_recharge_balance, "method 'jumpToRechargeBalance'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.jumpToRechargeBalance();
                    }
                });


        // Ids and handler names do not line up (rl_mine1_collect calls myResumeClick,
        // rl_mine3_address calls myMessageClick); the binding is only by this id and this call, so
        // go by the pair written here.
        view = (View) finder.findRequiredView(source, R.id.rl_mine1_collect, "method 'myResumeClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.myResumeClick();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.rl_mine2_order, "method 'myOrderClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.myOrderClick();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.rl_mine1_course_detail, "method 'myCourseDetailclick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.myCourseDetailclick();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.rl_mine1_course_review, "method 'myCourseReviewclick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {


                        target.myCourseReviewclick();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.rl_mine3_contact, "method 'myContactclick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.myContactclick();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.rl_mine2_recommend, "method 'jumpToRecommendShare'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.jumpToRecommendShare();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.rl_mine5_point, "method 'jumpToRecommendDetail'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.jumpToRecommendDetail();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.rl_mine3_address, "method 'myMessageClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.myMessageClick();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.rl_mine1_task, "method 'taskclick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.taskclick();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.class_schedule_card_rl, "method 'classScheduleClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.classScheduleClick();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.rl_mine1_statistics, "method 'courseStatisticsClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.courseStatisticsClick();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.rl_mine1_study_contract, "method 'my_contractclick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.my_contractclick();
                    }
                });

        // The settings row calls mysettingclick, which shows the exit dialog without checking
        // login first.
        view = (View) finder.findRequiredView(source, R.id.rl_mine7_setting_info, "method 'mysettingclick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.mysettingclick();
                    }
                });

        view = (View)finder.findRequiredView(source, R.id.rl_mine9_submission, "method 'mysubmissionclick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.mysubmissionclick();
                    }
                });
    }

    /**
     * reset nulls exactly the six fields inject assigned; the listener-only views were never
     * stored in the fragment, though their listeners still hold a reference to target.
     */
    @Override public void reset(
            T target
    ) {
        target.imageView = null;
        target.top_title_tv = null;
        target.mineloginTv = null;
        target.mine_identityTv = null;

        target.class_balance_tv = null;
        target.mine_balance_amount = null;
    }
}
