package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.ProtocolSetting;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.ebics.client.AustrianBTFTranslator;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.client.BTFTranslatorBase;
import de.garvovio.ebics.client.SwissBTFTranslator;
import de.garvovio.util.BLLogger;

/**
 * Rewrites a bank's protocol setting and stored send orders from EBICS 2.5 order types to EBICS
 * 3.0 BTF file types. migrateSendOrdersFrom30To25 sets the order types back.
 */
public class Ebics30Migrator {
   private final BankSettings bank;
   private final BLLogger logger;
   private final BTFTranslatorBase translator;

   /**
    * The translator is chosen once, by bank country. Austrian and Swiss banks get their own BTF
    * mapping; all others use the default.
    */
   public Ebics30Migrator(BankSettings bank, BLLogger logger) {
      this.bank = bank;
      this.logger = logger;
      if (bank.isAustrianBank()) {
         translator = new AustrianBTFTranslator();
      } else if (bank.isSwissBank()) {
         translator = new SwissBTFTranslator();
      } else {
         translator = new BTFTranslator();
      }
   }

   public void migrate() {
      // First, check the protocol format setting and set to HAC if PTK is stored
      migrateProtocolFormat();
      migrateSendOrders();
   }

   private void migrateProtocolFormat() {
      ProtocolSetting protocolSetting = ProtocolSetting.get(bank);
      if (protocolSetting != null && protocolSetting.getProtocolType().equals(ProtocolSetting.ProtocolType.PTK)) {
         protocolSetting.setProtocolType(ProtocolSetting.ProtocolType.HAC);
         protocolSetting.save();
         logger.logInfo("Ebics30Migrator: Updated customer protocol for bank " + bank.getDisplayName() + " from PTK to HAC.");
      }
   }

   private void migrateSendOrders() {
      String cctBtf = translator.getBTFFromSendOrderType2("CCT");

      // migrate CCT orders, which are used for Sepa transfers in EBICS 2.5
      migrateSendOrders("CCT", cctBtf);

      // migrate XCT orders
      migrateSendOrders("XCT");

      // migrate XE2 orders
      migrateSendOrders("XE2");

      // migrate CCU orders
      migrateSendOrders("CCU");

      // migrate CIP orders
      migrateSendOrders("CIP");

      // migrate CDD orders
      migrateSendOrders("CDD");

      // migrate CD1 orders
      migrateSendOrders("CD1");

      // migrate CDB orders
      migrateSendOrders("CDB");

      // map AZV orders and EUE orders to the BTF of AZV
      String azvBtf = translator.getBTFFromSendOrderType2("AZV");
      // AZV and EUE orders both get the AZV BTF, so afterwards their file type no longer tells
      // them apart.
      migrateSendOrders("AZV", azvBtf);
      migrateSendOrders("EUE", azvBtf);

      // migrate RFT orders
      migrateSendOrders("RFT");

      // migrate AXZ orders
      migrateSendOrders("AXZ");

      // migrate XET orders
      migrateSendOrders("XET");

      // migrate SDD orders
      migrateSendOrders("SDD");

      // migrate CTV and CIV orders
      migrateSendOrders("CTV");
      migrateSendOrders("CIV");

      // these order types are mapped to the BTF of the corresponding Q order type
      migrateSendOrders("XDT", translator.getBTFFromSendOrderType2("QDT"));
      migrateSendOrders("XWT", translator.getBTFFromSendOrderType2("QWT"));
      migrateSendOrders("XG2", translator.getBTFFromSendOrderType2("QG2"));
      // for Swiss banks XG1 keeps its own BTF
      if (bank.isSwissBank()) {
         migrateSendOrders("XG1");
      } else {
         migrateSendOrders("XG1", translator.getBTFFromSendOrderType2("QG1"));
      }

      // download orders with a fixed file_type
      migrateSendOrders("XTG", "XCT:BBK:URG_tgbbksw");
      migrateSendOrders("XGK", "DCT:BBK_gkdta");
      migrateSendOrders("XLK", "DDD:BBK_lkdta");
      migrateSendOrders("XGS", "DCT:BBK_gsbbksw");
      migrateSendOrders("XCG", "DCT:BBK_cgdta");
      migrateSendOrders("XCL", "DDD:BBK_cldta");
      migrateSendOrders("XCS", "DCT:BBK_csbbksw");
   }

   private void migrateSendOrders(String orderType) {
      // use the translator's BTF for the order type
      migrateSendOrders(orderType, translator.getBTFFromSendOrderType2(orderType));
   }

   private void migrateSendOrders(String orderType, String btf) {
      // count is the number of updated orders; zero writes no log entry.
      int count = Send.updateSendOrdersForEbics30(bank, orderType, btf);
      if (count > 0) {
         logger.logInfo("Ebics30Migrator: Updated " + count + " " + orderType + "-send orders for bank "
               + bank.getDisplayName() + ". file_type has been set to " + btf + ".");
      }
   }

   /**
    * For each payment type found in EBICS 3.0 orders, the 2.5 order type is set again, with a
    * separate VOP order type where supported.
    */
   public void migrateSendOrdersFrom30To25() {
      for (PaymentTransferType.PmtType pmtType : Send.findPmtTypesOfEbics30Orders(bank)) {
         String orderType = SendParameters.getOrderType(bank, pmtType);
         int count = 0;
         String orderTypeVop = null;

         if (pmtType.supportsVop()) {
            String btf = SendParameters.getBTF(bank, pmtType);
            orderTypeVop = SendParameters.getOrderTypeVop(bank, pmtType);
            String btfVop = SendParameters.getBTFVop(bank, pmtType);
            // first update SendOrders with file_type and order_type if vop is supported
            count = Send.updateOrderTypeOfEbics30Orders(bank, pmtType, btf, orderType);
            count += Send.updateOrderTypeOfEbics30Orders(bank, pmtType, btfVop, orderTypeVop);
         }

         // then update other Sendorders with file_type or without, only to set the order_type
         count += Send.updateOrderTypeOfEbics30Orders(bank, pmtType, orderType);

         if (count > 0) {
            logger.logInfo("Ebics30Migrator: Updated " + count + " " + pmtType + "-send orders for bank "
                  + bank.getDisplayName() + ". order_type has been set from BTU to " + orderType
                  + (orderTypeVop == null ? "." : " or " + orderTypeVop + "."));
         }
      }
   }
}
