// Stand-in for com.payumoney.sdkui.ui.utils.ResultModel (PayUmoney SDK): an error outcome of a payment flow.
// This stand-in never returns one (it answers with a TransactionResponse).
package com.payumoney.sdkui.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultModel implements Parcelable {

    public static class PayumoneyError {
        private final String mTransactionResponse;

        public PayumoneyError(String transactionResponse) {
            mTransactionResponse = transactionResponse;
        }

        public String getTransactionResponse() {
            return mTransactionResponse;
        }
    }

    private final PayumoneyError mError;

    public ResultModel(PayumoneyError error) {
        mError = error;
    }

    public PayumoneyError getError() {
        return mError;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mError == null ? null : mError.getTransactionResponse());
    }

    public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
        @Override
        public ResultModel createFromParcel(Parcel in) {
            String response = in.readString();
            return new ResultModel(response == null ? null : new PayumoneyError(response));
        }

        @Override
        public ResultModel[] newArray(int size) {
            return new ResultModel[size];
        }
    };
}
