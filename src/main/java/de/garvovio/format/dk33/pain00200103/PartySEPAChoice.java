/*
 * Holds a party identification that is either an organisation identification (OrgId) or a private
 * person identification (PrvtId). During parsing, the outer createChild uses the static matches
 * test to spot either tag and stores a fresh PartySEPAChoice_C1 wrapper in choice1. The wrapper's
 * own createChild builds the concrete child. Code that builds the element directly uses fromOrgId
 * or fromPrvtId with the one-argument constructor.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice between 
 * <list>
 * <item>OrganisationIdentificationSEPAChoice</item>
 * <item>PersonIdentificationSEPA1Choice</item>
 * </list>
 * 
 */
public class PartySEPAChoice extends EbicsElement {
  /** Serial version ID. */
  private static final long serialVersionUID = 1L;
  
  /**
   * Holds the one chosen branch; the tag name given to setElement or to the constructor is the key
   * that getOrgId and getPrvtId later pass to get.
   */
  public static class PartySEPAChoice_C1 extends ChoiceElement {
    /** Serial version ID. */
    private static final long serialVersionUID = 1L;
    
    
    protected PartySEPAChoice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    
    public OrganisationIdentificationSEPAChoice getOrgId() {
      return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
    }
    
    public static PartySEPAChoice_C1 fromOrgId(OrganisationIdentificationSEPAChoice orgId) {
      return new PartySEPAChoice_C1("OrgId", orgId);
    }
    
    public PersonIdentificationSEPA1Choice getPrvtId() {
      return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
    }
    
    public static PartySEPAChoice_C1 fromPrvtId(PersonIdentificationSEPA1Choice prvtId) {
      return new PartySEPAChoice_C1("PrvtId", prvtId);
    }
    
    public PartySEPAChoice_C1() {
    }
    
    /**
     * Checks only the namespace and the tag name, without calling allowChild, so the outer class
     * can test a tag before any wrapper exists; a tag with another name, or one in another
     * namespace, gives false.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("OrgId".equals(localName))
          return true;
        if ("PrvtId".equals(localName))
          return true;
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
        // Both branches claim child index 0, so either tag fills the single slot of the choice;
        // the new child is stored under localName and returned for the parser to fill.
        if ("OrgId".equals(localName)&&parser.allowChild(0)) {
          return setElement(localName, new OrganisationIdentificationSEPAChoice());
        }
        if ("PrvtId".equals(localName)&&parser.allowChild(0)) {
          return setElement(localName, new PersonIdentificationSEPA1Choice());
        }
      }
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
    
  }
  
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
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Example: a PrvtId start tag in the parent namespace passes matches, so an empty wrapper is
    // created and kept in choice1; any other tag falls through to null.
    if (PartySEPAChoice_C1.matches(parser, uri, localName)&&parser.allowChild(0)) {
      return choice1 = new PartySEPAChoice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Requires choice1 to be set, through the constructor or by parsing, because printing is
    // handed straight to it.
    choice1.printValue(ps);
  }
  
}
