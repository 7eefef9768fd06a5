/*
 * A request object that is only written: callers set each field and Gson serializes it under the
 * @SerializedName keys. It has no getters, so its values are only read back through that
 * serialization.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of GetPayUMoneyParam.
 */
public class InputPaymentResponse {

    /**
     * Amount is a String, so whatever text the caller sets is sent unchanged, with no numeric
     * check.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    /**
     * SaltKey is sent as a plain field of the JSON body like the others; this class does no
     * hashing or masking.
     */
    @SerializedName("SaltKey")
    @Expose
    private String saltKey;
    @SerializedName("TxnId")
    @Expose
    private String txnId;
    @SerializedName("MerchantKey")
    @Expose
    private String merchantKey;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSaltKey(String saltKey) {
        this.saltKey = saltKey;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }
}
