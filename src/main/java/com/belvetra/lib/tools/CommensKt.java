package com.belvetra.lib.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public final class CommensKt {
@NotNull
    private static final DateFormat format;

@NotNull
    public static final String getUTCTimeStr() {
      return String.valueOf(System.currentTimeMillis());
   }

   static {
      format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   }
}
