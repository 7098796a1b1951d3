/*
 * Tells whether an EditText currently holds no characters.
 */
package app.tasks;

import android.widget.EditText;

public final class EditTextHelper {
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }
}
