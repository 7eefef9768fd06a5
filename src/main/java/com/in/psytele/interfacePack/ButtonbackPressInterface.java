package com.in.psytele.interfacePack;

/**
 * Lets a fragment tell its activity whether the back button should show.
 */
public interface ButtonbackPressInterface {
    void backPressValue(int visibility);
}
