/*
 * Holds one direct-debit transaction as a tree of child elements. They are filled either by the
 * five-argument constructor and setters or, during parsing, by createChild, which builds a fresh
 * child object for each recognised tag and returns it so the parser can fill it. The integer
 * arguments to the parser checks follow the order in which printValue writes the children, from
 * PmtId at 0 to RmtInf at 16. endElement asks the parser to check the required children up to
 * DbtrAcct. Two repeatable children are kept in lists and the rest in single fields.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class DirectDebitTransactionInformation1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Like instdAmt, dbtrAgt, dbtr and dbtrAcct, this field has no setter, so it is set only by the
   * constructor or by createChild.
   */
  private PaymentIdentification1 pmtId;

  public PaymentIdentification1 getPmtId() {
    return pmtId;
  }

  private PaymentTypeInformation2 pmtTpInf;

  public PaymentTypeInformation2 getPmtTpInf() {
    return pmtTpInf;
  }

  public void setPmtTpInf(PaymentTypeInformation2 pmtTpInf) {
    this.pmtTpInf = pmtTpInf;
  }

  private CurrencyAndAmount instdAmt;

  public CurrencyAndAmount getInstdAmt() {
    return instdAmt;
  }

  private ChargeBearerType1Code chrgBr;

  public ChargeBearerType1Code getChrgBr() {
    return chrgBr;
  }

  public void setChrgBr(ChargeBearerType1Code chrgBr) {
    this.chrgBr = chrgBr;
  }

  private DirectDebitTransaction1 drctDbtTx;

  public DirectDebitTransaction1 getDrctDbtTx() {
    return drctDbtTx;
  }

  public void setDrctDbtTx(DirectDebitTransaction1 drctDbtTx) {
    this.drctDbtTx = drctDbtTx;
  }

  private PartyIdentification8 ultmtCdtr;

  public PartyIdentification8 getUltmtCdtr() {
    return ultmtCdtr;
  }

  public void setUltmtCdtr(PartyIdentification8 ultmtCdtr) {
    this.ultmtCdtr = ultmtCdtr;
  }

  private BranchAndFinancialInstitutionIdentification3 dbtrAgt;

  public BranchAndFinancialInstitutionIdentification3 getDbtrAgt() {
    return dbtrAgt;
  }

  private CashAccount7 dbtrAgtAcct;

  public CashAccount7 getDbtrAgtAcct() {
    return dbtrAgtAcct;
  }
  
  public void setDbtrAgtAcct(CashAccount7 dbtrAgtAcct) {
    this.dbtrAgtAcct = dbtrAgtAcct;
  }

  private PartyIdentification8 dbtr;

  public PartyIdentification8 getDbtr() {
    return dbtr;
  }

  private CashAccount7 dbtrAcct;

  public CashAccount7 getDbtrAcct() {
    return dbtrAcct;
  }

  private PartyIdentification8 ultmtDbtr;

  public PartyIdentification8 getUltmtDbtr() {
    return ultmtDbtr;
  }

  public void setUltmtDbtr(PartyIdentification8 ultmtDbtr) {
    this.ultmtDbtr = ultmtDbtr;
  }

  private Max140Text instrForCdtrAgt;

  public Max140Text getInstrForCdtrAgt() {
    return instrForCdtrAgt;
  }

  public void setInstrForCdtrAgt(Max140Text instrForCdtrAgt) {
    this.instrForCdtrAgt = instrForCdtrAgt;
  }

  private Purpose1Choice purp;

  public Purpose1Choice getPurp() {
    return purp;
  }

  public void setPurp(Purpose1Choice purp) {
    this.purp = purp;
  }

  /**
   * Starts empty with zero capacity and has no setter. The getter returns this same list, so
   * callers add regulatory reports through it.
   */
  private List<RegulatoryReporting2> rgltryRptgs = new ArrayList<RegulatoryReporting2>(0);

  public List<RegulatoryReporting2> getRgltryRptgs() {
    return rgltryRptgs;
  }

  private TaxInformation2 tax;

  public TaxInformation2 getTax() {
    return tax;
  }

  public void setTax(TaxInformation2 tax) {
    this.tax = tax;
  }

  /**
   * Same pattern as rgltryRptgs: it starts empty and is filled through the getter or by
   * createChild.
   */
  private List<RemittanceLocation1> rltdRmtInfs = new ArrayList<RemittanceLocation1>(0);

  public List<RemittanceLocation1> getRltdRmtInfs() {
    return rltdRmtInfs;
  }

  private RemittanceInformation1 rmtInf;

  public RemittanceInformation1 getRmtInf() {
    return rmtInf;
  }

  public void setRmtInf(RemittanceInformation1 rmtInf) {
    this.rmtInf = rmtInf;
  }

  /**
   * Takes the five children that have no setter; their indices in createChild are 0, 2, 6, 8 and
   * 9.
   */
  public DirectDebitTransactionInformation1(PaymentIdentification1 pmtId, CurrencyAndAmount instdAmt, BranchAndFinancialInstitutionIdentification3 dbtrAgt, PartyIdentification8 dbtr, CashAccount7 dbtrAcct) {

    this.pmtId = pmtId;
    this.instdAmt = instdAmt;
    this.dbtrAgt = dbtrAgt;
    this.dbtr = dbtr;
    this.dbtrAcct = dbtrAcct;
  }

  /**
   * Used for parsing; it leaves every single-valued child null and both lists empty.
   */
  public DirectDebitTransactionInformation1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String ns, String tag, String prefix) throws SAXException {
    // Only tags in the parent's namespace are matched; another namespace, or an unknown or
    // disallowed tag, falls through to return null.
    if(parser.isParentUri(ns)) {
      // A one-argument check passes only the element's own index. A two-argument check passes the
      // index of the nearest earlier child the constructor requires and then the element's own
      // index; for example, InstdAmt passes 0 for PmtId and 2 for itself. If a single-valued tag
      // is accepted a second time, its field is replaced by a new empty object.
      if("PmtId".equals(tag) && parser.allowChild(0)) {
        pmtId = new PaymentIdentification1();
        return pmtId;
      }
      if("PmtTpInf".equals(tag) && parser.allowChild(1)) {
        pmtTpInf = new PaymentTypeInformation2();
        return pmtTpInf;
      }
      if("InstdAmt".equals(tag) && parser.allowChild(0, 2)) {
        instdAmt = new CurrencyAndAmount();
        return instdAmt;
      }
      if("ChrgBr".equals(tag) && parser.allowChild(3)) {
        chrgBr = new ChargeBearerType1Code();
        return chrgBr;
      }
      if("DrctDbtTx".equals(tag) && parser.allowChild(2, 4)) {
        drctDbtTx = new DirectDebitTransaction1();
        return drctDbtTx;
      }
      if("UltmtCdtr".equals(tag) && parser.allowChild(2, 5)) {
        ultmtCdtr = new PartyIdentification8();
        return ultmtCdtr;
      }
      if("DbtrAgt".equals(tag) && parser.allowChild(2, 6)) {
        dbtrAgt = new BranchAndFinancialInstitutionIdentification3();
        return dbtrAgt;
      }
      if("DbtrAgtAcct".equals(tag) && parser.allowChild(7)) {
        dbtrAgtAcct = new CashAccount7();
        return dbtrAgtAcct;
      }
      if("Dbtr".equals(tag) && parser.allowChild(6, 8)) {
        dbtr = new PartyIdentification8();
        return dbtr;
      }
      if("DbtrAcct".equals(tag) && parser.allowChild(9)) {
        dbtrAcct = new CashAccount7();
        return dbtrAcct;
      }
      if("UltmtDbtr".equals(tag) && parser.allowChild(10)) {
        ultmtDbtr = new PartyIdentification8();
        return ultmtDbtr;
      }
      if("InstrForCdtrAgt".equals(tag) && parser.allowChild(9, 11)) {
        instrForCdtrAgt = new Max140Text();
        return instrForCdtrAgt;
      }
      if("Purp".equals(tag) && parser.allowChild(9, 12)) {
        purp = new Purpose1Choice();
        return purp;
      }
      // Repeatable elements use allowOrIsChild and append a new entry for each occurrence instead
      // of replacing a field, so three RgltryRptg tags give a list of three.
      if("RgltryRptg".equals(tag) && parser.allowOrIsChild(9, 13)) {
        RegulatoryReporting2 toReturn = new RegulatoryReporting2();
        rgltryRptgs.add(toReturn);
        return toReturn;
      }
      if("Tax".equals(tag) && parser.allowChild(9, 14)) {
        tax = new TaxInformation2();
        return tax;
      }
      if("RltdRmtInf".equals(tag) && parser.allowOrIsChild(9, 15)) {
        RemittanceLocation1 toReturn = new RemittanceLocation1();
        rltdRmtInfs.add(toReturn);
        return toReturn;
      }
      if("RmtInf".equals(tag) && parser.allowChild(9, 16)) {
        rmtInf = new RemittanceInformation1();
        return rmtInf;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 9 is DbtrAcct's index, the last of the five children the constructor requires.
    parser.checkLastMandatory(9);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Children are written in the same index order that createChild checks, PmtId first and RmtInf
    // last.
    ps.printElement(null, "PmtId", pmtId);
    ps.printElement(null, "PmtTpInf", pmtTpInf);
    ps.printElement(null, "InstdAmt", instdAmt);
    ps.printElement(null, "ChrgBr", chrgBr);
    ps.printElement(null, "DrctDbtTx", drctDbtTx);
    ps.printElement(null, "UltmtCdtr", ultmtCdtr);
    ps.printElement(null, "DbtrAgt", dbtrAgt);
    ps.printElement(null, "DbtrAgtAcct", dbtrAgtAcct);
    ps.printElement(null, "Dbtr", dbtr);
    ps.printElement(null, "DbtrAcct", dbtrAcct);
    ps.printElement(null, "UltmtDbtr", ultmtDbtr);
    ps.printElement(null, "InstrForCdtrAgt", instrForCdtrAgt);
    ps.printElement(null, "Purp", purp);
    // Lists go through printElements, which is given the tag RgltryRptg and the whole list.
    ps.printElements(null, "RgltryRptg", rgltryRptgs);
    ps.printElement(null, "Tax", tax);
    ps.printElements(null, "RltdRmtInf", rltdRmtInfs);
    ps.printElement(null, "RmtInf", rmtInf);
  }
}
