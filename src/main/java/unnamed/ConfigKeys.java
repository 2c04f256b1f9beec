/*
 * Ten string constants, each produced once by StringCipher.decryptText when the interface is first
 * initialized, and shared by every implementer or caller.
 */
package unnamed;

import com.quavafen.template.StringCipher;

public interface ConfigKeys {
    String keyA = StringCipher.decryptText("");
    String keyB = StringCipher.decryptText("");
    String keyC = StringCipher.decryptText("");
    String keyD = StringCipher.decryptText("");
    String keyE = StringCipher.decryptText("");
    String keyF = StringCipher.decryptText("");
    String keyG = StringCipher.decryptText("");
    String keyH = StringCipher.decryptText("");
    String keyI = StringCipher.decryptText("");
    String keyJ = StringCipher.decryptText("");
}
