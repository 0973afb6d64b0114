/*
 * Collects a top-up amount as trimmed text and starts the payment screen with it under
 * CONFIG_INTENT_RECHARG_MONEY_NUMBER, then waits for that screen's result.
 */
package com.jalvevex.pilot_education.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.pay.RechargePaymentActivity;
import com.jalvevex.pilot_education.util.ToastUtil;

/**
 * 余额充值: takes the amount and hands it to RechargePaymentActivity. A paid top-up (result 144)
 * closes this screen with result 145, on which the caller reloads the balance.
 */
public class RechargeActivity extends BaseActivity {

    /**
     * Used both as the request code and as the result code checked in onActivityResult; both must
     * be 144.
     */
    private static final int REQUEST_PAY = 144;

    private EditText mMoneyEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initBaseView();
        setBaseTitle("余额充值", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        mMoneyEt = (EditText) findViewById(R.id.recharge_money_et);
        findViewById(R.id.recharge_next_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        String money = mMoneyEt.getText().toString().trim();
        // Only an empty field is refused here; any other text goes to the payment screen
        // unchanged.
        if (TextUtils.isEmpty(money)) {
            ToastUtil.DisplayToast(this, "请输入充值金额!");
        } else {
            Intent intent = new Intent(this, RechargePaymentActivity.class);
            intent.putExtra(Constant.CONFIG_INTENT_RECHARG_MONEY_NUMBER, money);
            startActivityForResult(intent, REQUEST_PAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 144. Coming back from payment with any
        // other result leaves this screen open for another try.
        if (requestCode == REQUEST_PAY && resultCode == 144) {
            // The result is set before finish so that the caller receives 145.
            setResult(145);
            finish();
        }
    }
}
