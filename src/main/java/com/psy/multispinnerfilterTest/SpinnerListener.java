package com.psy.multispinnerfilterTest;

import java.util.List;

/**
 * Told the checked items when the user confirms a MultiSpinnerSearch's dialog.
 */
public interface SpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
