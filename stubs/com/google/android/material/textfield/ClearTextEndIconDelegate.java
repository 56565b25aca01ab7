// Stand-in for Material's clear-text end icon of TextInputLayout (Material ships only as an AAR):
// editText is the field, and refreshIconState() shows the end icon only while the field has text.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public class ClearTextEndIconDelegate {
    public final EditText editText;
    private final ImageButton endIcon;

    public ClearTextEndIconDelegate(EditText editText, ImageButton endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
        refreshIconState();
    }

    public void refreshIconState() {
        endIcon.setVisibility(editText != null && editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
