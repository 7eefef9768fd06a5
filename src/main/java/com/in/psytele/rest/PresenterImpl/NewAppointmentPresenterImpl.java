/*
 * Drives the network calls for the Appointment_New instance. These are four lookups that take the
 * city input type, an old-patient lookup, a slot search, and a booking for a new or an existing
 * patient. Each method logs the connection string masked and builds its call from the RestClient's
 * API service. It wraps the call with getPreparedObservable for the matching response class and
 * subscribes an Observer. The Observer sends a reply to an Appointment_New callback or the text
 * "Network Error" to an error callback. Every body sits in a try block, and all methods write the
 * same subscription field, so the last request started owns it.
 */
package com.in.psytele.rest.PresenterImpl;

import android.annotation.SuppressLint;

import com.in.psytele.Appointment_New;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.InputAppointmentOldPatientResponse;
import com.in.psytele.inputpojo.InputAppointmentSetResponse;
import com.in.psytele.inputpojo.InputAppointmentSlotResponse;
import com.in.psytele.responsepojo.AppointmentCityResponse;
import com.in.psytele.responsepojo.AppointmentDoctorResponse;
import com.in.psytele.responsepojo.AppointmentGenderResponse;
import com.in.psytele.responsepojo.AppointmentOldPatientResponse;
import com.in.psytele.responsepojo.AppointmentReferenceResponse;
import com.in.psytele.responsepojo.AppointmentSetNewOldResponse;
import com.in.psytele.responsepojo.AppointmentSlotResponse;
import com.in.psytele.rest.Presenter.NewAppointmentApiPresenter;
import com.in.psytele.rest.RestClient;

import rx.Observer;
import rx.Subscription;

public class NewAppointmentPresenterImpl implements NewAppointmentApiPresenter {
    /**
     * Shared by all eight request methods; each assignment replaces the handle stored by the
     * previous request.
     */
    private Subscription subscription;
    /**
     * Set only by the constructor and used without a null check in every callback, so it must be
     * non-null.
     */
    Appointment_New context;
    RestClient service;

    public NewAppointmentPresenterImpl(Appointment_New context, RestClient service) {
        this.context = context;
        this.service = service;
    }


