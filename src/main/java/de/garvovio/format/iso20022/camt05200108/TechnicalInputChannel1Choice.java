/*
 * Models a choice between a Cd code and a Prtry text, held in a nested ChoiceElement subclass that
 * stores whichever alternative was chosen under its element name. When parsing, the outer
 * createChild asks the nested class's static matches whether the incoming name is Cd or Prtry in
 * the parent namespace. If so, it creates an empty wrapper and returns it, and the wrapper's own
 * createChild then builds the actual value through setElement. When building by hand, fromCd or
 * fromPrtry make the wrapper and the outer constructor takes it. Printing calls choice1.printValue
 * directly, so choice1 must be set first.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for TechnicalInputChannel1Choice complex type.
 * 
 */
public class TechnicalInputChannel1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Keeps the chosen alternative through ChoiceElement under the name Cd or Prtry, the same name
	 * its getters pass to get when looking it up.
	 */
	public static class TechnicalInputChannel1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected TechnicalInputChannel1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalTechnicalInputChannel1Code getCd() {
			return get(ExternalTechnicalInputChannel1Code.class,"Cd");
		}
		
		public static TechnicalInputChannel1Choice_C1 fromCd(ExternalTechnicalInputChannel1Code cd) {
			return new TechnicalInputChannel1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class,"Prtry");
		}
		
		public static TechnicalInputChannel1Choice_C1 fromPrtry(Max35Text prtry) {
			return new TechnicalInputChannel1Choice_C1("Prtry", prtry);
		}
		
		public TechnicalInputChannel1Choice_C1() {	
			
		}
		
		/**
		 * Only tests the namespace and the name and creates nothing, so the outer class can decide
		 * whether to build a wrapper before any child object exists.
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
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
							
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				
				// Both alternatives are checked against the same position 0, since they compete
				// for one slot rather than following each other.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalTechnicalInputChannel1Code());	
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());	
				}
				
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
			
		}
	}
	
	private TechnicalInputChannel1Choice_C1 choice1;

	public TechnicalInputChannel1Choice_C1 getChoice1() {
		return choice1;
	}
	
	public TechnicalInputChannel1Choice(TechnicalInputChannel1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public TechnicalInputChannel1Choice() {	
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		// matches checks only the name, and allowChild(0) then checks the position; a Cd or Prtry
		// that fails either test yields null and leaves choice1 unchanged.
		if ((TechnicalInputChannel1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))) {
			choice1 = new TechnicalInputChannel1Choice_C1();
			return choice1;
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
