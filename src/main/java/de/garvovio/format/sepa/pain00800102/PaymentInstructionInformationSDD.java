/*
 * Models one payment information block of a pain.008.001.02 direct debit file. It holds
 * identification, method, optional batch booking, count and control sum, payment type, requested
 * collection date, creditor, creditor account and creditor agent, optional ultimate creditor,
 * charge bearer and scheme id, and a list of transactions. createChild matches each child tag in
 * the parent namespace, asks the parser whether the tag may appear at its slot, then creates and
 * stores the matching object; each repeated DrctDbtTxInf adds one list entry. endElement checks
 * the mandatory children when the block closes, and printValue writes every field in slot order.
 * Code that builds a block passes the seven constructor parts and adds optional parts through
 * setters and the live list from getDrctDbtTxInfs.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Description:</p>
 * <p>Class corresponding to "PaymentInstructionInformationSDD"</p>
 *
 */
public class PaymentInstructionInformationSDD extends EbicsElement {
  /**
  * <p>Coding:</p>
  * <p>pain.008.001.02</p>
  */
  @SuppressWarnings("hiding")
private static final long serialVersionUID = 1L;
  
  /**
   * Fields without a setter, like this one, are set only by the long constructor or by createChild
   * during parsing.
   */
  private RestrictedIdentificationSEPA1 pmtInfId;
  public RestrictedIdentificationSEPA1 getPmtInfId() {
    return pmtInfId;
  }

  private PaymentMethod2Code pmtMtd;
  public PaymentMethod2Code getPmtMtd() {
    return pmtMtd;
  }

  private BatchBookingIndicator btchBookg;
  public BatchBookingIndicator getBtchBookg() {
    return btchBookg;
  }

  /**
   * <p>Description: Sets the field <strong>btchBookg</strong>.</p>
   * <p><strong>Cardinality</strong>: zero or one time</p>
   * @param btchBookg BatchBookingIndicator 
   */
  public void setBtchBookg(BatchBookingIndicator btchBookg)
  {
    this.btchBookg = btchBookg;
  }
  
  private Max15NumericText nbOfTxs;
  public Max15NumericText getNbOfTxs() {
    return nbOfTxs;
  }

  /**
   * <p>Description: Sets the field <strong>nbOfTxs</strong>.</p>
   * <p><strong>Cardinality</strong>: zero or one time</p>
   * @param nbOfTxs Max15NumericText 
   */
  public void setNbOfTxs(Max15NumericText nbOfTxs)
  {
    this.nbOfTxs = nbOfTxs;
  }
  
  private DecimalNumber ctrlSum;
  public DecimalNumber getCtrlSum() {
    return ctrlSum;
  }

  /**
   * <p>Description: Sets the field <strong>ctrlSum</strong>.</p>
   * <p><strong>Cardinality</strong>: zero or one time</p>
   * @param ctrlSum DecimalNumber 
   */
  public void setCtrlSum(DecimalNumber ctrlSum)
  {
    this.ctrlSum = ctrlSum;
  }
  
  private PaymentTypeInformationSDD pmtTpInf;
  public PaymentTypeInformationSDD getPmtTpInf() {
    return pmtTpInf;
  }

  private ISODate reqdColltnDt;
  public ISODate getReqdColltnDt() {
    return reqdColltnDt;
  }

  private PartyIdentificationSEPA5 cdtr;
  public PartyIdentificationSEPA5 getCdtr() {
    return cdtr;
  }

  private CashAccountSEPA1 cdtrAcct;
  public CashAccountSEPA1 getCdtrAcct() {
    return cdtrAcct;
  }

  private BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt;
  public BranchAndFinancialInstitutionIdentificationSEPA3 getCdtrAgt() {
    return cdtrAgt;
  }

  private PartyIdentificationSEPA1 ultmtCdtr;
  public PartyIdentificationSEPA1 getUltmtCdtr() {
    return ultmtCdtr;
  }

