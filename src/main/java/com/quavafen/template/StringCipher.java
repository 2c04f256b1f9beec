/*
 * Routes strings through one CipherHelper instance shared by every call: encrypt, decrypt and
 * verify call its encode, decode and matches, while encryptText and decryptText only delegate to
 * encrypt and decrypt.
 */
package com.quavafen.template;

import unnamed.CipherHelper;

public final class StringCipher {
   private static final CipherHelper cipher = new CipherHelper();

   public static String encrypt(String s) {
      return cipher.encode(s, "");
   }

   public static String decrypt(String s) {
      return cipher.decode(s, "");
   }

   public static String encryptText(String s) {
      return encrypt(s);
   }

   public static String decryptText(String s) {
      return decrypt(s);
   }

   public static boolean verify(String s) {
      return cipher.matches(s, "");
   }
}
