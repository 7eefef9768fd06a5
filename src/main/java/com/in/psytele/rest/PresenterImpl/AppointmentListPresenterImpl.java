/*
 * Sends an appointment-list request and routes the reply to whichever screen built the presenter.
 * getAppointmentListt logs the input fields and gets the list call from the RestClient's API
 * service. It wraps that call with getPreparedObservable for AppointmentsListResponse and
 * subscribes an anonymous Observer. A reply goes to the screen's getAppointmentListtcalling, and a
 * failure sends the fixed text "Network Error" to getAppointmentListterror. Each call stores the
 * new subscription, replacing the previous one.
 */
package com.in.psytele.rest.PresenterImpl;

import android.annotation.SuppressLint;

import com.in.psytele.Appointmentlist;
import com.in.psytele.NavigationDrawer;
import com.in.psytele.inputpojo.InputAppointmentListResponse;
import com.in.psytele.responsepojo.AppointmentsListResponse;
import com.in.psytele.rest.Presenter.AppointmentListApiPresenter;
import com.in.psytele.rest.RestClient;

import rx.Observer;
import rx.Subscription;

public class AppointmentListPresenterImpl implements AppointmentListApiPresenter {
    /**
     * Overwritten on every call, so it always holds the handle of the most recent request only.
     */
    private Subscription subscription;
    /**
     * Each constructor sets exactly one of context and navigationDrawer and leaves the other null;
     * both callbacks choose their target by testing context.
     */
    Appointmentlist context;
    RestClient service;
    NavigationDrawer navigationDrawer;

    public AppointmentListPresenterImpl(Appointmentlist context, RestClient service) {
        this.context = context;
        this.service = service;
    }
    /**
     * Used when the navigation drawer owns the request; context stays null, so both callbacks fall
     * through to navigationDrawer.
     */
    public AppointmentListPresenterImpl(NavigationDrawer context, RestClient service) {
        this.navigationDrawer = context;
        this.service = service;
    }

    @Override
    public void getAppointmentListt(InputAppointmentListResponse inputAppointmentListResponse) {
       System.out.println("response getAppointmentListt inputAppointmentListResponse = "+inputAppointmentListResponse);
        // The first getter call on the input; a null argument throws here, before any request is
        // built, because this method has no try block.
        System.out.println("response getAppointmentListt inputresponse.getDtFromdate = "+inputAppointmentListResponse.getDtFromdate());
        // The connection string is printed only as a fixed mask, never its value.
        System.out.println("response getAppointmentListt inputresponse.getConnString = ****");
        System.out.println("response getAppointmentListt inputresponse.getUserId = "+inputAppointmentListResponse.getUserId());
        System.out.println("response getAppointmentListt inputAppointmentListResponse.getPatientId() = "+inputAppointmentListResponse.getPatientId());
        subscription = service.getPreparedObservable(service.getApiService().getAppointmentsList(inputAppointmentListResponse),
                AppointmentsListResponse.class, false, false).subscribe(new Observer<AppointmentsListResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getAppointmentListt onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getAppointmentListt Throwable ="+e);
                e.printStackTrace();
                // A non-null context means the Appointmentlist constructor ran; otherwise the
                // navigation drawer gets the same error text.
                if(context!=null)
                    context.getAppointmentListterror("Network Error");
                else {
                    navigationDrawer.getAppointmentListterror("Network Error");
                }

            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(AppointmentsListResponse appointmentsListResponse) {
                System.out.println("response getAppointmentListt Success ="+appointmentsListResponse.getSuccess());
                // Reads the size of the response list, so a reply whose list is null throws here
                // and neither screen callback below runs.
                System.out.println("response getAppointmentListt getResponse().size ="+appointmentsListResponse.getResponse().size());
                if(context!=null)
                    context.getAppointmentListtcalling(appointmentsListResponse);
                else {
                    navigationDrawer.getAppointmentListtcalling(appointmentsListResponse);
                }
            }
        });
    }

}