  /**
   * <p>Description: Sets the field <strong>ultmtCdtr</strong>.</p>
   * <p><strong>Cardinality</strong>: zero or one time</p>
   * @param ultmtCdtr PartyIdentificationSEPA1 
   */
  public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr)
  {
    this.ultmtCdtr = ultmtCdtr;
  }
  
  private ChargeBearerTypeSEPACode chrgBr;
  public ChargeBearerTypeSEPACode getChrgBr() {
    return chrgBr;
  }

  /**
   * <p>Description: Sets the field <strong>chrgBr</strong>.</p>
   * <p><strong>Cardinality</strong>: zero or one time</p>
   * @param chrgBr ChargeBearerTypeSEPACode 
   */
  public void setChrgBr(ChargeBearerTypeSEPACode chrgBr)
  {
    this.chrgBr = chrgBr;
  }
  
  private PartyIdentificationSEPA3 cdtrSchmeId;
  public PartyIdentificationSEPA3 getCdtrSchmeId() {
    return cdtrSchmeId;
  }

  /**
   * <p>Description: Sets the field <strong>cdtrSchmeId</strong>.</p>
   * <p><strong>Cardinality</strong>: zero or one time</p>
   * @param cdtrSchmeId PartyIdentificationSEPA3 
   */
  public void setCdtrSchmeId(PartyIdentificationSEPA3 cdtrSchmeId)
  {
    this.cdtrSchmeId = cdtrSchmeId;
  }
  
  /**
   * Both constructors create this list empty, so the getter does not return null. It is the only
   * repeating child and grows by one entry for each parsed DrctDbtTxInf.
   */
  private List<DirectDebitTransactionInformationSDD> drctDbtTxInfs;
  /**
   * <p>Description:</p>
   * <p>Returns the list of occurrences of element "DrctDbtTxInf"</p>
   * <p><strong>Cardinality</strong>: One time or more</p>
   * @return List<DirectDebitTransactionInformationSDD>
   */
  public List<DirectDebitTransactionInformationSDD> getDrctDbtTxInfs() {
    // Returns the field itself, not a copy, so transactions added here when building in code
    // become part of this block and are printed with it.
    return drctDbtTxInfs;
  }

  public PaymentInstructionInformationSDD(RestrictedIdentificationSEPA1 pmtInfId,
    PaymentMethod2Code pmtMtd, PaymentTypeInformationSDD pmtTpInf,
    ISODate reqdColltnDt, PartyIdentificationSEPA5 cdtr,
    CashAccountSEPA1 cdtrAcct,
    BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt) {
    // The capacity of 1 only sizes the backing array; the list still starts empty and grows as
    // needed.
    this.drctDbtTxInfs = new ArrayList<DirectDebitTransactionInformationSDD>(1);
    this.pmtInfId = pmtInfId;
    this.pmtMtd = pmtMtd;
    this.pmtTpInf = pmtTpInf;
    this.reqdColltnDt = reqdColltnDt;
    this.cdtr = cdtr;
    this.cdtrAcct = cdtrAcct;
    this.cdtrAgt = cdtrAgt;
  }
  public PaymentInstructionInformationSDD() {
    this.drctDbtTxInfs = new ArrayList<DirectDebitTransactionInformationSDD>(1);
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    // Slots follow the print order in printValue: PmtInfId 0, PmtMtd 1, BtchBookg 2, NbOfTxs 3,
    // CtrlSum 4, PmtTpInf 5, ReqdColltnDt 6, Cdtr 7, CdtrAcct 8, CdtrAgt 9, UltmtCdtr 10, ChrgBr
    // 11, CdtrSchmeId 12, DrctDbtTxInf 13. An unlisted tag or a foreign namespace falls through to
    // null.
    if(parser.isParentUri(uri)) {
      if("PmtInfId".equals(localName) && parser.allowChild(0)) {
        return (pmtInfId = new RestrictedIdentificationSEPA1());
      }
      if("PmtMtd".equals(localName) && parser.allowChild(1)) {
        return (pmtMtd = new PaymentMethod2Code());
      }
      // BtchBookg at 2 directly follows the required PmtMtd and passes a single index.
      if("BtchBookg".equals(localName) && parser.allowChild(2)) {
        return (btchBookg = new BatchBookingIndicator());
      }
      // Two-index calls pair the child's own slot with the nearest earlier slot of a
      // constructor-required field. NbOfTxs, CtrlSum and PmtTpInf all give 1, the PmtMtd slot, and
      // only optional children lie between.
      if("NbOfTxs".equals(localName) && parser.allowChild(1,3)) {
        return (nbOfTxs = new Max15NumericText());
      }
      if("CtrlSum".equals(localName) && parser.allowChild(1,4)) {
        return (ctrlSum = new DecimalNumber());
      }
      if("PmtTpInf".equals(localName) && parser.allowChild(1,5)) {
        return (pmtTpInf = new PaymentTypeInformationSDD());
      }
      if("ReqdColltnDt".equals(localName) && parser.allowChild(6)) {
        return (reqdColltnDt = new ISODate());
      }
      if("Cdtr".equals(localName) && parser.allowChild(7)) {
        return (cdtr = new PartyIdentificationSEPA5());
      }
      if("CdtrAcct".equals(localName) && parser.allowChild(8)) {
        return (cdtrAcct = new CashAccountSEPA1());
      }
      if("CdtrAgt".equals(localName) && parser.allowChild(9)) {
        return (cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3());
      }
      // UltmtCdtr at 10 directly follows the required CdtrAgt and passes a single index.
      if("UltmtCdtr".equals(localName) && parser.allowChild(10)) {
        return (ultmtCdtr = new PartyIdentificationSEPA1());
      }
      // ChrgBr and CdtrSchmeId pair their own slots 11 and 12 with 9, the CdtrAgt slot; only
      // optional children sit between.
      if("ChrgBr".equals(localName) && parser.allowChild(9, 11)) {
        return (chrgBr = new ChargeBearerTypeSEPACode());
      }
      if("CdtrSchmeId".equals(localName) && parser.allowChild(9, 12)) {
        return (cdtrSchmeId = new PartyIdentificationSEPA3());
      }
      // allowOrIsChild appears only here, for the one repeating child. Each occurrence creates a
      // new transaction, appends it in document order and returns it to receive that tag's
      // content.
      if("DrctDbtTxInf".equals(localName) && parser.allowOrIsChild(9, 13)) {
        DirectDebitTransactionInformationSDD toReturn = new DirectDebitTransactionInformationSDD();
        drctDbtTxInfs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 13 is the DrctDbtTxInf slot, documented as occurring one time or more.
    parser.checkLastMandatory(13);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // This order must stay in step with the slot numbers in createChild, since both follow the
    // same element sequence.
    ps.printElement(null, "PmtInfId", pmtInfId);
    ps.printElement(null, "PmtMtd", pmtMtd);
    ps.printElement(null, "BtchBookg", btchBookg);
    ps.printElement(null, "NbOfTxs", nbOfTxs);
    ps.printElement(null, "CtrlSum", ctrlSum);
    ps.printElement(null, "PmtTpInf", pmtTpInf);
    ps.printElement(null, "ReqdColltnDt", reqdColltnDt);
    ps.printElement(null, "Cdtr", cdtr);
    ps.printElement(null, "CdtrAcct", cdtrAcct);
    ps.printElement(null, "CdtrAgt", cdtrAgt);
    ps.printElement(null, "UltmtCdtr", ultmtCdtr);
    ps.printElement(null, "ChrgBr", chrgBr);
    ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
    // The whole list goes to printElements under the repeated name DrctDbtTxInf rather than
    // through printElement.
    ps.printElements(null, "DrctDbtTxInf", drctDbtTxInfs);
  }
}
