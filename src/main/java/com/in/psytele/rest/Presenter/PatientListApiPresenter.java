/*
 * Declares two requests, one fetching a patient list and one fetching details for a single
 * patient.
 */
package com.in.psytele.rest.Presenter;

import com.in.psytele.inputpojo.InputPatientDetailsResponse;
import com.in.psytele.inputpojo.InputPatientListResponse;

public interface PatientListApiPresenter {
void getPatientListt(InputPatientListResponse inputPatientListResponse);
void getPatientDetails(InputPatientDetailsResponse inputPatientDetailsResponse);
}
