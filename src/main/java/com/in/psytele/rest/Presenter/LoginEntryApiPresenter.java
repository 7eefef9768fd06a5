/*
 * Declares the single call that submits a login-entry request object.
 */
package com.in.psytele.rest.Presenter;

import com.in.psytele.inputpojo.InputLoginEntryResponse;

public interface LoginEntryApiPresenter {
void getLoginEntry(InputLoginEntryResponse inputLoginEntryResponse);
}
