/* Stand-in for Material's MaterialDatePicker (an AAR): a dialog fragment; no screen of the app shows one. */
package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

public class MaterialDatePicker extends DialogFragment {
}
