/*
 * Models the creditor-reference type choice, which here offers a single alternative, the coded Cd
 * value. The outer createChild opens an empty C1 when C1.matches accepts the name, and
 * C1.createChild then fills it with a DocumentType3Code. printValue passes straight to the C1, and
 * fromCd builds the same structure for output without parsing.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  public static class C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * DocumentType3Code
     * [1..1]
     * Identifies the type of reference to be used for the payment.
     */
    public DocumentType3Code getCd() {
      return this.get(DocumentType3Code.class, "Cd");
    }

    public static C1 fromCd(DocumentType3Code cd) {
      return new C1("Cd", cd);
    }

    public C1() {
    }

    /**
     * Accepts only Cd in the parent namespace; a Prtry element here returns false, so this type
     * never creates a C1 for it.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) {
          return true;
        }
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
        // Index 0 is the one slot Cd can fill. setElement records the code under its local name,
        // which getCd reads back through get.
        if ("Cd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new DocumentType3Code());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  private C1 choice1;

  public C1 getChoice1() {
    return choice1;
  }

  public CreditorReferenceType1Choice(C1 choice1) {
    this.choice1 = choice1;
  }

  public CreditorReferenceType1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return this.choice1 = new C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the choice group, the only child and therefore the last required one.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    this.choice1.printValue(ps);
  }

}
