/*
 * Models an element that holds exactly one of five alternative children: BIC, ClrSysMmbId,
 * NmAndAdr, PrtryId or CmbndId, through the nested C1 choice. When parsing, the outer createChild
 * asks the static matches method whether a child name belongs to the choice, then stores a fresh
 * empty C1. C1's own createChild builds the concrete alternative and records it with setElement
 * under its element name. When writing, the outer printValue hands off to the stored C1. Code that
 * builds the object directly picks an alternative with one of the from factories.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification5Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;
  /**
   * Holds the chosen alternative as an element name paired with its value. Each getter passes its
   * own literal name to get, and each from factory pairs that same literal with the given value,
   * so getBIC reads what fromBIC stored; changing one literal without the other breaks that
   * pairing.
   */
  public static class FinancialInstitutionIdentification5Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    protected FinancialInstitutionIdentification5Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public BICIdentifier getBIC() {
      return get(BICIdentifier.class, "BIC");
    }

    public static FinancialInstitutionIdentification5Choice_C1 fromBIC(BICIdentifier bIC) {
      return new FinancialInstitutionIdentification5Choice_C1("BIC", bIC);
    }

    public ClearingSystemMemberIdentification3Choice getClrSysMmbId() {
      return get(ClearingSystemMemberIdentification3Choice.class, "ClrSysMmbId");
    }

    public static FinancialInstitutionIdentification5Choice_C1 fromClrSysMmbId(ClearingSystemMemberIdentification3Choice clrSysMmbId) {
      return new FinancialInstitutionIdentification5Choice_C1("ClrSysMmbId", clrSysMmbId);
    }

    public NameAndAddress7 getNmAndAdr() {
      return get(NameAndAddress7.class, "NmAndAdr");
    }

    public static FinancialInstitutionIdentification5Choice_C1 fromNmAndAdr(NameAndAddress7 nmAndAdr) {
      return new FinancialInstitutionIdentification5Choice_C1("NmAndAdr", nmAndAdr);
    }

    public GenericIdentification3 getPrtryId() {
      return get(GenericIdentification3.class, "PrtryId");
    }

    public static FinancialInstitutionIdentification5Choice_C1 fromPrtryId(GenericIdentification3 prtryId) {
      return new FinancialInstitutionIdentification5Choice_C1("PrtryId", prtryId);
    }

    public FinancialInstitutionIdentification3 getCmbndId() {
      return get(FinancialInstitutionIdentification3.class, "CmbndId");
    }

    public static FinancialInstitutionIdentification5Choice_C1 fromCmbndId(FinancialInstitutionIdentification3 cmbndId) {
      return new FinancialInstitutionIdentification5Choice_C1("CmbndId", cmbndId);
    }

    public FinancialInstitutionIdentification5Choice_C1() {
    }

    /**
     * Checks only the namespace and local name and consults no parser state, so the outer class
     * can decide to create a C1 before any alternative exists.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("BIC".equals(localName)) return true;
        if ("ClrSysMmbId".equals(localName)) return true;
        if ("NmAndAdr".equals(localName)) return true;
        if ("PrtryId".equals(localName)) return true;
        if ("CmbndId".equals(localName)) return true;
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // All five alternatives pass the same index 0 to allowChild, so they compete for one slot
        // rather than following each other in sequence.
        if ("BIC".equals(localName) && parser.allowChild(0)) return setElement(localName, new BICIdentifier());
        if ("ClrSysMmbId".equals(localName) && parser.allowChild(0)) return setElement(localName, new ClearingSystemMemberIdentification3Choice());
        if ("NmAndAdr".equals(localName) && parser.allowChild(0)) return setElement(localName, new NameAndAddress7());
        if ("PrtryId".equals(localName) && parser.allowChild(0)) return setElement(localName, new GenericIdentification3());
        if ("CmbndId".equals(localName) && parser.allowChild(0)) return setElement(localName, new FinancialInstitutionIdentification3());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  /**
   * Stays null after the no-argument constructor until createChild matches one of the five names,
   * or until the one-argument constructor sets it.
   */
  private FinancialInstitutionIdentification5Choice_C1 choice1;

  public FinancialInstitutionIdentification5Choice_C1 getChoice1() {
    return choice1;
  }

  public FinancialInstitutionIdentification5Choice(FinancialInstitutionIdentification5Choice_C1 choice1) {
    super();
    this.choice1 = choice1;
  }

  public FinancialInstitutionIdentification5Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // matches runs first, so allowChild(0) is consulted only for names that belong to the choice;
    // any other name yields null and leaves choice1 untouched.
    if (FinancialInstitutionIdentification5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new FinancialInstitutionIdentification5Choice_C1();
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  }

}
