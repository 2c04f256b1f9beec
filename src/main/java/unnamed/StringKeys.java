/*
 * Holds four string constants, each set by StringCipher.decryptText when the interface is
 * initialized.
 */
package unnamed;

import com.quavafen.template.StringCipher;

/**
 * 字符串键接口
 */
public interface StringKeys {

    String firstKey = StringCipher.decryptText("");

    String secondKey = StringCipher.decryptText("");

    String thirdKey = StringCipher.decryptText("");

    String fourthKey = StringCipher.decryptText("");
}
