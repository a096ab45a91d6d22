/*
 * Models a type given either as a code in Cd, checked by InterestType1Code, or as text of at most
 * 35 characters in Prtry. The outer element keeps one nested choice. Its createChild uses matches
 * to recognise either name, creates an empty choice, and the choice's createChild fills it via
 * setElement. fromCd and fromPrtry build a filled choice for the constructor, and printValue
 * delegates to it.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestType1Choice extends EbicsElement {	
	private static final long serialVersionUID = 1L;
	private InterestType1Choice_C1 choice1;

	public static class InterestType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected InterestType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

	    /**
	     * Keep in step with the names createChild accepts; a name missing here is never routed
	     * into the choice.
	     */
	    static boolean matches(ElementParser parser, String uri, String localName) {
		    if(!parser.isParentUri(uri)) {
		    	return false;
		    }
		    if("Cd".equals(localName)) {
		    	return true;
		    }
		    if("Prtry".equals(localName)) {
		    	return true;
		    }
		    return false;
		}

		public InterestType1Code getCd() {
			return get(InterestType1Code.class, "Cd"); 
		}

		public static InterestType1Choice_C1 fromCd(InterestType1Code cd) {
			return new InterestType1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry"); 
		}

		public static InterestType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new InterestType1Choice_C1("Prtry", prtry);
		}

		public InterestType1Choice_C1() {
		}

	    @Override
	    protected boolean isSubSequence() {
	    	return true;
	    }

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {			
			if(!parser.isParentUri(uri)) {
				return null;
			}
		    // When the element ends, Cd values are checked against the two allowed codes, so OVRN
		    // passes; Prtry only gets the 1 to 35 length check.
		    if("Cd".equals(localName) && parser.allowChild(0)) {
		    	return setElement(localName, new InterestType1Code());
		    }
		    if("Prtry".equals(localName) && parser.allowChild(0)) {
		    	return setElement(localName, new Max35Text());
		    }
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);		
		}
	}

	public InterestType1Choice_C1 getChoice1() {
		return choice1;
	}

	public InterestType1Choice(InterestType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public InterestType1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {			
		// A Cd child from another namespace fails matches, so null is returned and no choice is
		// created.
		if(InterestType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new InterestType1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);		
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);		
	}
}
