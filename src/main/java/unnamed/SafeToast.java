/*
 * Toast subclass whose static helper swaps the handler held inside a toast's inner object for a
 * SafeToastHandler wrapping the previous one. The fields are resolved once when the class loads
 * and then read and written per toast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quavafen.template.StringCipher;

import java.lang.reflect.Field;

/**
 * 通过反射替换Toast内部的Handler
 */
public class SafeToast extends Toast {

    private static Field toastTnField;
    private static Field tnHandlerField;

    static {
        try {
            toastTnField = Toast.class.getDeclaredField(StringCipher.decryptText(""));

            toastTnField.setAccessible(true);

            // The handler field is looked up on the declared type of the first field; if either
            // lookup fails the exception is ignored, and replaceHandler later fails inside its own
            // catch and leaves the toast unchanged.
            tnHandlerField = toastTnField.getType().getDeclaredField(StringCipher.decryptText(""));
            tnHandlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public SafeToast(Context context) {
        super(context);
    }

    public static void replaceHandler(Toast toast) {
        try {
            Object tn = toastTnField.get(toast);
            Handler preHandler = (Handler) tnHandlerField.get(tn);
            tnHandlerField.set(tn, new SafeToastHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
