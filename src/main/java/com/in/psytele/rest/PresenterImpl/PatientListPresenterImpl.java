package com.in.psytele.rest.PresenterImpl;

import android.annotation.SuppressLint;

import com.in.psytele.PatientDetails;
import com.in.psytele.Patientlist;
import com.in.psytele.inputpojo.InputPatientDetailsResponse;
import com.in.psytele.inputpojo.InputPatientListResponse;
import com.in.psytele.responsepojo.PatientListDetailsResponse;
import com.in.psytele.responsepojo.PatientListResponse;
import com.in.psytele.rest.Presenter.PatientListApiPresenter;
import com.in.psytele.rest.RestClient;

import rx.Observer;
import rx.Subscription;

/**
 * Each constructor sets only one of the two screen references, so an instance built for the list
 * screen has a null patientDetails and must only call getPatientListt, and one built for the
 * details screen must only call getPatientDetails.
 */
public class PatientListPresenterImpl implements PatientListApiPresenter {

    /**
     * This is the service class RestClient which provides the API service and rx observables
     */
    RestClient service;

    /**
     * This is the activity class reference
     */
    Patientlist context;

    /**
     * This it the patient list details activity reference
     */
    PatientDetails patientDetails;

    /**
     * This  is subscription Object
     */
    private Subscription subscription;

    /**
     * This  is PatientListPresenter constructor
     */
    public PatientListPresenterImpl(Patientlist context, RestClient service) {
        this.context=context;
        this.service=service;
    }

    /**
     * This  is PatientList Details Page(Presenter) constructor
     */
    public PatientListPresenterImpl(PatientDetails patientDetails,RestClient service) {
        this.patientDetails=patientDetails;
        this.service=service;
    }

    /**
     * This method is Used to call the Api in Presenter part
     * we are preparing Observable use prepareObservable with RestClient Class
     * the result is passed back to the Patient List Activity
     */
    @Override
    public void getPatientListt(InputPatientListResponse inputPatientsResponse) {
        try {
        /*get Api call to server*/
            System.out.println("response getPatientListt inputresponse.getConnString = ****");
            System.out.println("response getPatientListt inputresponse.getUserId = " + inputPatientsResponse.getUserId());
            // Each call replaces the stored subscription without unsubscribing the previous one,
            // so an earlier request keeps running and still delivers its result.
            subscription = service.getPreparedObservable(service.getApiService().getPatientListt(inputPatientsResponse), PatientListResponse.class, false, false)
                    .subscribe(new Observer<PatientListResponse>() {
                        public void onCompleted() {
                            System.out.println("response getPatientListt onCompleted");
                        }

                        // Any failure of the request is reported to the list screen as the fixed
                        // text "Network Error"; the throwable itself is dropped.
                        public void onError(Throwable e) {
                            context.getPatientListterror("Network Error");
                        }

                        @SuppressLint("LongLogTag")
                        public void onNext(PatientListResponse response) {
                            // An exception while handling the response, such as a null response
                            // list in the size log above, is caught here so onError is not reached
                            // and no callback fires.
                            try {
                                System.out.println("response getPatientListt Success =" + response.getSuccess());
                                System.out.println("response getPatientListt getResponse().size =" + response.getResponse().size());
                                // The list screen handles both a true and a false success flag.
                                context.getPatientListtcalling(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This method is Used to call the Api in Presenter part
     * we are preparing Observable use prepareObservable with RestClient Class
     * the result is passed back to the Patient Details Activity
     */
    public void getPatientDetails(InputPatientDetailsResponse inputPatientDetailResponse) {
        try {
            /*get Api call to server*/
            System.out.println("response getPatientDetails inputresponse.getConnString = ****");
            System.out.println("response getPatientDetails inputresponse.getPatientId = " + inputPatientDetailResponse.getPatientId());
            subscription = service.getPreparedObservable(service.getApiService().getPatientListDetail(inputPatientDetailResponse), PatientListDetailsResponse.class, false, false)
                    .subscribe(new Observer<PatientListDetailsResponse>() {
                        public void onCompleted() {
                            System.out.println("response getPatientDetails onCompleted");
                        }

                        public void onError(Throwable e) {
                            System.out.println("response getPatientDetails Throwable =" + e);
                            e.printStackTrace();
                            // Details failures are logged, then reported to the details screen
                            // with the same fixed "Network Error" text.
                            patientDetails.getPatientDetailserror("Network Error");
                        }

                        @SuppressLint("LongLogTag")
                        public void onNext(PatientListDetailsResponse response) {
                            // Unlike the list call, there is no success check or local catch here;
                            // a null response list throws before the callback, and the exception
                            // is not handled inside this method.
                            System.out.println("response getPatientDetails getResponse().size =" + response.getResponse().size());
                            patientDetails.getPatientDetailscalling(response);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
