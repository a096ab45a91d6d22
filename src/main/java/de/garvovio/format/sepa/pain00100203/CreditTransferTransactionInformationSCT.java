/*
 * Holds one credit transfer transaction as a tree of child element objects, filled either through
 * the constructor and setters or by the parser. While parsing, createChild matches each incoming
 * child's local name in the parent's namespace, creates the matching object, stores it in its
 * field and returns it for the parser to fill. When the element closes, endElement asks the parser
 * to check the mandatory children. printValue writes the fields back in one fixed order, the same
 * order the parser indices follow, from PmtId at 0 to RmtInf at 10.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditTransferTransactionInformationSCT extends EbicsElement {
   
   private static final long serialVersionUID = 1L;
   
   private PaymentIdentificationSEPA pmtId;
   public PaymentIdentificationSEPA getPmtId() {
      return this.pmtId;
   }
   
   private PaymentTypeInformationSCT2 pmtTpInf;
   public PaymentTypeInformationSCT2 getPmtTpInf() {
      return this.pmtTpInf;
   }
   public void setPmtTpInf(PaymentTypeInformationSCT2 x) {
      this.pmtTpInf = x;
   }
   
   private AmountTypeSEPA amt;
   public AmountTypeSEPA getAmt() {
      return this.amt;
   }
   
   private ChargeBearerTypeSEPACode chrgBr;
   public ChargeBearerTypeSEPACode getChrgBr() {
      return this.chrgBr;
   }
   public void setChrgBr(ChargeBearerTypeSEPACode x) {
      this.chrgBr = x;
   }
   
   private PartyIdentificationSEPA1 ultmtDbtr;
   public PartyIdentificationSEPA1 getUltmtDbtr() {
      return this.ultmtDbtr;
   }
   public void setUltmtDbtr(PartyIdentificationSEPA1 x) {
      this.ultmtDbtr = x;
   }
   
   private BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt;
   public BranchAndFinancialInstitutionIdentificationSEPA1 getCdtrAgt() {
      return this.cdtrAgt;
   }
   
   private PartyIdentificationSEPA2 cdtr;
   public PartyIdentificationSEPA2 getCdtr() {
      return this.cdtr;
   }
   
   private CashAccountSEPA2 cdtrAcct;
   public CashAccountSEPA2 getCdtrAcct() {
      return this.cdtrAcct;
   }
   
   private PartyIdentificationSEPA1 ultmtCdtr;
   public PartyIdentificationSEPA1 getUltmtCdtr() {
      return this.ultmtCdtr;
   }
   public void setUltmtCdtr(PartyIdentificationSEPA1 x) {
      this.ultmtCdtr = x;
   }
   
   private PurposeSEPA purp;
   public PurposeSEPA getPurp() {
      return this.purp;
   }
   public void setPurp(PurposeSEPA x) {
      this.purp = x;
   }
   
   private RemittanceInformationSEPA1Choice rmtInf;
   public RemittanceInformationSEPA1Choice getRmtInf() {
      return this.rmtInf;
   }
   public void setRmtInf(RemittanceInformationSEPA1Choice x) {
      this.rmtInf = x;
   }
   
   /**
    * Takes the five children that have no setter, at indices 0, 2, 5, 6 and 7; the six others stay
    * null until their setters are called.
    */
   public CreditTransferTransactionInformationSCT(
         PaymentIdentificationSEPA pmtId,
         AmountTypeSEPA amt,
         BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt,
         PartyIdentificationSEPA2 cdtr,
         CashAccountSEPA2 cdtrAcct
         ) {
      this.pmtId = pmtId;
      this.amt = amt;
      this.cdtrAgt = cdtrAgt;
      this.cdtr = cdtr;
      this.cdtrAcct = cdtrAcct;
   }
   
   /**
    * Used for parsing: every field starts null and createChild fills the fields as child elements
    * arrive.
    */
   public CreditTransferTransactionInformationSCT() { }
   
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // Children from any other namespace skip all the checks and reach the null return.
      if (parser.isParentUri(uri)) {
         if ("PmtId".equals(localName) && parser.allowChild(0)) {
            return pmtId = new PaymentIdentificationSEPA();
         }
         if ("PmtTpInf".equals(localName) && parser.allowChild(1)) {
            return pmtTpInf = new PaymentTypeInformationSCT2();
         }
         // Where two indices are passed, the first is the index of the nearest earlier child
         // without a setter and the second is the child's own. Amt sits at 2 and PmtTpInf at 1 is
         // optional, so the pair is 0 and 2; Purp at 9 pairs with CdtrAcct at 7. A child whose
         // direct predecessor has no setter, such as Cdtr after CdtrAgt, passes only its own
         // index.
         if ("Amt".equals(localName) && parser.allowChild(0, 2)) {
            return amt = new AmountTypeSEPA();
         }
         if ("ChrgBr".equals(localName) && parser.allowChild(3)) {
            return chrgBr = new ChargeBearerTypeSEPACode();
         }
         if ("UltmtDbtr".equals(localName) && parser.allowChild(2, 4)) {
            return ultmtDbtr = new PartyIdentificationSEPA1();
         }
         if ("CdtrAgt".equals(localName) && parser.allowChild(2, 5)) {
            return cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA1();
         }
         if ("Cdtr".equals(localName) && parser.allowChild(6)) {
            return cdtr = new PartyIdentificationSEPA2();
         }
         if ("CdtrAcct".equals(localName) && parser.allowChild(7)) {
            return cdtrAcct = new CashAccountSEPA2();
         }
         if ("UltmtCdtr".equals(localName) && parser.allowChild(8)) {
            return ultmtCdtr = new PartyIdentificationSEPA1();
         }
         if ("Purp".equals(localName) && parser.allowChild(7, 9)) {
            return purp = new PurposeSEPA();
         }
         if ("RmtInf".equals(localName) && parser.allowChild(7, 10)) {
            return rmtInf = new RemittanceInformationSEPA1Choice();
         }
      }
      // Reached for an unknown name, a foreign namespace or a child the parser refuses at this
      // point; the caller in ElementParser decides what null means.
      return null;
   }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // 7 is CdtrAcct, the last child without a setter; UltmtCdtr, Purp and RmtInf come after it
      // and have setters.
      parser.checkLastMandatory(7);
   }
   
   @Override
   protected void printValue(EbicsPrintStream ps) {
      // These calls must stay in the same order as the indices in createChild, so that printed
      // output follows the sequence the parser accepts.
      ps.printElement(null, "PmtId", pmtId);
      ps.printElement(null, "PmtTpInf", pmtTpInf);
      ps.printElement(null, "Amt", amt);
      ps.printElement(null, "ChrgBr", chrgBr);
      ps.printElement(null, "UltmtDbtr", ultmtDbtr);
      ps.printElement(null, "CdtrAgt", cdtrAgt);
      ps.printElement(null, "Cdtr", cdtr);
      ps.printElement(null, "CdtrAcct", cdtrAcct);
      ps.printElement(null, "UltmtCdtr", ultmtCdtr);
      ps.printElement(null, "Purp", purp);
      ps.printElement(null, "RmtInf", rmtInf);
   }
}
