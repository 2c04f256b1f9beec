/*
 * Holds twelve string constants, each set once by StringCipher.decryptText while the class
 * initializes; keyA is private and the other eleven are public.
 */
package unnamed;

import com.quavafen.template.StringCipher;

public class AdKeys {

    /**
     * Static initializers run in declaration order, so an exception from any decryptText call here
     * fails loading of the whole class and of every later key.
     */
    private static final String keyA = StringCipher.decryptText("");
    public static final String keyB = StringCipher.decryptText("");
    public static final String keyC = StringCipher.decryptText("");
    public static final String keyD = StringCipher.decryptText("");
    public static final String keyE = StringCipher.decryptText("");
    public static final String keyF = StringCipher.decryptText("");
    public static final String keyG = StringCipher.decryptText("");
    public static final String keyH = StringCipher.decryptText("");
    public static final String keyI = StringCipher.decryptText("");
    public static final String keyJ = StringCipher.decryptText("");
    public static final String keyK = StringCipher.decryptText("");
    public static final String keyL = StringCipher.decryptText("");
}
