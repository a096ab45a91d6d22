/*
 * Models an XML element that repeats the key data of an original transaction: amounts, dates, a
 * choice between requested execution and collection date, and the parties, accounts and agents
 * involved. While parsing, createChild turns each recognised child name into a new value stored in
 * its field, and routes the two date names to the nested choice wrapper. endElement then has the
 * parser check the mandatory children. printValue writes all values back in one fixed order, with
 * the choice between the settlement date and the creditor scheme identification. Every field
 * except the choice has a getter and a setter.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalTransactionReference1 extends EbicsRootElement {
   
	private static final long serialVersionUID = 1L;
  
    private CurrencyAndAmount intrBkSttlmAmt;
    public CurrencyAndAmount getIntrBkSttlmAmt() { return intrBkSttlmAmt; }
    public void setIntrBkSttlmAmt(CurrencyAndAmount intrBkSttlmAmt) { this.intrBkSttlmAmt = intrBkSttlmAmt; }
    
    private AmountType2Choice amt;
    public AmountType2Choice getAmt() { return amt; }
    public void setAmt(AmountType2Choice amt) { this.amt = amt; }
    
    private ISODate intrBkSttlmDt;
    public ISODate getIntrBkSttlmDt() { return intrBkSttlmDt; }
    public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) { this.intrBkSttlmDt = intrBkSttlmDt; }
 
    /**
     * Required for printing: printValue calls it without a null check, so an instance made with
     * the no-argument constructor must be filled by parsing before it is written.
     */
    private OriginalTransactionReference1_C1 choice1;
    public OriginalTransactionReference1_C1 getChoice1() { return choice1; }
    
    /**
     * Holds one of two ISODate alternatives under its element name; the static factories build it
     * from code, and the getters read the value back by that same name.
     */
    public static class OriginalTransactionReference1_C1 extends ChoiceElement {
       
		private static final long serialVersionUID = 1L;
      
        protected OriginalTransactionReference1_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        public ISODate getReqdExctnDt() { return get(ISODate.class, "ReqdExctnDt"); }
        public static OriginalTransactionReference1_C1 fromReqdExctnDt(ISODate reqdExctnDt) { return new OriginalTransactionReference1_C1("ReqdExctnDt", reqdExctnDt); }
        public ISODate getReqdColltnDt() { return get(ISODate.class, "ReqdColltnDt"); }
        public static OriginalTransactionReference1_C1 fromReqdColltnDt(ISODate reqdColltnDt) { return new OriginalTransactionReference1_C1("ReqdColltnDt", reqdColltnDt); }
        
        public OriginalTransactionReference1_C1() {
        }
        
        /**
         * Tests only namespace and name, so the outer createChild can recognise a choice child
         * before any wrapper exists.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("ReqdExctnDt".equals(localName)) return true;
                if ("ReqdColltnDt".equals(localName)) return true;
            }
            return false;
        } 
         
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // The two alternatives hand the parser different position arguments, 0 and the
                // pair -1, 0; either way the date is stored under the name that was read.
                if ("ReqdExctnDt".equals(localName) && parser.allowChild(0)) return setElement(localName, new ISODate());
                if ("ReqdColltnDt".equals(localName) && parser.allowChild(-1, 0)) return setElement(localName, new ISODate());
            }
            return null;
        }
    }
    
    @Override
    public String name() { return "OriginalTransactionReference1"; }
    
    /**
     * Writes no namespace declarations for this element.
     */
    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
    }
    
    /**
     * Written directly after the choice; its parser position, 4, is the only one from here on
     * given as a single number rather than as a pair starting with 3.
     */
    private PartyIdentification8 cdtrSchmeId;
    public PartyIdentification8 getCdtrSchmeId() { return cdtrSchmeId; }
    public void setCdtrSchmeId(PartyIdentification8 cdtrSchmeId) { this.cdtrSchmeId = cdtrSchmeId; }
    
    private SettlementInformation3 sttlmInf;
    public SettlementInformation3 getSttlmInf() { return sttlmInf; }
    public void setSttlmInf(SettlementInformation3 sttlmInf) { this.sttlmInf = sttlmInf; }
    
    private PaymentTypeInformation6 pmtTpInf;
    public PaymentTypeInformation6 getPmtTpInf() { return pmtTpInf; }
    public void setPmtTpInf(PaymentTypeInformation6 pmtTpInf) { this.pmtTpInf = pmtTpInf; }
    
    private PaymentMethod4Code pmtMtd;
    public PaymentMethod4Code getPmtMtd() { return pmtMtd; }
    public void setPmtMtd(PaymentMethod4Code pmtMtd) { this.pmtMtd = pmtMtd; }
    
    private MandateRelatedInformation1 mndtRltdInf;
    public MandateRelatedInformation1 getMndtRltdInf() { return mndtRltdInf; }
    public void setMndtRltdInf(MandateRelatedInformation1 mndtRltdInf) { this.mndtRltdInf = mndtRltdInf; }
    
    private RemittanceInformation1 rmtInf;
    public RemittanceInformation1 getRmtInf() { return rmtInf; }
    public void setRmtInf(RemittanceInformation1 rmtInf) { this.rmtInf = rmtInf; }
    
    private PartyIdentification8 ultmtDbtr;
    public PartyIdentification8 getUltmtDbtr() { return ultmtDbtr; }
    public void setUltmtDbtr(PartyIdentification8 ultmtDbtr) { this.ultmtDbtr = ultmtDbtr; }
    
    private PartyIdentification8 dbtr;
    public PartyIdentification8 getDbtr() { return dbtr; }
    public void setDbtr(PartyIdentification8 dbtr) { this.dbtr = dbtr; }
    
    private CashAccount7 dbtrAcct;
    public CashAccount7 getDbtrAcct() { return dbtrAcct; }
    public void setDbtrAcct(CashAccount7 dbtrAcct) { this.dbtrAcct = dbtrAcct; }
    
    private BranchAndFinancialInstitutionIdentification3 dbtrAgt;
    public BranchAndFinancialInstitutionIdentification3 getDbtrAgt() { return dbtrAgt; }
    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification3 dbtrAgt) { this.dbtrAgt = dbtrAgt; }
    
    private CashAccount7 dbtrAgtAcct;
    public CashAccount7 getDbtrAgtAcct() { return dbtrAgtAcct; }
    public void setDbtrAgtAcct(CashAccount7 dbtrAgtAcct) { this.dbtrAgtAcct = dbtrAgtAcct; }
    
    private BranchAndFinancialInstitutionIdentification3 cdtrAgt;
    public BranchAndFinancialInstitutionIdentification3 getCdtrAgt() { return cdtrAgt; }
    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification3 cdtrAgt) { this.cdtrAgt = cdtrAgt; }
    
    private CashAccount7 cdtrAgtAcct;
    public CashAccount7 getCdtrAgtAcct() { return cdtrAgtAcct; }
    public void setCdtrAgtAcct(CashAccount7 cdtrAgtAcct) { this.cdtrAgtAcct = cdtrAgtAcct; }
    
    private PartyIdentification8 cdtr;
    public PartyIdentification8 getCdtr() { return cdtr; }
    public void setCdtr(PartyIdentification8 cdtr) { this.cdtr = cdtr; }
    
    private CashAccount7 cdtrAcct;
    public CashAccount7 getCdtrAcct() { return cdtrAcct; }
    public void setCdtrAcct(CashAccount7 cdtrAcct) { this.cdtrAcct = cdtrAcct; }
    
    private PartyIdentification8 ultmtCdtr;
    public PartyIdentification8 getUltmtCdtr() { return ultmtCdtr; }
    public void setUltmtCdtr(PartyIdentification8 ultmtCdtr) { this.ultmtCdtr = ultmtCdtr; }
    
    /**
     * Sets only the choice, the one member without a setter; every other part is added through the
     * setters afterwards.
     */
    public OriginalTransactionReference1(OriginalTransactionReference1_C1 choice1) {
        this.choice1 = choice1;
    }
    
    public OriginalTransactionReference1() {
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Position arguments rise in the order printValue writes the fields: 0 for the
            // settlement amount, then pairs whose second number counts up to 19, with -1 or 3 as
            // the first number and a single 4 for CdtrSchmeId.
            if ("IntrBkSttlmAmt".equals(localName) && parser.allowChild(0)) return intrBkSttlmAmt = new CurrencyAndAmount();
            if ("Amt".equals(localName) && parser.allowChild(-1, 1)) return amt = new AmountType2Choice();
            if ("IntrBkSttlmDt".equals(localName) && parser.allowChild(-1, 2)) return intrBkSttlmDt = new ISODate();
            // Each match assigns a new empty object to the field and returns that same object, so
            // a second occurrence of a name replaces the earlier value rather than adding to it.
            if ("CdtrSchmeId".equals(localName) && parser.allowChild(4)) return cdtrSchmeId = new PartyIdentification8();
            if ("SttlmInf".equals(localName) && parser.allowChild(3, 5)) return sttlmInf = new SettlementInformation3();
            if ("PmtTpInf".equals(localName) && parser.allowChild(3, 6)) return pmtTpInf = new PaymentTypeInformation6();
            if ("PmtMtd".equals(localName) && parser.allowChild(3, 7)) return pmtMtd = new PaymentMethod4Code();
            if ("MndtRltdInf".equals(localName) && parser.allowChild(3, 8)) return mndtRltdInf = new MandateRelatedInformation1();
            if ("RmtInf".equals(localName) && parser.allowChild(3, 9)) return rmtInf = new RemittanceInformation1();
            if ("UltmtDbtr".equals(localName) && parser.allowChild(3, 10)) return ultmtDbtr = new PartyIdentification8();
            if ("Dbtr".equals(localName) && parser.allowChild(3, 11)) return dbtr = new PartyIdentification8();
            if ("DbtrAcct".equals(localName) && parser.allowChild(3, 12)) return dbtrAcct = new CashAccount7();
            if ("DbtrAgt".equals(localName) && parser.allowChild(3, 13)) return dbtrAgt = new BranchAndFinancialInstitutionIdentification3();
            if ("DbtrAgtAcct".equals(localName) && parser.allowChild(3, 14)) return dbtrAgtAcct = new CashAccount7();
            if ("CdtrAgt".equals(localName) && parser.allowChild(3, 15)) return cdtrAgt = new BranchAndFinancialInstitutionIdentification3();
            if ("CdtrAgtAcct".equals(localName) && parser.allowChild(3, 16)) return cdtrAgtAcct = new CashAccount7();
            if ("Cdtr".equals(localName) && parser.allowChild(3, 17)) return cdtr = new PartyIdentification8();
            if ("CdtrAcct".equals(localName) && parser.allowChild(3, 18)) return cdtrAcct = new CashAccount7();
            if ("UltmtCdtr".equals(localName) && parser.allowChild(3, 19)) return ultmtCdtr = new PartyIdentification8();
        }
        // Reached only when no direct field matched; the choice is checked at position pair -1, 3,
        // between the settlement date and the creditor scheme, and a match yields an empty wrapper
        // whose own createChild stores the date.
        if (OriginalTransactionReference1_C1.matches(parser, uri, localName) && parser.allowChild(-1, 3)) return choice1 = new OriginalTransactionReference1_C1();
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 3, the same position index at which createChild accepts the choice.
        parser.checkLastMandatory(3);
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Output order matches the parsing positions; the choice is written between IntrBkSttlmDt
        // and CdtrSchmeId, under the name of the alternative it holds.
        ps.printElement(null, "IntrBkSttlmAmt", intrBkSttlmAmt);
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "IntrBkSttlmDt", intrBkSttlmDt);
        choice1.printValue(ps);
        ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
        ps.printElement(null, "SttlmInf", sttlmInf);
        ps.printElement(null, "PmtTpInf", pmtTpInf);
        ps.printElement(null, "PmtMtd", pmtMtd);
        ps.printElement(null, "MndtRltdInf", mndtRltdInf);
        ps.printElement(null, "RmtInf", rmtInf);
        ps.printElement(null, "UltmtDbtr", ultmtDbtr);
        ps.printElement(null, "Dbtr", dbtr);
        ps.printElement(null, "DbtrAcct", dbtrAcct);
        ps.printElement(null, "DbtrAgt", dbtrAgt);
        ps.printElement(null, "DbtrAgtAcct", dbtrAgtAcct);
        ps.printElement(null, "CdtrAgt", cdtrAgt);
        ps.printElement(null, "CdtrAgtAcct", cdtrAgtAcct);
        ps.printElement(null, "Cdtr", cdtr);
        ps.printElement(null, "CdtrAcct", cdtrAcct);
        ps.printElement(null, "UltmtCdtr", ultmtCdtr);
    }
    
}
