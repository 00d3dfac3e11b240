package com.calvirix.imagetransvideo;

public final class R {
   private R(){ }
   public static final class id{
      private id(){}
      public static final int back=0x7f0a0097;
      public static final int clearDescription=0x7f0a0156;
      public static final int commit=0x7f0a0163;
      public static final int deleteImage=0x7f0a0193;
      public static final int description=0x7f0a0196;
      public static final int image=0x7f0a0293;
      public static final int materialList=0x7f0a03bf;
      public static final int randomTips=0x7f0a0469;
      public static final int selectImage=0x7f0a04fe;
      public static final int selectImageHint=0x7f0a04ff;
      public static final int selectedImage=0x7f0a0507;
      public static final int text=0x7f0a0585;
      public static final int tipList=0x7f0a05a2;
      public static final int tvPrice=0x7f0a060a;
      public static final int wordCount=0x7f0a077e;
   }

   public static final class layout{
      private layout(){}
      public static final int image2video_act_image_trans_video=0x7f0d009b;
      public static final int image2video_item_material=0x7f0d009c;
      public static final int image2video_item_tip=0x7f0d009d;
   }
}
