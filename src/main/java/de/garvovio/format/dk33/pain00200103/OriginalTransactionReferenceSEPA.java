/*
 * Models a SEPA original-transaction-reference element as a tree of typed children. During
 * parsing, createChild builds one child per recognised XML element and stores it in a field;
 * printValue later writes the children back in a fixed order. The nested choice class holds one of
 * two dates, the requested collection date or the requested execution date, keyed by the element
 * name. The outer node tests the choice's names through the static matches method before creating
 * the choice, then prints it inline without a wrapping tag. Getters and setters read and replace
 * the same fields directly.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalTransactionReferenceSEPA extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * Choice between ReqdColltnDt and ReqdExctnDt. The from factories build a filled instance for
   * writing. The public no-argument constructor gives an empty instance, which parsing fills
   * through createChild.
   */
  public static class OriginalTransactionReferenceSEPA_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    /**
     * Stores element under elementName, and the getters use that name as the key, so the name
     * passed here must equal the getter's literal.
     */
    protected OriginalTransactionReferenceSEPA_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * Looks up the date under the key ReqdColltnDt, the same literal that fromReqdColltnDt and
     * createChild store it under; keep all three in step.
     */
    public ISODate getReqdColltnDt() {
      return get(ISODate.class, "ReqdColltnDt");
    }

    public static OriginalTransactionReferenceSEPA_C1 fromReqdColltnDt(ISODate reqdColltnDt) {
      return new OriginalTransactionReferenceSEPA_C1("ReqdColltnDt", reqdColltnDt);
    }

    /**
     * Looks up the date under the key ReqdExctnDt, matching fromReqdExctnDt and createChild.
     */
    public ISODate getReqdExctnDt() {
      return get(ISODate.class, "ReqdExctnDt");
    }

    public static OriginalTransactionReferenceSEPA_C1 fromReqdExctnDt(ISODate reqdExctnDt) {
      return new OriginalTransactionReferenceSEPA_C1("ReqdExctnDt", reqdExctnDt);
    }

    public OriginalTransactionReferenceSEPA_C1() {
    }

    /**
     * Lets the outer createChild decide whether to open this choice before any instance exists. It
     * returns true only for the local names ReqdColltnDt or ReqdExctnDt in the parent's namespace
     * URI, so a ReqdExctnDt element in another namespace returns false.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("ReqdColltnDt".equals(localName)) {
          return true;
        }
        if ("ReqdExctnDt".equals(localName)) {
          return true;
        }
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    /**
     * Creates an empty ISODate and stores it through setElement under the local name, so the
     * element name becomes the key the getters read back. ReqdColltnDt is gated by allowChild(0)
     * and ReqdExctnDt by allowChild(-1, 0), which is the same position index with a different
     * first argument. Any other name or namespace yields null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        if ("ReqdColltnDt".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new ISODate());
        }
        if ("ReqdExctnDt".equals(localName) && parser.allowChild(-1, 0)) {
          return setElement(localName, new ISODate());
        }
      }
      return null;
    }

  }

  /**
   * Each field stays null until createChild fills it while parsing or a setter assigns it.
   */
  private AmountTypeSEPA amt;

  /**
   * Holds whichever date the choice carries; it sits between Amt and CdtrSchmeId both in parse
   * order (index 1) and in print order.
   */
  private OriginalTransactionReferenceSEPA_C1 choice1;

  private PartyIdentificationSEPA3 cdtrSchmeId;

  private PaymentTypeInformationSEPA pmtTpInf;

  private PaymentMethodSEPACode pmtMtd;

  private MandateRelatedInformationSEPA mndtRltdInf;

  private RemittanceInformationSEPA2Choice rmtInf;

  private PartyIdentificationSEPA1 ultmtDbtr;

  private PartyIdentificationSEPA2 dbtr;

  private CashAccountSEPA1 dbtrAcct;

  private BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt;

  private BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt;

  private PartyIdentificationSEPA2 cdtr;

  private CashAccountSEPA1 cdtrAcct;

  private PartyIdentificationSEPA1 ultmtCdtr;

  public AmountTypeSEPA getAmt() {
    return amt;
  }

  public void setAmt(AmountTypeSEPA amt) {
    this.amt = amt;
  }

  public OriginalTransactionReferenceSEPA_C1 getChoice1() {
    return choice1;
  }

  public void setChoice1(OriginalTransactionReferenceSEPA_C1 choice1) {
    this.choice1 = choice1;
  }

  public PartyIdentificationSEPA3 getCdtrSchmeId() {
    return cdtrSchmeId;
  }

  public void setCdtrSchmeId(PartyIdentificationSEPA3 cdtrSchmeId) {
    this.cdtrSchmeId = cdtrSchmeId;
  }

  public PaymentTypeInformationSEPA getPmtTpInf() {
    return pmtTpInf;
  }

  public void setPmtTpInf(PaymentTypeInformationSEPA pmtTpInf) {
    this.pmtTpInf = pmtTpInf;
  }

  public PaymentMethodSEPACode getPmtMtd() {
    return pmtMtd;
  }

  public void setPmtMtd(PaymentMethodSEPACode pmtMtd) {
    this.pmtMtd = pmtMtd;
  }

  public MandateRelatedInformationSEPA getMndtRltdInf() {
    return mndtRltdInf;
  }

  public void setMndtRltdInf(MandateRelatedInformationSEPA mndtRltdInf) {
    this.mndtRltdInf = mndtRltdInf;
  }

  public RemittanceInformationSEPA2Choice getRmtInf() {
    return rmtInf;
  }

  public void setRmtInf(RemittanceInformationSEPA2Choice rmtInf) {
    this.rmtInf = rmtInf;
  }

  public PartyIdentificationSEPA1 getUltmtDbtr() {
    return ultmtDbtr;
  }

  public void setUltmtDbtr(PartyIdentificationSEPA1 ultmtDbtr) {
    this.ultmtDbtr = ultmtDbtr;
  }

  public PartyIdentificationSEPA2 getDbtr() {
    return dbtr;
  }

  public void setDbtr(PartyIdentificationSEPA2 dbtr) {
    this.dbtr = dbtr;
  }

  public CashAccountSEPA1 getDbtrAcct() {
    return dbtrAcct;
  }

  public void setDbtrAcct(CashAccountSEPA1 dbtrAcct) {
    this.dbtrAcct = dbtrAcct;
  }

  public BranchAndFinancialInstitutionIdentificationSEPA3 getDbtrAgt() {
    return dbtrAgt;
  }

  public void setDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt) {
    this.dbtrAgt = dbtrAgt;
  }

  public BranchAndFinancialInstitutionIdentificationSEPA3 getCdtrAgt() {
    return cdtrAgt;
  }

  public void setCdtrAgt(BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt) {
    this.cdtrAgt = cdtrAgt;
  }

  public PartyIdentificationSEPA2 getCdtr() {
    return cdtr;
  }

  public void setCdtr(PartyIdentificationSEPA2 cdtr) {
    this.cdtr = cdtr;
  }

  public CashAccountSEPA1 getCdtrAcct() {
    return cdtrAcct;
  }

  public void setCdtrAcct(CashAccountSEPA1 cdtrAcct) {
    this.cdtrAcct = cdtrAcct;
  }

  public PartyIdentificationSEPA1 getUltmtCdtr() {
    return ultmtCdtr;
  }

  public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr) {
    this.ultmtCdtr = ultmtCdtr;
  }

  /**
   * Maps each local name in the parent's namespace to a new child, stores it in the matching field
   * and returns it for the parser to fill. The last argument to allowChild is 0 for Amt, 1 for the
   * choice, then 2 through 14 from CdtrSchmeId to UltmtCdtr, the order printValue writes. A
   * repeated name overwrites the field whenever allowChild returns true.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Amt".equals(localName) && parser.allowChild(0)) {
        return amt = new AmountTypeSEPA();
      }
      if ("CdtrSchmeId".equals(localName) && parser.allowChild(-1, 2)) {
        return cdtrSchmeId = new PartyIdentificationSEPA3();
      }
      if ("PmtTpInf".equals(localName) && parser.allowChild(-1, 3)) {
        return pmtTpInf = new PaymentTypeInformationSEPA();
      }
      if ("PmtMtd".equals(localName) && parser.allowChild(-1, 4)) {
        return pmtMtd = new PaymentMethodSEPACode();
      }
      if ("MndtRltdInf".equals(localName) && parser.allowChild(-1, 5)) {
        return mndtRltdInf = new MandateRelatedInformationSEPA();
      }
      if ("RmtInf".equals(localName) && parser.allowChild(-1, 6)) {
        return rmtInf = new RemittanceInformationSEPA2Choice();
      }
      if ("UltmtDbtr".equals(localName) && parser.allowChild(-1, 7)) {
        return ultmtDbtr = new PartyIdentificationSEPA1();
      }
      if ("Dbtr".equals(localName) && parser.allowChild(-1, 8)) {
        return dbtr = new PartyIdentificationSEPA2();
      }
      if ("DbtrAcct".equals(localName) && parser.allowChild(-1, 9)) {
        return dbtrAcct = new CashAccountSEPA1();
      }
      if ("DbtrAgt".equals(localName) && parser.allowChild(-1, 10)) {
        return dbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
      }
      if ("CdtrAgt".equals(localName) && parser.allowChild(-1, 11)) {
        return cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
      }
      if ("Cdtr".equals(localName) && parser.allowChild(-1, 12)) {
        return cdtr = new PartyIdentificationSEPA2();
      }
      if ("CdtrAcct".equals(localName) && parser.allowChild(-1, 13)) {
        return cdtrAcct = new CashAccountSEPA1();
      }
      if ("UltmtCdtr".equals(localName) && parser.allowChild(-1, 14)) {
        return ultmtCdtr = new PartyIdentificationSEPA1();
      }
    }
    // The choice is tested after the named branches, and its own matches method does the namespace
    // test. For ReqdExctnDt, matches returns true, allowChild(-1, 1) then decides whether an empty
    // choice is created, and a null result leaves the element unrecognised here.
    if (OriginalTransactionReferenceSEPA_C1.matches(parser, uri, localName) && parser.allowChild(-1, 1)) {
      return choice1 = new OriginalTransactionReferenceSEPA_C1();
    }
    return null;
  }

  /**
   * Writes the children in the same order as the allowChild indices in createChild; keep the two
   * orders in step when adding or moving a field.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Amt", amt);
    // The choice is printed through its own printValue rather than printElement, so its date goes
    // out without an extra wrapper, and a choice never set must be skipped here.
    if (choice1 != null) {
      choice1.printValue(ps);
    }
    ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
    ps.printElement(null, "PmtTpInf", pmtTpInf);
    ps.printElement(null, "PmtMtd", pmtMtd);
    ps.printElement(null, "MndtRltdInf", mndtRltdInf);
    ps.printElement(null, "RmtInf", rmtInf);
    ps.printElement(null, "UltmtDbtr", ultmtDbtr);
    ps.printElement(null, "Dbtr", dbtr);
    ps.printElement(null, "DbtrAcct", dbtrAcct);
    ps.printElement(null, "DbtrAgt", dbtrAgt);
    ps.printElement(null, "CdtrAgt", cdtrAgt);
    ps.printElement(null, "Cdtr", cdtr);
    ps.printElement(null, "CdtrAcct", cdtrAcct);
    ps.printElement(null, "UltmtCdtr", ultmtCdtr);
  }

}
