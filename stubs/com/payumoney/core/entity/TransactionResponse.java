// Stand-in for com.payumoney.core.entity.TransactionResponse (PayUmoney SDK): the outcome of a payment flow,
// handed back to the app's onActivityResult.
package com.payumoney.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionResponse implements Parcelable {

    public enum TransactionStatus {
        SUCCESSFUL, FAILED
    }

    private final TransactionStatus mTransactionStatus;
    private final String mPayuResponse;
    private final String mTransactionDetails;

    public TransactionResponse(TransactionStatus transactionStatus, String payuResponse, String transactionDetails) {
        mTransactionStatus = transactionStatus;
        mPayuResponse = payuResponse;
        mTransactionDetails = transactionDetails;
    }

    public TransactionStatus getTransactionStatus() {
        return mTransactionStatus;
    }

    public String getPayuResponse() {
        return mPayuResponse;
    }

    public String getTransactionDetails() {
        return mTransactionDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTransactionStatus.name());
        dest.writeString(mPayuResponse);
        dest.writeString(mTransactionDetails);
    }

    public static final Creator<TransactionResponse> CREATOR = new Creator<TransactionResponse>() {
        @Override
        public TransactionResponse createFromParcel(Parcel in) {
            return new TransactionResponse(TransactionStatus.valueOf(in.readString()), in.readString(), in.readString());
        }

        @Override
        public TransactionResponse[] newArray(int size) {
            return new TransactionResponse[size];
        }
    };
}
