/*
 * Declares the single call that submits a main-login request object.
 */
package com.in.psytele.rest.Presenter;

import com.in.psytele.inputpojo.InputLoginMainResponse;

public interface LoginMainApiPresenter {
void getLoginMain(InputLoginMainResponse inputLoginMainResponse);
}
