package com.quavafen.template;

import unnamed.CipherHelper;

public final class StringCipher {
   private static final CipherHelper cipher = new CipherHelper();

   public static String encrypt(String s) {
      return cipher.encrypt(s, "");
   }

   public static String decrypt(String s) {
      return cipher.decrypt(s, "");
   }

   public static boolean verify(String s) {
      return cipher.verify(s, "");
   }
}
