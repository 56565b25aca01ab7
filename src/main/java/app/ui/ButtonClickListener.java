/*
 * One click listener class that picks its action by kind and casts target to the type that action
 * needs: finishing an activity, dismissing a sheet or picker, clearing the search field, or
 * working a text field end icon (clear, dropdown, password toggle). Kind and target must be paired
 * correctly at construction, because a mismatched target fails with ClassCastException only when
 * the view is clicked.
 */
package app.ui;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialogs.ServersSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.android.app.activities.CategoryActivity;
import com.android.app.activities.ProvidersActivity;

import kotlin.jvm.internal.Intrinsics;

import search.SearchFragment;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 CategoryActivity, 1 ProvidersActivity, 2 ServersSheetFragment, 3 SearchFragment, 4
     * MaterialDatePicker, 5 ClearTextEndIconDelegate, 6 DropdownMenuEndIconDelegate; any other
     * value, negatives included, expects a PasswordToggleEndIconDelegate.
     */
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Activity activity = (CategoryActivity) target;
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = (ProvidersActivity) target;
                activity.finish();
                return;
            }
            case 2: {
                BottomSheetDialogFragment dialog = (ServersSheetFragment) target;
                dialog.dismiss();
                return;
            }
            case 3: {
                SearchFragment fragment = (SearchFragment) target;
                TextView searchInput = fragment.searchInput;
                if (searchInput == null) {
                    // searchInput is a late-initialised property: null means it was never
                    // assigned, and the access fails with UninitializedPropertyAccessException
                    // naming the field.
                    Intrinsics.throwUninitializedPropertyAccessException("searchInput");
                    throw null;
                }
                // The field is emptied before updateClearButton and setupAdapter run, so both run
                // after the text is gone.
                searchInput.setText("");
                fragment.updateClearButton();
                fragment.setupAdapter();
                return;
            }
            case 4: {
                MaterialDatePicker picker = (MaterialDatePicker) target;
                picker.dismiss();
                throw null;
            }
            case 5: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                EditText editText = delegate.editText;
                // Without an edit text nothing happens, and refreshIconState is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // getText can be null; then there is nothing to clear, but the icon state
                        // is still refreshed.
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 6:
                ((DropdownMenuEndIconDelegate) target).showHideDropdown();
                return;
            default: {
                PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;
                TextView editText = delegate.editText;
                if (editText != null) {
                    // getSelectionEnd gives -1 when there is no selection, and the check below
                    // then skips restoring it.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView field = delegate.editText;
                    // Toggle between hidden and visible password text, keeping the cursor in place.
                    if (field != null && field.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    // refreshIconState runs after every toggle, whichever way it went.
                    delegate.refreshIconState();
                }
                return;
            }
        }
    }
}
