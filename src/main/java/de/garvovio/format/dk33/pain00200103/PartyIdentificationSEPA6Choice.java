/*
 * Wraps a one-slot choice between a Nm text and an Id of type PartySEPA1. Parsing asks the nested
 * class's static matches method whether an incoming element belongs to the choice, creates an
 * empty choice, and lets that choice store the actual child under its element name. endElement on
 * both levels checks the slot at index 0. printValue delegates straight to the choice, which
 * writes the single chosen element.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA6Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * fromNm and fromId each build a filled choice for writing. The no-argument constructor gives an
   * empty choice that createChild fills during parsing.
   */
  public static class PartyIdentificationSEPA6Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected PartyIdentificationSEPA6Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * Looks up the text under the key Nm, the same literal that fromNm and createChild store it
     * under.
     */
    public Max70Text getNm() {
      return get(Max70Text.class, "Nm");
    }

    public static PartyIdentificationSEPA6Choice_C1 fromNm(Max70Text nm) {
      return new PartyIdentificationSEPA6Choice_C1("Nm", nm);
    }

    public PartySEPA1 getId() {
      return get(PartySEPA1.class, "Id");
    }

    public static PartyIdentificationSEPA6Choice_C1 fromId(PartySEPA1 id) {
      return new PartyIdentificationSEPA6Choice_C1("Id", id);
    }

    public PartyIdentificationSEPA6Choice_C1() {
    }

    /**
     * True only for Nm or Id in the parent's namespace. The outer createChild uses it to decide
     * whether to open the choice before any instance exists.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Nm".equals(localName)) {
          return true;
        }
        if ("Id".equals(localName)) {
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
     * Both names are gated by allowChild(0), so they share one position, and the child is stored
     * through setElement under its local name. For example, an Id element yields a PartySEPA1
     * keyed Id, which getId then returns.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        if ("Nm".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Max70Text());
        }
        if ("Id".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new PartySEPA1());
        }
      }
      return null;
    }

    /**
     * Index 0 is the single slot that either Nm or Id fills, so it is the mandatory one checked
     * when the choice closes.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }

  }

  private PartyIdentificationSEPA6Choice_C1 choice1;

  public PartyIdentificationSEPA6Choice_C1 getChoice1() {
    return choice1;
  }

  public PartyIdentificationSEPA6Choice(PartyIdentificationSEPA6Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public PartyIdentificationSEPA6Choice() {
  }

  /**
   * The choice occupies position 0, the only child of this element; any name that matches rejects
   * returns null.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (PartyIdentificationSEPA6Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return choice1 = new PartyIdentificationSEPA6Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  /**
   * choice1 must be set, either through the constructor or by parsing, before printing, because it
   * is used here without a null test.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  }

}
