/*
 * Models an organisation identification that is either a BICOrBEI identifier or an Othr generic
 * identification, never both. The outer class keeps one ChoiceElement wrapper in choice1. The
 * nested _C1 class stores the chosen alternative together with its element name, through
 * setElement or its protected constructor, and reads it back through get with the expected class
 * and that name. When parsing, the outer createChild tests the incoming name with matches and
 * creates an empty wrapper. The wrapper's own createChild is what builds the AnyBICIdentifier or
 * GenericOrganisationIdentification1. Printing is handed entirely to the wrapper.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPAChoice extends EbicsElement {
  public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public AnyBICIdentifier getBICOrBEI() {
      // Looks up the stored alternative by name and class, so the string here must match the one
      // used in fromBICOrBEI and createChild.
      return get(AnyBICIdentifier.class, "BICOrBEI");
    }

    /**
     * Builds an already filled wrapper for code that constructs the element instead of parsing it.
     */
    public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(AnyBICIdentifier bICOrBEI) {
      return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", bICOrBEI);
    }

    public GenericOrganisationIdentification1 getOthr() {
      return get(GenericOrganisationIdentification1.class, "Othr");
    }

    public static OrganisationIdentificationSEPAChoice_C1 fromOthr(GenericOrganisationIdentification1 othr) {
      return new OrganisationIdentificationSEPAChoice_C1("Othr", othr);
    }

    public OrganisationIdentificationSEPAChoice_C1() {
    }

    /**
     * Test if the element to create is one of the alternatives of this choice, by checking the
     * parent URI and localName.
     *
     * @param parser
     *          The current parser in read mode
     * @param uri
     *          The URI of the element.
     * @param localName
     *          The local name of the current element
     * @return true if the element is matching, false if not
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      // Checks names only, without calling allowChild, so the outer class can decide whether to
      // create a wrapper at all; the count check is left to the outer createChild.
      if (parser.isParentUri(uri)) {
        if ("BICOrBEI".equals(localName)) {
          return true;
        }
        if ("Othr".equals(localName)) {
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException {
      if (parser.isParentUri(uri)) {
        if ("BICOrBEI".equals(localName) && parser.allowChild(0)) {
          // Both alternatives are checked against child index 0 because either one takes the same
          // single position; localName is passed on so the getters can later find the element
          // under that name.
          return setElement(localName, new AnyBICIdentifier());
        }
        if ("Othr".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new GenericOrganisationIdentification1());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  private static final long serialVersionUID = 1L;
  private OrganisationIdentificationSEPAChoice_C1 choice1;

  public OrganisationIdentificationSEPAChoice_C1 getChoice1() {
    return choice1;
  }

  public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice_C1 choice1) {
    this.choice1 = choice1;
  }

  public OrganisationIdentificationSEPAChoice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if (OrganisationIdentificationSEPAChoice_C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        // The wrapper is stored in choice1 while still empty, before its alternative is known;
        // null comes back for names that matches rejects or when allowChild refuses.
        return choice1 = new OrganisationIdentificationSEPAChoice_C1();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Prints whatever alternative the wrapper holds; choice1 must have been set, by the
    // constructor or by parsing, before this runs.
    choice1.printValue(ps);
  }
}
