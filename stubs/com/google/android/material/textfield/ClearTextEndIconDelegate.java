// Stand-in for Material's clear-text end icon of TextInputLayout (Material ships only as an AAR):
// i is the field, and q() shows the end icon only while the field has text.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public class ClearTextEndIconDelegate {
    public final EditText i;
    private final ImageButton endIcon;

    public ClearTextEndIconDelegate(EditText editText, ImageButton endIcon) {
        this.i = editText;
        this.endIcon = endIcon;
        q();
    }

    public void q() {
        endIcon.setVisibility(i != null && i.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
