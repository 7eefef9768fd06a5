/*
 * Declares the requests behind booking an appointment: lookups for city, gender, reference, doctor
 * and a prior patient, a slot search, and a booking for either a new or an existing patient. The
 * city, gender, reference and doctor lookups share the city input type. The old-patient lookup and
 * the slot search each take their own type, and the two bookings share the set input type.
 */
package com.in.psytele.rest.Presenter;

import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.InputAppointmentOldPatientResponse;
import com.in.psytele.inputpojo.InputAppointmentSetResponse;
import com.in.psytele.inputpojo.InputAppointmentSlotResponse;

public interface NewAppointmentApiPresenter {
void getAppointmentCity(InputAppointmentCityResponse inputAppointmentCityResponse);
void getAppointmentGender(InputAppointmentCityResponse inputAppointmentCityResponse);
void getAppointmentReference(InputAppointmentCityResponse inputAppointmentCityResponse);
void getppointmentOldPatientt(InputAppointmentOldPatientResponse inputAppointmentOldPatientResponse);


void getAppointmentDoctor(InputAppointmentCityResponse inputAppointmentCityResponse);
void getAppointmentSlott(InputAppointmentSlotResponse inputAppointmentSlotResponse);
void getSetNewPatianAppointmentt(InputAppointmentSetResponse inputAppointmentSetResponse);
void getSetOldPatianAppointmentt(InputAppointmentSetResponse inputAppointmentSetResponse);
}
