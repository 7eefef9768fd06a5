/*
 * Submits the main login request and reports the result to the Login_Main instance it was built
 * with. getLoginMain logs the input with the password and connection string masked and builds the
 * call from the RestClient's API service. It wraps the call with getPreparedObservable for
 * LoginMainResponse. The subscribed Observer forwards a reply to GetLoginMaincalling and a
 * failure, as "Network Error", to GeLoginMainerror.
 */
package com.in.psytele.rest.PresenterImpl;

import android.annotation.SuppressLint;

import com.in.psytele.Login_Main;
import com.in.psytele.inputpojo.InputLoginMainResponse;
import com.in.psytele.responsepojo.LoginMainResponse;
import com.in.psytele.rest.Presenter.LoginMainApiPresenter;
import com.in.psytele.rest.RestClient;

import rx.Observer;
import rx.Subscription;

public class LoginMainApiPresenterImpl implements LoginMainApiPresenter {
    private Subscription subscription;
    Login_Main context;
    /**
     * Supplies both the API service that builds the call and getPreparedObservable that wraps it.
     */
    RestClient service;

    public LoginMainApiPresenterImpl(Login_Main context, RestClient service) {
        this.context = context;
        this.service = service;
    }

    @Override
    public void getLoginMain(InputLoginMainResponse inputresponse) {
        // Every log line in this method carries the getLoginEntry label, so search the output
        // under that name for this request.
        System.out.println("response getLoginEntry inputresponse = "+inputresponse);
        System.out.println("response getLoginEntry inputresponse.getUsername = "+inputresponse.getUsername());
        System.out.println("response getLoginEntry inputresponse.getPassword = ****");
        System.out.println("response getLoginEntry inputresponse.getConnectionString = ****");
        subscription = service.getPreparedObservable(service.getApiService().getLoginLoginMainn(inputresponse),
                LoginMainResponse.class, false, false).subscribe(new Observer<LoginMainResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getLoginEntry onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getLoginEntry Throwable ="+e);
                e.printStackTrace();
                // The Throwable is printed here only; the screen receives just the fixed message.
                context.GeLoginMainerror("Network Error");
            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(LoginMainResponse loginMainResponse) {
                System.out.println("response getLoginEntry Success ="+loginMainResponse.getSuccess());
                // Reads the response list's size, so a null list throws here before
                // GetLoginMaincalling is reached.
                System.out.println("response getLoginEntry getResponse().size ="+loginMainResponse.getResponse().size());
                context.GetLoginMaincalling(loginMainResponse);
            }
        });
    }

}
