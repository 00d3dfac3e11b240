package com.calvirix.webview;

public final class R {
   private R(){ }
   public static final class id{
      private id(){}
      public static final int back=0x7f0a0097;
      public static final int title=0x7f0a05a3;
      public static final int webview=0x7f0a0779;
   }

   public static final class layout{
      private layout(){}
      public static final int webview_act_webview=0x7f0d021a;
   }
}
