/*
 * Models an element with one slot that holds exactly one of two alternatives, Cd or Prtry, kept in
 * the nested C1 type. When parsing, the outer createChild uses C1.matches to recognise either tag
 * and creates an empty C1 for it. C1's own createChild builds the matching child and records it
 * with setElement under its tag name. Both levels pass position 0 to checkLastMandatory when their
 * end tag is reached. Printing goes through choice1, so it must be set by then.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for PersonIdentificationSchemeName1Choice.
 */
public class PersonIdentificationSchemeName1Choice extends EbicsElement {

private static final long serialVersionUID = 1L;
/**
 * Set either through the one-argument constructor or during parsing; printValue dereferences it
 * without a null check.
 */
private PersonIdentificationSchemeName1Choice_C1 choice1;

    public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {

	private static final long serialVersionUID = 1L;

    protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
        super(elementName, element);
    }
    
    public ExternalPersonIdentification1Code getCd() {
        // Looks up the held child through ChoiceElement.get, using the tag name Cd and the
        // expected type.
        return get(ExternalPersonIdentification1Code.class, "Cd");
    }
    
    /**
     * @return a new {@link PersonIdentificationSchemeName1Choice_C1} instance containing a {@link ExternalPersonIdentification1Code}. 
     */
    public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
        // The two-argument constructor is protected, so outside code fills a choice only through
        // these two factories.
        return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
    }
    
    public Max35Text getPrtry() {
        return get(Max35Text.class, "Prtry");
    }
    
    /**
     * @return a new {@link PersonIdentificationSchemeName1Choice_C1} instance containing a {@link Max35Text}. 
     */
    public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
        return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
    }
    

    /**
     * Creates a {@link PersonIdentificationSchemeName1Choice_C1}.
     */
    public PersonIdentificationSchemeName1Choice_C1() {
        super();
    }
    

    /**
     * Tests only the namespace and the tag name, not the order. It returns true for Cd or Prtry
     * and false for every other tag.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
        if (parser.isParentUri(uri)) {
            if("Cd".equals(localName)) {
                return true;
            } else if("Prtry".equals(localName)) {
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
        protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                       String name) throws SAXException {
            EbicsElement result = null;
            if (parser.isParentUri(uri)) {
                // Both alternatives ask for position 0 because they share the single slot.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    result = setElement(localName, new ExternalPersonIdentification1Code());
                } else if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    result = setElement(localName, new Max35Text());
                }
            }
            return result;
        }
    

    @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    /**
     * Gets the value of the choice1 property.
     * 
     * @return
     *     possible object is
     *     {@link PersonIdentificationSchemeName1Choice_C1 }
     *     
     */
    public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * Creates a {@link PersonIdentificationSchemeName1Choice}.
     */
    public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
        super();
        this.choice1 = choice1;
    }
    
    /**
     * Creates a {@link PersonIdentificationSchemeName1Choice}.
     */
    public PersonIdentificationSchemeName1Choice() {
        super();
    }
    

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                       String name) throws SAXException {
        EbicsElement result = null;
        // The tag must match one of the alternatives, and the parser must allow position 0.
        // Otherwise the result stays null and choice1 is left unchanged.
        if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
                result = this.choice1 = new PersonIdentificationSchemeName1Choice_C1();
        }
        return result;
    }
    

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
		// Calls printValue rather than printElement, so no tag for the C1 level is written here.
		this.choice1.printValue(ps);
	}
}
