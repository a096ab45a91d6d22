/*
 * Models a party identification that holds one of two alternatives for pain.008.001.02 XML: an
 * organisation identification under OrgId or a private identification under PrvtId. While parsing,
 * the outer createChild asks PartySEPAChoice_C1.matches whether the start tag is one of these two
 * names. If it is, createChild creates the wrapper and keeps it in choice1, and the wrapper's own
 * createChild builds the matching child and records it under its local name with setElement. When
 * building in code, a wrapper from fromOrgId or fromPrvtId goes to the one-argument constructor,
 * and printValue hands all output to that wrapper.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Description:</p>
 * <p>Class corresponding to "PartySEPAChoice"</p>
 *
 */
public class PartySEPAChoice extends EbicsElement {
  /**
  * <p>Coding:</p>
  * <p>pain.008.001.02</p>
  */
  private static final long serialVersionUID = 1L;
  
  /**
  * <p>Coding:</p>
  * <p>pain.008.001.02</p>
  *
  * <p>Description:</p> 
  * <p>Class corresponding to "_PartySEPAChoice_C1"</p>   
  *
  */ 
  public static class PartySEPAChoice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;
    
    /**
     * Binds the wrapper to a single alternative, with elementName as the tag the value is kept
     * under; the getters look values up by the same names "OrgId" and "PrvtId". Being protected,
     * it leaves the two static factory methods as the way in from other packages.
     */
    protected PartySEPAChoice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

  /**
   * <p>Description:</p>
   * <p>Returns the value of the choice element "OrgId"</p>
   * @return OrganisationIdentificationSEPAChoice
   */
    public OrganisationIdentificationSEPAChoice getOrgId() {
      // Reads the alternative stored under "OrgId", the name used by both fromOrgId and the
      // parser's setElement call.
      return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
    }

  /**
   * <p>Description:</p>
   * <p>Static constructor for setting the value "OrgId"</p>
   * @param orgId OrganisationIdentificationSEPAChoice 
   * @return PartySEPAChoice_C1
   */
    public static PartySEPAChoice_C1 fromOrgId(OrganisationIdentificationSEPAChoice orgId) {
      return new PartySEPAChoice_C1("OrgId", orgId);
    }

  /**
   * <p>Description:</p>
   * <p>Returns the value of the choice element "PrvtId"</p>
   * @return PersonIdentificationSEPA1Choice
   */
    public PersonIdentificationSEPA1Choice getPrvtId() {
      return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
    }

  /**
   * <p>Description:</p>
   * <p>Static constructor for setting the value "PrvtId"</p>
   * @param prvtId PersonIdentificationSEPA1Choice 
   * @return PartySEPAChoice_C1
   */
    public static PartySEPAChoice_C1 fromPrvtId(PersonIdentificationSEPA1Choice prvtId) {
      return new PartySEPAChoice_C1("PrvtId", prvtId);
    }

    /**
     * No-argument form used by the outer createChild during parsing; the alternative is filled in
     * afterwards by this class's createChild.
     */
    public PartySEPAChoice_C1() {
    }
    /**
     * Only tests the tag and creates nothing. The namespace must be the parent's and the local
     * name must be OrgId or PrvtId: PrvtId in the parent namespace gives true, while PrvtId in
     * another namespace, or Nm in any namespace, gives false.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if(parser.isParentUri(uri)) {
        if("OrgId".equals(localName)) {
          return true;
        }
        if("PrvtId".equals(localName)) {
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
      if(parser.isParentUri(uri)) {
        // Both alternatives pass the same index 0 to allowChild because they share one slot of the
        // choice. setElement stores the new instance under the local name, and it is returned as
        // the child that receives the tag's content.
        if("OrgId".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new OrganisationIdentificationSEPAChoice());
        }
        if("PrvtId".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new PersonIdentificationSEPA1Choice());
        }
      }
      // A tag that is neither alternative, or is in another namespace, gets null and no child is
      // created.
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // Index 0 is the single slot that both alternatives share; it is checked when the wrapper's
      // element closes.
      parser.checkLastMandatory(0);
    }
  }

  /**
   * Holds the chosen alternative; it is set by the one-argument constructor or, while parsing, by
   * createChild.
   */
  private PartySEPAChoice_C1 choice1;
  public PartySEPAChoice_C1 getChoice1() {
    return choice1;
  }

  public PartySEPAChoice(PartySEPAChoice_C1 choice1) {
    this.choice1 = choice1;
  }

  public PartySEPAChoice() {
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    // A start tag is taken only when matches recognises it and the parser allows slot 0. A fresh
    // wrapper then replaces choice1 and is returned.
    if(PartySEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      return (choice1 = new PartySEPAChoice_C1());
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  } 

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Output is left wholly to the chosen alternative in choice1.
    choice1.printValue(ps);
  }
}
