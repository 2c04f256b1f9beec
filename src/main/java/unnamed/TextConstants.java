/*
 * Groups string keys into nested primary and secondary interfaces, each decrypted once through
 * StringCipher when its interface is initialised.
 */
package unnamed;

import com.quavafen.template.StringCipher;

public interface TextConstants {

    interface SecondaryKeys {
        String KEY = StringCipher.decryptText("");

        interface SecondaryDetailKeys {
            String KEY = StringCipher.decryptText("");
        }
    }

    interface PrimaryKeys {
        String KEY = StringCipher.decryptText("");

        interface PrimaryDetailKeys {
            String KEY = StringCipher.decryptText("");
        }
    }
}
