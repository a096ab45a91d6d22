/*
 * Holds twelve typed child elements, each with a getter and setter pair, that callers fill through
 * the setters or that parsing fills through createChild. During parsing, createChild matches each
 * incoming child by its name in the parent's namespace and asks the parser through allowChild
 * whether that child may appear at its index. If the parser allows it, createChild stores a new
 * empty object in the matching field and returns it. printValue later writes the fields out in one
 * fixed order under the same element names, so values that were parsed and values that were set
 * come out in the same sequence.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetails13
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private Max35Text orgnlMndtId;
  /**
   * Shares its type with orgnlDbtr; only the element name, OrgnlCdtrSchmeId versus OrgnlDbtr,
   * tells the two apart when parsing and printing.
   */
  private PartyIdentification135 orgnlCdtrSchmeId;
  /**
   * Same type as orgnlDbtrAgt, and the three account fields all share CashAccount38, so passing a
   * value to the wrong setter still compiles.
   */
  private BranchAndFinancialInstitutionIdentification6 orgnlCdtrAgt;
  private CashAccount38 orgnlCdtrAgtAcct;
  private PartyIdentification135 orgnlDbtr;
  private CashAccount38 orgnlDbtrAcct;
  private BranchAndFinancialInstitutionIdentification6 orgnlDbtrAgt;
  private CashAccount38 orgnlDbtrAgtAcct;
  private ISODate orgnlFnlColltnDt;
  private Frequency36Choice orgnlFrqcy;
  private MandateSetupReason1Choice orgnlRsn;
  private Exact2NumericText orgnlTrckgDays;

  /**
   * Each getter returns null until the matching setter or createChild assigns the field.
   */
  public Max35Text getOrgnlMndtId()
  {
    return this.orgnlMndtId;
  }

  /**
   * Setters store the argument as given with no check, so passing null clears the field.
   */
  public void setOrgnlMndtId(Max35Text orgnlMndtId) {
    this.orgnlMndtId = orgnlMndtId;
  }

  public PartyIdentification135 getOrgnlCdtrSchmeId() {
    return this.orgnlCdtrSchmeId;
  }

  public void setOrgnlCdtrSchmeId(PartyIdentification135 orgnlCdtrSchmeId) {
    this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
  }

  public BranchAndFinancialInstitutionIdentification6 getOrgnlCdtrAgt() {
    return this.orgnlCdtrAgt;
  }

  public void setOrgnlCdtrAgt(BranchAndFinancialInstitutionIdentification6 orgnlCdtrAgt) {
    this.orgnlCdtrAgt = orgnlCdtrAgt;
  }

  public CashAccount38 getOrgnlCdtrAgtAcct() {
    return this.orgnlCdtrAgtAcct;
  }

  public void setOrgnlCdtrAgtAcct(CashAccount38 orgnlCdtrAgtAcct) {
    this.orgnlCdtrAgtAcct = orgnlCdtrAgtAcct;
  }

  public PartyIdentification135 getOrgnlDbtr() {
    return this.orgnlDbtr;
  }

  public void setOrgnlDbtr(PartyIdentification135 orgnlDbtr) {
    this.orgnlDbtr = orgnlDbtr;
  }

  public CashAccount38 getOrgnlDbtrAcct() {
    return this.orgnlDbtrAcct;
  }

  public void setOrgnlDbtrAcct(CashAccount38 orgnlDbtrAcct) {
    this.orgnlDbtrAcct = orgnlDbtrAcct;
  }

  public BranchAndFinancialInstitutionIdentification6 getOrgnlDbtrAgt() {
    return this.orgnlDbtrAgt;
  }

  public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentification6 orgnlDbtrAgt) {
    this.orgnlDbtrAgt = orgnlDbtrAgt;
  }

  public CashAccount38 getOrgnlDbtrAgtAcct() {
    return this.orgnlDbtrAgtAcct;
  }

  public void setOrgnlDbtrAgtAcct(CashAccount38 orgnlDbtrAgtAcct) {
    this.orgnlDbtrAgtAcct = orgnlDbtrAgtAcct;
  }

  public ISODate getOrgnlFnlColltnDt() {
    return this.orgnlFnlColltnDt;
  }

  public void setOrgnlFnlColltnDt(ISODate orgnlFnlColltnDt) {
    this.orgnlFnlColltnDt = orgnlFnlColltnDt;
  }

  public Frequency36Choice getOrgnlFrqcy() {
    return this.orgnlFrqcy;
  }

  public void setOrgnlFrqcy(Frequency36Choice orgnlFrqcy) {
    this.orgnlFrqcy = orgnlFrqcy;
  }

  public MandateSetupReason1Choice getOrgnlRsn() {
    return this.orgnlRsn;
  }

  public void setOrgnlRsn(MandateSetupReason1Choice orgnlRsn) {
    this.orgnlRsn = orgnlRsn;
  }

  public Exact2NumericText getOrgnlTrckgDays() {
    return this.orgnlTrckgDays;
  }

  public void setOrgnlTrckgDays(Exact2NumericText orgnlTrckgDays) {
    this.orgnlTrckgDays = orgnlTrckgDays;
  }

  /**
   * Returns null when the namespace is not the parent's, when the name matches none of the twelve
   * children, or when allowChild rejects the child at its index. If a name repeats and passes
   * allowChild again, the new object replaces the earlier one in its field.
   */
  protected EbicsElement createChild(ElementParser parser, String schemaNamespace, String elementName, String local) throws SAXException
  {
    if (parser.isParentUri(schemaNamespace)) {
      // The first child is checked with the single index 0. Each later child passes -1 together
      // with its position, 1 through 11, which is the same sequence printValue writes in.
      if (("OrgnlMndtId".equals(elementName)) && (parser.allowChild(0))) {
        // The field is assigned before the object is returned, so it already points at the new,
        // empty child when that child is handed back.
        this.orgnlMndtId = new Max35Text();
        return this.orgnlMndtId;
      }

      if (("OrgnlCdtrSchmeId".equals(elementName)) && (parser.allowChild(-1, 1))) {
        this.orgnlCdtrSchmeId = new PartyIdentification135();
        return this.orgnlCdtrSchmeId;
      }

      if (("OrgnlCdtrAgt".equals(elementName)) && (parser.allowChild(-1, 2))) {
        this.orgnlCdtrAgt = new BranchAndFinancialInstitutionIdentification6();
        return this.orgnlCdtrAgt;
      }

      if (("OrgnlCdtrAgtAcct".equals(elementName)) && (parser.allowChild(-1, 3))) {
        this.orgnlCdtrAgtAcct = new CashAccount38();
        return this.orgnlCdtrAgtAcct;
      }

      if (("OrgnlDbtr".equals(elementName)) && (parser.allowChild(-1, 4))) {
        this.orgnlDbtr = new PartyIdentification135();
        return this.orgnlDbtr;
      }

      if (("OrgnlDbtrAcct".equals(elementName)) && (parser.allowChild(-1, 5))) {
        this.orgnlDbtrAcct = new CashAccount38();
        return this.orgnlDbtrAcct;
      }

      if (("OrgnlDbtrAgt".equals(elementName)) && (parser.allowChild(-1, 6))) {
        this.orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentification6();
        return this.orgnlDbtrAgt;
      }

      if (("OrgnlDbtrAgtAcct".equals(elementName)) && (parser.allowChild(-1, 7))) {
        this.orgnlDbtrAgtAcct = new CashAccount38();
        return this.orgnlDbtrAgtAcct;
      }

      if (("OrgnlFnlColltnDt".equals(elementName)) && (parser.allowChild(-1, 8))) {
        this.orgnlFnlColltnDt = new ISODate();
        return this.orgnlFnlColltnDt;
      }

      if (("OrgnlFrqcy".equals(elementName)) && (parser.allowChild(-1, 9))) {
        this.orgnlFrqcy = new Frequency36Choice();
        return this.orgnlFrqcy;
      }

      if (("OrgnlRsn".equals(elementName)) && (parser.allowChild(-1, 10))) {
        this.orgnlRsn = new MandateSetupReason1Choice();
        return this.orgnlRsn;
      }

      if (("OrgnlTrckgDays".equals(elementName)) && (parser.allowChild(-1, 11))) {
        this.orgnlTrckgDays = new Exact2NumericText();
        return this.orgnlTrckgDays;
      }

    }

    return null;
  }

  /**
   * Writes the twelve children in the same order as the allowChild indexes, passing null as the
   * first argument of every printElement call. The class defines no endElement, so nothing here
   * checks after parsing that any child was present.
   */
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "OrgnlMndtId", this.orgnlMndtId);
    ps.printElement(null, "OrgnlCdtrSchmeId", this.orgnlCdtrSchmeId);
    ps.printElement(null, "OrgnlCdtrAgt", this.orgnlCdtrAgt);
    ps.printElement(null, "OrgnlCdtrAgtAcct", this.orgnlCdtrAgtAcct);
    ps.printElement(null, "OrgnlDbtr", this.orgnlDbtr);
    ps.printElement(null, "OrgnlDbtrAcct", this.orgnlDbtrAcct);
    ps.printElement(null, "OrgnlDbtrAgt", this.orgnlDbtrAgt);
    ps.printElement(null, "OrgnlDbtrAgtAcct", this.orgnlDbtrAgtAcct);
    ps.printElement(null, "OrgnlFnlColltnDt", this.orgnlFnlColltnDt);
    ps.printElement(null, "OrgnlFrqcy", this.orgnlFrqcy);
    ps.printElement(null, "OrgnlRsn", this.orgnlRsn);
    ps.printElement(null, "OrgnlTrckgDays", this.orgnlTrckgDays);
  }
}
