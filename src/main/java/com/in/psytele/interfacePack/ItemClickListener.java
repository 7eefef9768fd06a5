package com.in.psytele.interfacePack;

import android.view.View;

/**
 * Click callback from the lists' adapters to their screens: a code telling what was clicked, a
 * value the row passes (text, a checked state or a view), the view clicked (may be null) and the
 * row's position.
 */
public interface ItemClickListener {
    void itemClick(int code, Object value, View view, int position);
}
