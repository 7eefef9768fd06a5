// Stand-in for com.payumoney.core.PayUmoneySdkInitializer (PayUmoney SDK): holds the payment parameters the app
// builds for PayUmoneyFlowManager.startPayUMoneyFlow.
package com.payumoney.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Nothing here reads the stored parameters or merchant hash, whereas the PayUmoney SDK sends them
 * with the payment request.
 */
public class PayUmoneySdkInitializer {

    private PayUmoneySdkInitializer() {
    }

    public static class PaymentParam {
        private final Map<String, String> mParams;
        private String mMerchantHash;

        private PaymentParam(Map<String, String> params) {
            mParams = params;
        }

        public void setMerchantHash(String merchantHash) {
            mMerchantHash = merchantHash;
        }

        public static class Builder {
            private final Map<String, String> mParams = new HashMap<String, String>();

            private Builder put(String key, String value) {
                mParams.put(key, value);
                return this;
            }

            public Builder setAmount(String amount) {
                return put("amount", amount);
            }

            public Builder setTxnId(String txnId) {
                return put("txnid", txnId);
            }

            public Builder setPhone(String phone) {
                return put("phone", phone);
            }

            public Builder setProductName(String productName) {
                return put("productinfo", productName);
            }

            public Builder setFirstName(String firstName) {
                return put("firstname", firstName);
            }

            public Builder setEmail(String email) {
                return put("email", email);
            }

            public Builder setsUrl(String sUrl) {
                return put("surl", sUrl);
            }

            public Builder setfUrl(String fUrl) {
                return put("furl", fUrl);
            }

            public Builder setUdf1(String udf) {
                return put("udf1", udf);
            }

            public Builder setUdf2(String udf) {
                return put("udf2", udf);
            }

            public Builder setUdf3(String udf) {
                return put("udf3", udf);
            }

            public Builder setUdf4(String udf) {
                return put("udf4", udf);
            }

            public Builder setUdf5(String udf) {
                return put("udf5", udf);
            }

            public Builder setUdf6(String udf) {
                return put("udf6", udf);
            }

            public Builder setUdf7(String udf) {
                return put("udf7", udf);
            }

            public Builder setUdf8(String udf) {
                return put("udf8", udf);
            }

            public Builder setUdf9(String udf) {
                return put("udf9", udf);
            }

            public Builder setUdf10(String udf) {
                return put("udf10", udf);
            }

            public Builder setIsDebug(boolean isDebug) {
                return put("isDebug", String.valueOf(isDebug));
            }

            public Builder setKey(String key) {
                return put("key", key);
            }

            public Builder setMerchantId(String merchantId) {
                return put("merchantId", merchantId);
            }

            /**
             * This build checks nothing: missing or empty fields still give a PaymentParam, unlike
             * the PayUmoney SDK, whose build throws when mandatory parameters are missing.
             */
            public PaymentParam build() {
                return new PaymentParam(new HashMap<String, String>(mParams));
            }
        }
    }
}
