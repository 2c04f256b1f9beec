/*
 * Reads a static int through a no-argument method and a static String through a field, each on a
 * class looked up by decrypted name via reflection. Both fall back to a default when anything
 * fails.
 */
package unnamed;

import com.quavafen.template.StringCipher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionHelper {

  public static int readStaticInt() {
    // Kept as -1 when the class or method cannot be found, invoked or cast to Integer.
    Integer value = -1;

    try {
      Class cls =
          Class.forName(StringCipher.decryptText(""));
      Method method =
          cls.getDeclaredMethod(StringCipher.decryptText(""));
      method.setAccessible(true);

      value = (Integer) method.invoke(null);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return value;
  }

  public static String readStaticString() {
    // This decrypted default is returned if reflection fails; the failure only prints a stack
    // trace.
    String value = StringCipher.decryptText("");

    try {
      Class cls =
          Class.forName(StringCipher.decryptText(""));
      Field field =
          cls.getDeclaredField(StringCipher.decryptText(""));
      field.setAccessible(true);

      value = (String) field.get(null);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return value;
  }

}
