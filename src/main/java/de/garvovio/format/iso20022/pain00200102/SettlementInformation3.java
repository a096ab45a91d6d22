/*
 * Maps an element with a SttlmMtd code and eight further children (a settlement account, a
 * clearing system, and three agent and account pairs) onto typed fields. createChild compares the
 * tag name, asks the parser to allow the child, stores a fresh object in the matching field and
 * returns it for the parser to fill. endElement calls checkLastMandatory once the element closes.
 * printValue passes every field to printElement in one fixed sequence, including fields that are
 * still null.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SettlementInformation3 extends EbicsRootElement {
   private static final long serialVersionUID = 1L;

   @Override
   public String name() {
      return "SettlementInformation3";
   }

   @Override
   protected void addNamespaceDecls(EbicsPrintStream ps) {
   }

   /**
    * Can be set only through the one-argument constructor or by parsing, since no setter exists
    * for it.
    */
   private SettlementMethod1Code sttlmMtd;

   public SettlementMethod1Code getSttlmMtd() {
      return sttlmMtd;
   }

   /**
    * CashAccount7 serves four different fields here. Only the field, and so the tag name it is
    * printed under, tells a settlement account from an agent's account.
    */
   private CashAccount7 sttlmAcct;

   public CashAccount7 getSttlmAcct() {
      return sttlmAcct;
   }

   public void setSttlmAcct(CashAccount7 sttlmAcct) {
      this.sttlmAcct = sttlmAcct;
   }

   private ClearingSystemIdentification1Choice clrSys;

   public ClearingSystemIdentification1Choice getClrSys() {
      return clrSys;
   }

   public void setClrSys(ClearingSystemIdentification1Choice clrSys) {
      this.clrSys = clrSys;
   }

   /**
    * The three agent fields each come right before their own account field. That pairing holds in
    * both the createChild checks and the printValue calls.
    */
   private BranchAndFinancialInstitutionIdentification3 instgRmbrsmntAgt;

   public BranchAndFinancialInstitutionIdentification3 getInstgRmbrsmntAgt() {
      return instgRmbrsmntAgt;
   }

   public void setInstgRmbrsmntAgt(BranchAndFinancialInstitutionIdentification3 instgRmbrsmntAgt) {
      this.instgRmbrsmntAgt = instgRmbrsmntAgt;
   }

   private CashAccount7 instgRmbrsmntAgtAcct;

   public CashAccount7 getInstgRmbrsmntAgtAcct() {
      return instgRmbrsmntAgtAcct;
   }

   public void setInstgRmbrsmntAgtAcct(CashAccount7 instgRmbrsmntAgtAcct) {
      this.instgRmbrsmntAgtAcct = instgRmbrsmntAgtAcct;
   }

   private BranchAndFinancialInstitutionIdentification3 instdRmbrsmntAgt;

   public BranchAndFinancialInstitutionIdentification3 getInstdRmbrsmntAgt() {
      return instdRmbrsmntAgt;
   }

   public void setInstdRmbrsmntAgt(BranchAndFinancialInstitutionIdentification3 instdRmbrsmntAgt) {
      this.instdRmbrsmntAgt = instdRmbrsmntAgt;
   }

   private CashAccount7 instdRmbrsmntAgtAcct;

   public CashAccount7 getInstdRmbrsmntAgtAcct() {
      return instdRmbrsmntAgtAcct;
   }

   public void setInstdRmbrsmntAgtAcct(CashAccount7 instdRmbrsmntAgtAcct) {
      this.instdRmbrsmntAgtAcct = instdRmbrsmntAgtAcct;
   }

   private BranchAndFinancialInstitutionIdentification3 thrdRmbrsmntAgt;

   public BranchAndFinancialInstitutionIdentification3 getThrdRmbrsmntAgt() {
      return thrdRmbrsmntAgt;
   }

   public void setThrdRmbrsmntAgt(BranchAndFinancialInstitutionIdentification3 thrdRmbrsmntAgt) {
      this.thrdRmbrsmntAgt = thrdRmbrsmntAgt;
   }

   private CashAccount7 thrdRmbrsmntAgtAcct;

   public CashAccount7 getThrdRmbrsmntAgtAcct() {
      return thrdRmbrsmntAgtAcct;
   }

   public void setThrdRmbrsmntAgtAcct(CashAccount7 thrdRmbrsmntAgtAcct) {
      this.thrdRmbrsmntAgtAcct = thrdRmbrsmntAgtAcct;
   }

   public SettlementInformation3(SettlementMethod1Code sttlmMtd) {
      this.sttlmMtd = sttlmMtd;
   }

   public SettlementInformation3() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         // Each branch stores the new child in its field before returning it, so the field already
         // holds the object the parser goes on to fill.
         if ("SttlmMtd".equals(localName) && parser.allowChild(0)) {
            sttlmMtd = new SettlementMethod1Code();
            return sttlmMtd;
         }
         // SttlmAcct passes 1 alone. The branches after it pass 0 plus a number from 2 to 8 that
         // follows the order of the printElement calls below: ClrSys is 2, and ThrdRmbrsmntAgtAcct
         // is 8.
         if ("SttlmAcct".equals(localName) && parser.allowChild(1)) {
            sttlmAcct = new CashAccount7();
            return sttlmAcct;
         }
         if ("ClrSys".equals(localName) && parser.allowChild(0, 2)) {
            clrSys = new ClearingSystemIdentification1Choice();
            return clrSys;
         }
         if ("InstgRmbrsmntAgt".equals(localName) && parser.allowChild(0, 3)) {
            instgRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification3();
            return instgRmbrsmntAgt;
         }
         if ("InstgRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 4)) {
            instgRmbrsmntAgtAcct = new CashAccount7();
            return instgRmbrsmntAgtAcct;
         }
         if ("InstdRmbrsmntAgt".equals(localName) && parser.allowChild(0, 5)) {
            instdRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification3();
            return instdRmbrsmntAgt;
         }
         if ("InstdRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 6)) {
            instdRmbrsmntAgtAcct = new CashAccount7();
            return instdRmbrsmntAgtAcct;
         }
         if ("ThrdRmbrsmntAgt".equals(localName) && parser.allowChild(0, 7)) {
            thrdRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification3();
            return thrdRmbrsmntAgt;
         }
         if ("ThrdRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 8)) {
            thrdRmbrsmntAgtAcct = new CashAccount7();
            return thrdRmbrsmntAgtAcct;
         }
      }
      // Tags with other names, or outside the namespace isParentUri accepts, fall through to null.
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // The 0 here is the same first argument that the SttlmMtd branch gives allowChild.
      parser.checkLastMandatory(0);
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      // The print order is the same order in which createChild checks the tags, so a parsed
      // element that is printed again keeps its children in that sequence.
      ps.printElement(null, "SttlmMtd", sttlmMtd);
      ps.printElement(null, "SttlmAcct", sttlmAcct);
      ps.printElement(null, "ClrSys", clrSys);
      ps.printElement(null, "InstgRmbrsmntAgt", instgRmbrsmntAgt);
      ps.printElement(null, "InstgRmbrsmntAgtAcct", instgRmbrsmntAgtAcct);
      ps.printElement(null, "InstdRmbrsmntAgt", instdRmbrsmntAgt);
      ps.printElement(null, "InstdRmbrsmntAgtAcct", instdRmbrsmntAgtAcct);
      ps.printElement(null, "ThrdRmbrsmntAgt", thrdRmbrsmntAgt);
      ps.printElement(null, "ThrdRmbrsmntAgtAcct", thrdRmbrsmntAgtAcct);
   }
}
