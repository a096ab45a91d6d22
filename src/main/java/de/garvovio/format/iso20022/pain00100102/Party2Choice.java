/*
 * Models a party identification that is either one OrgId or a PrvtId list of
 * PersonIdentification3. The outer element holds a single Party2Choice_C1. That holder stores the
 * chosen value under its element name, and getOrgId and getPrvtIds look it up by that name. The
 * outer createChild only recognises the two names through matches and creates the holder. The
 * holder's createChild builds the concrete value, and printing is delegated to the holder.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	  public static class Party2Choice_C1 extends ChoiceElement
	  {
	    private static final long serialVersionUID = 1L;

	    protected Party2Choice_C1(String elementName, EbicsElement element) {
	      super(elementName, element);
	    }

	    public OrganisationIdentification2 getOrgId() { return get(OrganisationIdentification2.class, "OrgId"); }

	    /**
	     * Builds the OrgId alternative in code, binding the value to the same name "OrgId" that
	     * getOrgId passes to get.
	     */
	    public static Party2Choice_C1 fromOrgId(OrganisationIdentification2 orgId) {
	      return new Party2Choice_C1("OrgId", orgId);
	    }

	    public ChoiceList<PersonIdentification3> getPrvtIds() { return get(ChoiceList.class, "PrvtId"); }

	    public static Party2Choice_C1 fromPrvtIds(ChoiceList<PersonIdentification3> prvtIds) {
	      return new Party2Choice_C1("PrvtId", prvtIds);
	    }

	    public Party2Choice_C1() {
	    }

	    /**
	     * Static because the outer element calls it before any holder exists; it checks only the
	     * namespace and the two tag names, not position.
	     */
	    static boolean matches(ElementParser parser, String uri, String localName) {
	      if (parser.isParentUri(uri)) {
	        if ("OrgId".equals(localName)) return true;
	        else if ("PrvtId".equals(localName)) return true;
	      }
	      return false;
	    }

	    protected boolean isSubSequence() {
	      return true;
	    }

	    @SuppressWarnings({ "rawtypes" })
	    @Override
	    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
	            throws SAXException
	    {
	      if (parser.isParentUri(uri)) {
	        if ("OrgId".equals(localName) &&  parser.allowChild(0)) {
	          return setElement(localName, new OrganisationIdentification2());
	          } else if ("PrvtId".equals(localName) &&  parser.allowOrIsChild(0)) {
	          // PrvtId is stored as a ChoiceList of PersonIdentification3 rather than a single
	          // object; the raw ChoiceList constructor here is why rawtypes warnings are
	          // suppressed.
	          return setElement(localName, new ChoiceList(PersonIdentification3.class, localName));
	        }
	      }
	      return null;
	    }

	    @Override
	    protected void endElement(ElementParser parser) throws SAXException {
	      parser.checkLastMandatory(0);
	    }
	  }

	  private Party2Choice_C1 choice1;
	    public Party2Choice_C1 getChoice1() { return choice1; }

	  public Party2Choice(Party2Choice_C1 choice1) {
	    this.choice1 = choice1;
	  }

	  public Party2Choice() {
	  }

	  @Override
	  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
	          throws SAXException
	  {
	    // A new holder replaces choice1 whenever matches and the parser's position check both
	    // pass.
	    if (Party2Choice_C1.matches(parser, uri, localName) &&  parser.allowChild(0)) {
	      return choice1 = new Party2Choice_C1();
	    }
	    return null;
	  }

	  @Override
	  protected void endElement(ElementParser parser) throws SAXException {
	    parser.checkLastMandatory(0);
	  }

	  @Override
	  protected void printValue(EbicsPrintStream ps) {
	    // No wrapper tag is written here; the holder prints its chosen element itself.
	    choice1.printValue(ps);
	  }
}