    @Override
    public void getAppointmentCity(InputAppointmentCityResponse inputresponse) {
        // Catches anything thrown while the request is built or subscribed; failures the
        // observable reports arrive through onError instead.
        try {
        System.out.println("response getAppointmentCity inputresponse.getConnString = ****");
        subscription = service.getPreparedObservable(service.getApiService().getAppointmentCity(inputresponse),
                AppointmentCityResponse.class, false, false).subscribe(new Observer<AppointmentCityResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getAppointmentCity onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getAppointmentCity Throwable ="+e);
                e.printStackTrace();
                // The cause is printed only; the screen receives just the fixed message.
                context.getAppointmentCityError("Network Error");
            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(AppointmentCityResponse AppointmentCityResponse) {
                // The parameter is named exactly like its class, so inside this method that name
                // refers to the received object, not the type.
                System.out.println("response getAppointmentCity Success ="+AppointmentCityResponse.getSuccess());
                // Reads the response list's size, so a null list throws here and
                // getAppointmentCitycalling is not reached.
                System.out.println("response getAppointmentCity getResponse().size ="+AppointmentCityResponse.getResponse().size());
                context.getAppointmentCitycalling(AppointmentCityResponse);
            }
        });
        }catch (Exception e){
            // Only printed, so a setup failure reaches none of the screen's callbacks and the
            // caller is not told.
            e.printStackTrace();
        }

    }

    /**
     * Takes the same input type as the city lookup; only the API call, the response class and the
     * success callback differ.
     */
    @Override
    public void getAppointmentGender(InputAppointmentCityResponse inputresponse) {
        try {
        System.out.println("response getAppointmentGender inputresponse.getConnString = ****");
        subscription = service.getPreparedObservable(service.getApiService().getAppointmentGender(inputresponse),
                AppointmentGenderResponse.class, false, false).subscribe(new Observer<AppointmentGenderResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getAppointmentGender onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getAppointmentGender Throwable ="+e);
                e.printStackTrace();
                // Gender failures go through the city error callback, so that callback alone does
                // not tell the screen which lookup failed.
                context.getAppointmentCityError("Network Error");
            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(AppointmentGenderResponse appointmentGenderResponse) {
                System.out.println("response getAppointmentGender Success ="+appointmentGenderResponse.getSuccess());
                System.out.println("response getAppointmentGender getResponse().size ="+appointmentGenderResponse.getResponse().size());
                // Success has its own callback, unlike the error path above.
                context.getAppointmentGenderCalling(appointmentGenderResponse);
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern and input type as the gender lookup, with the reference call and response
     * class.
     */
    @Override
    public void getAppointmentReference(InputAppointmentCityResponse inputresponse) {
        try {
        System.out.println("response getAppointmentReference inputresponse.getConnString = ****");
        subscription = service.getPreparedObservable(service.getApiService().getAppointmentReference(inputresponse),
                AppointmentReferenceResponse.class, false, false).subscribe(new Observer<AppointmentReferenceResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getAppointmentReference onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getAppointmentReference Throwable ="+e);
                e.printStackTrace();
                // Reference failures also go through the city error callback.
                context.getAppointmentCityError("Network Error");
            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(AppointmentReferenceResponse appointmentReferenceResponse) {
                System.out.println("response getAppointmentReference Success ="+appointmentReferenceResponse.getSuccess());
                System.out.println("response getAppointmentReference getResponse().size ="+appointmentReferenceResponse.getResponse().size());
                // Reads getResponse() just above, so only a reply with a non-null list gets here.
                context.getAppointmentReferenceCalling(appointmentReferenceResponse);
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getppointmentOldPatientt(InputAppointmentOldPatientResponse inputresponse) {
        try {
            System.out.println("response getppointmentOldPatientt inputresponse.getConnString = ****");
            // The first getter call on the input sits inside the try block, so a null argument is
            // printed by the catch rather than thrown to the caller.
            System.out.println("response getppointmentOldPatientt inputresponse.getUserId = "+inputresponse.getUserId());
        subscription = service.getPreparedObservable(service.getApiService().getppointmentOldPatient(inputresponse),
                AppointmentOldPatientResponse.class, false, false).subscribe(new Observer<AppointmentOldPatientResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getppointmentOldPatientt onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getppointmentOldPatientt Throwable ="+e);
                e.printStackTrace();
                // Old-patient lookup failures also go through the city error callback.
                context.getAppointmentCityError("Network Error");
            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(AppointmentOldPatientResponse appointmentOldPatientResponse) {
                System.out.println("response getppointmentOldPatientt Success ="+appointmentOldPatientResponse.getSuccess());
                System.out.println("response getppointmentOldPatientt getResponse().size ="+appointmentOldPatientResponse.getResponse().size());
                // Passes the whole reply object; any picking of a particular patient from the list
                // happens in the screen.
                context.getAppointmentOldPatientCalling(appointmentOldPatientResponse);
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same input type as the city lookup, but failures here have their own callback,
     * getAppointmentDoctorError.
     */
    @Override
    public void getAppointmentDoctor(InputAppointmentCityResponse inputresponse) {
        try {
            System.out.println("response getAppointmentDoctor inputresponse.getConnString = ****");
        subscription = service.getPreparedObservable(service.getApiService().getAppointmentDoctor(inputresponse),
                AppointmentDoctorResponse.class, false, false).subscribe(new Observer<AppointmentDoctorResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getAppointmentDoctor onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getAppointmentDoctor Throwable ="+e);
                e.printStackTrace();
                context.getAppointmentDoctorError("Network Error");
            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(AppointmentDoctorResponse appointmentDoctorResponse) {
                System.out.println("response getAppointmentDoctor Success ="+appointmentDoctorResponse.getSuccess());
                System.out.println("response getAppointmentDoctor getResponse().size ="+appointmentDoctorResponse.getResponse().size());
                // Reached only when the size log above did not throw, so the list is non-null
                // here.
                context.getAppointmentDoctorCalling(appointmentDoctorResponse);
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getAppointmentSlott(InputAppointmentSlotResponse inputresponse) {
        try {
            System.out.println("response getAppointmentSlott inputresponse.getConnString = ****");
            // Doctor id and date are logged as sent; this method does not check them, so an empty
            // or malformed value goes to the server unchanged.
            System.out.println("response getAppointmentSlott inputresponse.getDoctorId = "+inputresponse.getDoctorId());
            System.out.println("response getAppointmentSlott inputresponse.getAppDate = "+inputresponse.getAppDate());
        subscription = service.getPreparedObservable(service.getApiService().getAppointmentSlot(inputresponse),
                AppointmentSlotResponse.class, false, false).subscribe(new Observer<AppointmentSlotResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getAppointmentSlott onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getAppointmentSlott Throwable ="+e);
                e.printStackTrace();
                // Slot failures use their own error callback, separate from the lookups'.
                context.getAppointmentSloteError("Network Error");
            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(AppointmentSlotResponse appointmentSlotResponse) {
                System.out.println("response getAppointmentSlott Success ="+appointmentSlotResponse.getSuccess());
                System.out.println("response getAppointmentSlott getResponse().size ="+appointmentSlotResponse.getResponse().size());
                // The slot reply is passed on as a whole; this method does not check whether the
                // list is empty.
                context.getAppointmentSlottCalling(appointmentSlotResponse);
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Books for a new patient. The input carries doctor, reference, gender, city and slot ids plus
     * the patient's own fields, presumably taken from the earlier lookups and slot search.
     */
    @Override
    public void getSetNewPatianAppointmentt(InputAppointmentSetResponse inputresponse) {
        try {
            System.out.println("response getSetNewPatianAppointmentt getConnString = ****");
            // Every booking field is printed as sent; only the connection string is masked.
            System.out.println("response getSetNewPatianAppointmentt getDoctorId= "+inputresponse.getDoctorId());
            System.out.println("response getSetNewPatianAppointmentt getReferenceId = "+inputresponse.getReferenceId());
            System.out.println("response getSetNewPatianAppointmentt getGenderId = "+inputresponse.getGenderId());
            System.out.println("response getSetNewPatianAppointmentt getCityId = "+inputresponse.getCityId());
            System.out.println("response getSetNewPatianAppointmentt getSlotId = "+inputresponse.getSlotId());
            System.out.println("response getSetNewPatianAppointmentt getAge = "+inputresponse.getAge());
            System.out.println("response getSetNewPatianAppointmentt getCellNo = "+inputresponse.getCellNo());
            System.out.println("response getSetNewPatianAppointmentt getAddress = "+inputresponse.getAddress());
            System.out.println("response getSetNewPatianAppointmentt getDOB = "+inputresponse.getDOB());
            System.out.println("response getSetNewPatianAppointmentt getAppDate = "+inputresponse.getAppDate());
            System.out.println("response getSetNewPatianAppointmentt getUserId = "+inputresponse.getUserId());
            System.out.println("response getSetNewPatianAppointmentt getPatientName = "+inputresponse.getPatientName());

        // The set input type and AppointmentSetNewOldResponse are shared with the old-patient
        // booking; only the API call differs.
        subscription = service.getPreparedObservable(service.getApiService().getSetNewPatianAppointmentt(inputresponse),
                AppointmentSetNewOldResponse.class, false, false).subscribe(new Observer<AppointmentSetNewOldResponse>() {
            @Override
            public void onCompleted() {
                // The completion, failure and success lines of this booking carry the
                // getLoginEntry label, so look for them under that name.
                System.out.println("response getLoginEntry onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getLoginEntry Throwable ="+e);
                e.printStackTrace();
                // This booking has its own error callback, distinct from the lookups'.
                context.getSetNewPatianAppointmentterror("Network Error");
            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(AppointmentSetNewOldResponse appointmentSetNewOldResponse) {
                System.out.println("response getLoginEntry Success ="+appointmentSetNewOldResponse.getSuccess());
                // Unlike the lookups, this does not read getResponse(), so a reply with a null
                // list still reaches the screen.
                context.getSetNewPatianAppointmenttcalling(appointmentSetNewOldResponse);
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getSetOldPatianAppointmentt(InputAppointmentSetResponse inputresponse) {
        try {
            System.out.println("response getSetOldPatianApt getConnString = ****");
            System.out.println("response getSetOldPatianApt getDoctorId= "+inputresponse.getDoctorId());
            System.out.println("response getSetOldPatianApt getReferenceId = "+inputresponse.getReferenceId());
            System.out.println("response getSetOldPatianApt getGenderId = "+inputresponse.getGenderId());
            System.out.println("response getSetOldPatianApt getCityId = "+inputresponse.getCityId());
            System.out.println("response getSetOldPatianApt getSlotId = "+inputresponse.getSlotId());
            System.out.println("response getSetOldPatianApt getAge = "+inputresponse.getAge());
            System.out.println("response getSetOldPatianApt getCellNo = "+inputresponse.getCellNo());
            System.out.println("response getSetOldPatianApt getAddress = "+inputresponse.getAddress());
            System.out.println("response getSetOldPatianApt getDOB = "+inputresponse.getDOB());
            System.out.println("response getSetOldPatianApt getAppDate = "+inputresponse.getAppDate());
            System.out.println("response getSetOldPatianApt getUserId = "+inputresponse.getUserId());
            // Prints the patient id where the new-patient method prints the patient name; the
            // other logged fields match.
            System.out.println("response getSetOldPatianApt getPatientId = "+inputresponse.getPatientId());
            // Uses the old-patient API call but the same input and response types as the
            // new-patient booking.
            subscription = service.getPreparedObservable(service.getApiService().getSetOldPatianAppointmentt(inputresponse),
                AppointmentSetNewOldResponse.class, false, false).subscribe(new Observer<AppointmentSetNewOldResponse>() {
            @Override
            public void onCompleted() {
                System.out.println("response getSetOldPatianApt onCompleted");
            }
            @Override
            public void onError(Throwable e) {
                System.out.println("response getSetOldPatianApt Throwable ="+e);
                e.printStackTrace();
                // Old-patient booking reports through the new-patient error callback, so both
                // booking paths share one error handler on the screen.
                context.getSetNewPatianAppointmentterror("Network Error");
            }
            @Override
            @SuppressLint("LongLogTag")
            public void onNext(AppointmentSetNewOldResponse appointmentSetNewOldResponse) {
                System.out.println("response getSetOldPatianApt Success ="+appointmentSetNewOldResponse.getSuccess());
                // Success also goes to the new-patient callback, so the screen handles both
                // bookings in one place and cannot tell them apart from the callback alone.
                context.getSetNewPatianAppointmenttcalling(appointmentSetNewOldResponse);
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
