package com.calvirix.guide;

public final class R {
   private R(){ }
   public static final class drawable{
      private drawable(){}
      public static final int video_commentary_back=0x7f080444;
   }

   public static final class id{
      private id(){}
      public static final int back=0x7f0a0097;
      public static final int player_view=0x7f0a044c;
   }

   public static final class layout{
      private layout(){}
      public static final int guide_act_guide=0x7f0d0091;
   }
}
