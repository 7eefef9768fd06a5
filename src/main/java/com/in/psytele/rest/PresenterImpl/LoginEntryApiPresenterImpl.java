/*
 * Submits a login-entry request and hands the outcome back to the Login_Entry instance passed in.
 * getLoginEntry logs the username, builds the call from the RestClient's API service and wraps it
 * with getPreparedObservable for LoginEntryResponse. It then subscribes an Observer. A reply goes
 * to GetLoginEntrycalling, and any error goes to GeLoginEntryerror as the fixed text "Network
 * Error", so the cause shows only in the logs.
 */
package com.in.psytele.rest.PresenterImpl;

import android.annotation.SuppressLint;
import android.util.Log;

import com.in.psytele.Login_Entry;
import com.in.psytele.inputpojo.InputLoginEntryResponse;
import com.in.psytele.responsepojo.LoginEntryResponse;
import com.in.psytele.rest.Presenter.LoginEntryApiPresenter;
import com.in.psytele.rest.RestClient;

import rx.Observer;
import rx.Subscription;

public class LoginEntryApiPresenterImpl implements LoginEntryApiPresenter {
    private Subscription subscription;
    /**
     * Set only by the constructor and used without a null check in both callbacks, so it must be
     * non-null.
     */
    Login_Entry context;
    RestClient service;

    public LoginEntryApiPresenterImpl(Login_Entry context, RestClient service) {
        this.context = context;
        this.service = service;
    }

    @Override
    public void getLoginEntry(InputLoginEntryResponse inputresponse) {
        System.out.println("response getLoginEntry inputresponse = "+inputresponse);
        System.out.println("response getLoginEntry inputresponse.getUsername = "+inputresponse.getUsername());
        // The password is printed only as a fixed mask, never its value.
        System.out.println("response getLoginEntry inputresponse.getPassword = ****");
        subscription = service.getPreparedObservable(service.getApiService().getLoginEntryy(inputresponse),
                LoginEntryResponse.class, false, false).subscribe(new Observer<LoginEntryResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getLoginEntry onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getLoginEntry Throwable ="+e);
                Log.d("response", "onError: Throwable");
                e.printStackTrace();
                    // The Throwable is not passed on; the screen sees only the fixed message.
                    context.GeLoginEntryerror("Network Error");
            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(LoginEntryResponse loginEntryResponse) {
                System.out.println("response getLoginEntry Success ="+loginEntryResponse.getSuccess());
                // Dereferences the response list, so a null list throws here before
                // GetLoginEntrycalling runs.
                System.out.println("response getLoginEntry getResponse().size ="+loginEntryResponse.getResponse().size());

                    context.GetLoginEntrycalling(loginEntryResponse);
                // Runs after the screen callback returns, so this line appears only if
                // GetLoginEntrycalling did not throw.
                Log.d("response", "onNext: Susse");
            }
        });
    }

}
