/*
 * Eight string constants, each set once, when the interface is first used, by decrypting a stored
 * text through StringCipher.
 */
package unnamed;

import com.quavafen.template.StringCipher;

public interface TemplateKeys {

    String KEY_1 = StringCipher.decryptText("");
    String KEY_2 = StringCipher.decryptText("");
    String KEY_3 = StringCipher.decryptText("");
    String KEY_4 = StringCipher.decryptText("");
    String KEY_5 = StringCipher.decryptText("");
    String KEY_6 = StringCipher.decryptText("");
    String KEY_7 = StringCipher.decryptText("");
    String KEY_8 = StringCipher.decryptText("");
}
