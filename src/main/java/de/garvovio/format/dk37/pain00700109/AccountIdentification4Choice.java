/*
 * Models an account identification that holds one of two alternatives, an IBAN or an Othr
 * identification, for parsing and printing. The outer class owns a single C1 choice. While
 * parsing, C1.matches lets the outer createChild recognise either child name before any C1 exists.
 * A fresh C1 is then created, reports itself as a sub-sequence, and creates the actual child
 * through setElement, recording which name was seen. When building by hand, fromIBAN or fromOthr
 * wrap an element for the one-argument constructor, and printing is handed straight to the held
 * choice.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  public static class C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public IBAN2007Identifier getIBAN() {
      // Asks the base class for the element stored under the IBAN name, typed as
      // IBAN2007Identifier; the Othr getter does the same for its own name.
      return get(IBAN2007Identifier.class, IBAN);
    }

    private static final String IBAN = "IBAN";

    public static C1 fromIBAN(IBAN2007Identifier element) {
      return new C1(IBAN, element);
    }

    public GenericAccountIdentification1 getOthr() {
      return get(GenericAccountIdentification1.class, OTHR);
    }

    private static final String OTHR = "Othr";

    public static C1 fromOthr(GenericAccountIdentification1 element) {
      return new C1(OTHR, element);
    }

    public C1() {
    }

    /**
     * Both names are accepted only in the parent namespace, so an IBAN element in another
     * namespace returns false and no choice is opened for it.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if (IBAN.equals(localName)) return true;
        if (OTHR.equals(localName)) return true;
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
              throws SAXException {
      if (parser.isParentUri(uri)) {
        // At most one branch can succeed per call; whatever setElement returns is handed back as
        // the child the parser fills.
        if (IBAN.equals(localName) && parser.allowChild(0))
          return setElement(localName, new IBAN2007Identifier());
        if (OTHR.equals(localName) && parser.allowChild(0))
          return setElement(localName, new GenericAccountIdentification1());
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  private C1 choice;

  public C1 getChoice1() {
    return choice;
  }

  public AccountIdentification4Choice(C1 choice) {
    this.choice = choice;
  }
  public AccountIdentification4Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // Assigning inside the return keeps the field and the parser's new child the same object, so
    // what the parser fills is what getChoice1 and printValue later see.
    if (C1.matches(parser, uri, localName) && parser.allowChild(0))
      return choice = new C1();
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Needs choice to be set, either by the one-argument constructor or by parsing; the
    // no-argument constructor leaves it null.
    choice.printValue(ps);
  }

}
