/*
 * Groups tracking string constants into nested namespaces: event keys, detail and summary keys,
 * slot keys and config keys. Each value is produced by StringCipher.decryptText when its interface
 * is first initialized. They are therefore not compile-time constants, and each reference reads
 * them at run time.
 */
package unnamed;

import com.quavafen.template.StringCipher;

public interface TrackingKeys {
    interface EventKeys {
        String valueA = StringCipher.decryptText("");
        String valueB = StringCipher.decryptText("");
        String valueC = StringCipher.decryptText("");
        String valueD = StringCipher.decryptText("");
        String valueE = StringCipher.decryptText("");
        String valueF = StringCipher.decryptText("");
        String valueG = StringCipher.decryptText("");
        String valueH = StringCipher.decryptText("");
        String valueI = StringCipher.decryptText("");
    }

    /**
     * This holds no keys of its own, only the detail and summary groups.
     */
    interface NestedKeys {
        interface DetailKeys {
            String valueA = StringCipher.decryptText("");
            String valueB = StringCipher.decryptText("");
            String valueC = StringCipher.decryptText("");
            String valueD = StringCipher.decryptText("");
        }

        interface SummaryKeys {
            String valueA = StringCipher.decryptText("");
            String valueB = StringCipher.decryptText("");
        }
    }

    interface SlotKeys {
        String valueA = StringCipher.decryptText("");
        String valueB = StringCipher.decryptText("");
    }

    interface ConfigKeys {
        String valueA = StringCipher.decryptText("");
    }

}
