// Stand-in for com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager (PayUmoney SDK): a plain payment service that
// answers unpaid. startPayUMoneyFlow shows nothing and takes no money: on the main thread it hands the calling
// activity's own onActivityResult the result of the flow (REQUEST_CODE_PAYMENT, RESULT_OK, a TransactionResponse
// under INTENT_EXTRA_TRANSACTION_RESPONSE) whose status is FAILED.
package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;

import java.lang.reflect.Method;

public class PayUmoneyFlowManager {
    public static final int REQUEST_CODE_PAYMENT = 10000;
    public static final String INTENT_EXTRA_TRANSACTION_RESPONSE = "INTENT_EXTRA_TRANSACTION_RESPONSE";

    private PayUmoneyFlowManager() {
    }

    public static void startPayUMoneyFlow(PayUmoneySdkInitializer.PaymentParam paymentParam, final Activity activity,
                                          int style, boolean isOverrideResultScreen) {
        final TransactionResponse response = new TransactionResponse(TransactionResponse.TransactionStatus.FAILED,
                "{\"status\":\"failure\"}", "Payment not made");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra(INTENT_EXTRA_TRANSACTION_RESPONSE, response);
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
