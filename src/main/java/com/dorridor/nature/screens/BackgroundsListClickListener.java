/*
 * Callback that MainActivity implements to turn a backgrounds-list choice into the saved
 * background.
 */
package com.dorridor.nature.screens;

import android.widget.RadioButton;

public interface BackgroundsListClickListener {
    void chooseBackgroundFromList(RadioButton radioButton, int position);
}
