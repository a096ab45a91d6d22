/*
 * Models an element that holds exactly one of two alternatives, a code (Cd) or a proprietary text
 * (Prtry), through a nested holder object. The outer createChild uses the static matches test to
 * decide whether an incoming tag belongs to the choice and, if it does, creates and returns a new
 * holder. The holder's own createChild builds the Cd or Prtry child and records it under its tag
 * name with setElement. On output the outer element prints only the holder's value.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice of 2 elements:
 *  - Cd: Code, ExternalTechnicalInputChannel1Code, optional: true, maxOccurs: 1
 *  - Prtry: Proprietary, Max35Text, optional: true, maxOccurs: 1
 */
public class TechnicalInputChannel1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	public static class TechnicalInputChannel1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected TechnicalInputChannel1Choice_C1(String elementName, EbicsElement value) {
			super(elementName, value);
		}

		/**
		 * Cd: Code, ExternalTechnicalInputChannel1Code
		 */
		public ExternalTechnicalInputChannel1Code getCd( ) {
			return get(ExternalTechnicalInputChannel1Code.class, "Cd");
		}
		/**
		 * Use fromCd or fromPrtry to build a holder for output; the name passed here is the same
		 * string that getCd or getPrtry looks up.
		 */
		static public TechnicalInputChannel1Choice_C1 fromCd(ExternalTechnicalInputChannel1Code value) {
			return new TechnicalInputChannel1Choice_C1("Cd", value);
		}

		/**
		 * Prtry: Proprietary, Max35Text
		 */
		public Max35Text getPrtry( ) {
			return get(Max35Text.class, "Prtry");
		}
		static public TechnicalInputChannel1Choice_C1 fromPrtry(Max35Text value) {
			return new TechnicalInputChannel1Choice_C1("Prtry", value);
		}
		
		/**
		 * constructor
		 */
		public TechnicalInputChannel1Choice_C1() {
			super();
		}
		
		/**
		 * Checks only the namespace and tag name and creates nothing, so the outer element can
		 * decide whether to open a holder before any child exists.
		 */
		static boolean matches(ElementParser parser, String namespaceURI, String localName) {
			if (parser.isParentUri(namespaceURI)) {
				if ("Cd".equals(localName)) 
					return true;
				if ("Prtry".equals(localName)) 
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
			if (parser.isParentUri(namespaceURI)) {
				// Both alternatives ask for index 0, because either one fills the single position.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalTechnicalInputChannel1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	};
	
	private TechnicalInputChannel1Choice_C1 choice1;
	public TechnicalInputChannel1Choice_C1 getChoice1() {
		return choice1;
	}
	
	/**
	 * constructor
	 */
	public TechnicalInputChannel1Choice(TechnicalInputChannel1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}
	
	/**
	 * constructor
	 */
	public TechnicalInputChannel1Choice() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
		if (TechnicalInputChannel1Choice_C1.matches(parser, namespaceURI, localName) && parser.allowChild(0))
			return choice1 = new TechnicalInputChannel1Choice_C1();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The holder is printed by its value alone, with no tag of its own. choice1 must be set
		// first: after the no-argument constructor with nothing parsed it is null, and this call
		// throws a NullPointerException.
		choice1.printValue(ps);
	}
}
