/*
 * Checks how ButtonClickListener acts on clicks for kinds 4 to 7, each wrapping a different
 * target: a date picker, a clear-text icon delegate, a dropdown icon delegate and a password
 * toggle delegate. One activity, icon and text field are shared by the cases, so each case sets up
 * the state it then checks.
 */
package app.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.Selection;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.*;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.*;
import com.android.app.Waits;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ButtonClickListenerTest {
    @Test
    public void endIconKinds() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        var picker = new MaterialDatePicker();
        picker.show(a.getFragmentManager(), "p");
        Waits.idle(10);
        assertTrue(picker.getDialog().isShowing());
        // Kind 4 with a null view throws NullPointerException, yet once the looper idles the
        // picker is no longer added.
        assertThrows(NullPointerException.class, () -> new ButtonClickListener(4, picker).onClick(null));
        Waits.idle(10);
        assertFalse(picker.isAdded());

        var icon = new ImageButton(a);
        var text = new EditText(a);
        text.setText("abc");
        var clear = new ClearTextEndIconDelegate(text, icon);
        new ButtonClickListener(5, clear).onClick(icon);
        assertEquals("", text.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
        // Without a text field, the clear delegate leaves the icon visible.
        clear = new ClearTextEndIconDelegate(null, icon);
        icon.setVisibility(View.VISIBLE);
        new ButtonClickListener(5, clear).onClick(icon);
        assertEquals(View.VISIBLE, icon.getVisibility());

        var toggle = new ButtonClickListener(6, new DropdownMenuEndIconDelegate(icon));
        toggle.onClick(icon);
        assertTrue(icon.isActivated());
        toggle.onClick(icon);
        assertFalse(icon.isActivated());

        text.setText("secret");
        text.setTransformationMethod(PasswordTransformationMethod.getInstance());
        text.setSelection(3);
        var password = new ButtonClickListener(7, new PasswordToggleEndIconDelegate(text, icon));
        // There are three clicks. The first and third show the text (icon activated, no
        // transformation) and the second hides it. The selection end stays at 3 over the first two
        // clicks; after the selection is removed on the second pass, the third click reports 0.
        for (int i = 0; i < 3; i++) {
            password.onClick(icon);
            boolean shown = i % 2 == 0;
            assertEquals(shown, icon.isActivated());
            assertEquals(shown, text.getTransformationMethod() == null);
            assertEquals(i < 2 ? 3 : 0, text.getSelectionEnd());
            if (i == 1) Selection.removeSelection(text.getText());
        }
    }
}
