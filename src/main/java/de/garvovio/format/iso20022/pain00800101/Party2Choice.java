/*
 * Element whose content is a single choice, Party2Choice_C1, holding either an OrgId
 * (OrganisationIdentification2) or a PrvtId (a ChoiceList of PersonIdentification3).
 * Party2Choice.createChild only tests the element name with matches and returns an empty
 * Party2Choice_C1. Party2Choice_C1.createChild builds the actual OrgId or PrvtId object and
 * records it through setElement under the local name. The getters look it up again by that same
 * name.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party2Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;


  /**
   * ChoiceElement that stores one element together with its name. It reports itself as a
   * sub-sequence, and its own endElement calls checkLastMandatory(0).
   */
  public static class Party2Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected Party2Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public OrganisationIdentification2 getOrgId() {
      return get(OrganisationIdentification2.class, "OrgId");
    }
    /**
     * The name "OrgId" passed here must match the name getOrgId looks up. Otherwise get would not
     * find the element that was stored.
     */
    public static Party2Choice_C1 fromOrgId(OrganisationIdentification2 orgId) {
      return new Party2Choice_C1("OrgId", orgId);
    }

    public ChoiceList<PersonIdentification3> getPrvtIds() {
      return get(ChoiceList.class, "PrvtId");
    }
    public static Party2Choice_C1 fromPrvtIds(ChoiceList<PersonIdentification3> prvtIds) {
      return new Party2Choice_C1("PrvtId", prvtIds);
    }

    public Party2Choice_C1() {
      super();
    }

    /**
     * Package-level name test that the outer createChild uses to decide whether a child begins
     * this choice. It accepts only OrgId and PrvtId in the parent's namespace.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if(parser.isParentUri(uri)) {
        if("OrgId".equals(localName)) return true;
        if("PrvtId".equals(localName)) return true;
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if(parser.isParentUri(uri)) {
        // Both alternatives use index 0 because only one of them fills the choice. PrvtId uses
        // allowOrIsChild, and its ChoiceList is built with the element class and the local name.
        if("OrgId".equals(localName)) if(parser.allowChild(0)) return setElement(localName, new OrganisationIdentification2());
        if("PrvtId".equals(localName)) if(parser.allowOrIsChild(0)) return setElement(localName, new ChoiceList<PersonIdentification3>(PersonIdentification3.class, localName));
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  private Party2Choice_C1 choice1;

  public Party2Choice_C1 getChoice1() {
    return choice1;
  }

  public Party2Choice(Party2Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public Party2Choice() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if(Party2Choice_C1.matches(parser, uri, localName))
      if(parser.allowChild(0))
      return choice1 = new Party2Choice_C1();
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  /**
   * The choice's content is printed directly inside this element, with no extra wrapper. This
   * requires choice1 to be set by the constructor or by parsing.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  }

}
