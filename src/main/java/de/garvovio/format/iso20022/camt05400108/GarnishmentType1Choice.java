/*
 * Wraps a choice between a code (Cd) and a proprietary text (Prtry) in a single slot, choice1. On
 * parsing, the outer createChild asks the nested class's matches whether the tag is either
 * alternative, then creates an empty nested choice and returns it. The parser then calls the
 * nested createChild, which builds the Cd or Prtry value and records it with setElement under its
 * tag name. The static fromCd and fromPrtry factories build the same nested object for code that
 * creates a value directly. printValue hands output to the nested choice without writing a tag of
 * its own.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XSD description of ebics element GarnishmentType1Choice. */

public class GarnishmentType1Choice extends EbicsElement {

  // -------------------------------------------------------------------
  // - SerialVersionUID
  // -------------------------------------------------------------------

  private static final long serialVersionUID = 1L;

  // -------------------------------------------------------------------
  // - choices and sequences
  // -------------------------------------------------------------------

  public static class GarnishmentType1Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    /**
     * The constructor pairs a tag name with its value, and getCd and getPrtry later look up the
     * stored value by the names "Cd" and "Prtry".
     */
    protected GarnishmentType1Choice_C1(String elementName, EbicsElement elementValue) { super(elementName,elementValue); }



    /**
     * The lookup passes both the expected class and the tag name to the inherited get, so which
     * alternative was stored decides which getter finds a value.
     */
    public ExternalGarnishmentType1Code getCd() { return get(ExternalGarnishmentType1Code.class,"Cd"); }

    /**
     * For example, fromCd(code) gives a choice stored under "Cd", ready to pass to the outer
     * constructor.
     */
    public static GarnishmentType1Choice_C1 fromCd(ExternalGarnishmentType1Code cd) {
      return new GarnishmentType1Choice_C1("Cd",cd);
    }


    public Max35Text getPrtry() { return get(Max35Text.class,"Prtry"); }

    public static GarnishmentType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new GarnishmentType1Choice_C1("Prtry",prtry);
    }

    public GarnishmentType1Choice_C1() { super(); }

    /**
     * The outer createChild calls this before any nested object exists. It checks only the
     * namespace and the tag name, and leaves the order check to allowChild there.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {

      if (parser.isParentUri(uri)) {

        if ("Cd".equals(localName)) {
          return true;
        }

        if ("Prtry".equals(localName)) {
          return true;
        }

      }

      return false;

    }

    /**
     * Overridden to return true for this nested choice.
     */
    protected boolean isSubSequence() { return true; }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

      if (parser.isParentUri(uri)) {

        // Both alternatives pass position 0 to allowChild because they compete for the same single
        // slot.
        if ("Cd".equals(localName) && parser.allowChild(0)) {

          // setElement records the tag name together with the new value, and that pairing is what
          // the name-based getters rely on.
          return setElement(localName,new ExternalGarnishmentType1Code());

        } else if ("Prtry".equals(localName) && parser.allowChild(0)) {

          return setElement(localName,new Max35Text());

        }

      }

      return null;

    }

    protected void endElement(ElementParser parser) throws SAXException {

      // The argument 0 is the position of the single alternative slot.
      parser.checkLastMandatory(0);

    }

  }

  // -------------------------------------------------------------------
  // - products
  // -------------------------------------------------------------------

  private GarnishmentType1Choice_C1 choice1;

  public GarnishmentType1Choice_C1 getChoice1() { return choice1; }

  // -------------------------------------------------------------------
  // - constructors
  // -------------------------------------------------------------------

  public GarnishmentType1Choice(GarnishmentType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public GarnishmentType1Choice() { }

  // -------------------------------------------------------------------
  // - createChild
  // -------------------------------------------------------------------

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

    // The nested matches runs first, so allowChild(0) is consulted only for a Cd or Prtry tag.
    if (GarnishmentType1Choice_C1.matches(parser,uri,localName) && parser.allowChild(0)) {

      return this.choice1 = new GarnishmentType1Choice_C1();

    }

    return null;

  }

  // -------------------------------------------------------------------
  // - endElement
  // -------------------------------------------------------------------

  protected void endElement(ElementParser parser) throws SAXException {

    parser.checkLastMandatory(0);

  }

  // -------------------------------------------------------------------
  // - printValue
  // -------------------------------------------------------------------

  protected void printValue(EbicsPrintStream ps) {

    // choice1 must be set, by the constructor or by parsing, before printing. If it is null, this
    // call throws NullPointerException.
    choice1.printValue(ps);

  }

}
