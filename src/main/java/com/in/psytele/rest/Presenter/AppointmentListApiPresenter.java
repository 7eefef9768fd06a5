/*
 * Declares the single call that submits an appointment-list request object.
 */
package com.in.psytele.rest.Presenter;

import com.in.psytele.inputpojo.InputAppointmentListResponse;

public interface AppointmentListApiPresenter {
void getAppointmentListt(InputAppointmentListResponse inputresponse);
}
