package com.calvirix.pay;

public final class R {
   private R(){ }
   public static final class id{
      private id(){}
      public static final int back=0x7f0a0097;
      public static final int bill=0x7f0a00ab;
      public static final int btnClose=0x7f0a00b9;
      public static final int btnClose2=0x7f0a00ba;
      public static final int btnPay=0x7f0a00be;
      public static final int clAliPay=0x7f0a014c;
      public static final int clWeChatPay=0x7f0a014f;
      public static final int ivClose=0x7f0a02b8;
      public static final int llRule=0x7f0a034b;
      public static final int msLayout=0x7f0a03e1;
      public static final int refresh=0x7f0a0480;
      public static final int rv=0x7f0a04b9;
      public static final int rvCoinProduct=0x7f0a04bc;
      public static final int tvCount=0x7f0a05f0;
      public static final int tvFreeCount=0x7f0a05fe;
      public static final int tvPrivacyAgreement=0x7f0a060b;
      public static final int tvTermsOfUse=0x7f0a061d;
   }

   public static final class layout{
      private layout(){}
      public static final int pay_activity_bill=0x7f0d01d4;
      public static final int pay_activity_wallet=0x7f0d01d5;
      public static final int pay_dialog_coin_recharge=0x7f0d01d6;
      public static final int pay_dialog_payment=0x7f0d01d7;
      public static final int pay_item_bill=0x7f0d01d8;
      public static final int pay_item_coin_product=0x7f0d01d9;
      public static final int pay_rule=0x7f0d01da;
   }

   public static final class style{
      private style(){}
      public static final int pay_MSDialogStyle_bottomSheet=0x7f12031c;
   }
}
