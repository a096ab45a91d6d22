/*
 * Holds a purpose given either as a Cd code or as a Prtry text, never both. In parsing, the outer
 * createChild recognises either tag through the nested static matches and creates an empty holder,
 * whose own createChild builds the chosen child and records it by name. For writing, a holder
 * built with fromCd or fromPrtry is passed to the constructor. printValue delegates to that
 * holder, so choice1 must be set first.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
	/**
	 * Stores the chosen alternative through setElement under its tag name. getCd and getPrtry ask
	 * the inherited get for the entry with that type and name.
	 */
	public static class Purpose2Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;
		protected Purpose2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public ExternalPurpose1Code getCd(){
			return get(ExternalPurpose1Code.class,"Cd");
		}
		public static Purpose2Choice_C1 fromCd(ExternalPurpose1Code cd){
			return new Purpose2Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry(){
			return get(Max35Text.class,"Prtry");
		}
		/**
		 * Creates a holder already set to the Prtry alternative; fromCd does the same for Cd.
		 */
		public static Purpose2Choice_C1 fromPrtry(Max35Text prtry){
			return new Purpose2Choice_C1("Prtry", prtry);
		}
		public Purpose2Choice_C1(){
			// DEFAULT constructor
		}
		/**
		 * Used before any holder exists, so it is static and reads only the namespace and local
		 * name. A Cd or Prtry tag in another namespace gives false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName){
			if(parser.isParentUri(uri)){
				if("Cd".equals(localName)) return true;
				if("Prtry".equals(localName)) return true;
			}
			return false;
		}
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		@Override
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
			if(parser.isParentUri(uri)){
				// Cd and Prtry both pass index 0 because they are alternatives for one position,
				// not a sequence.
				if("Cd".equals(localName)&&parser.allowChild(0)){
					return setElement(localName, new ExternalPurpose1Code());
				}
				if("Prtry".equals(localName)&&parser.allowChild(0)){
					return setElement(localName, new Max35Text());
				}

			}
			return null;
		}
		@Override
		protected void endElement(final ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private Purpose2Choice.Purpose2Choice_C1 choice1;
	public Purpose2Choice.Purpose2Choice_C1 getChoice1() { return choice1; }


	public Purpose2Choice(Purpose2Choice.Purpose2Choice_C1 choice1){
		this.choice1 = choice1;
	}
	public Purpose2Choice(){
		// DEFAULT constructor
	}
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// Only a name that matches accepts a child here. The returned holder is empty, and its
		// createChild builds the Cd or Prtry element.
		if(Purpose2Choice.Purpose2Choice_C1.matches(parser,uri,localName)&&parser.allowChild(0)){
			return choice1 = new Purpose2Choice.Purpose2Choice_C1();
		}
		return null;
	}
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// The holder writes its own content with no extra wrapping tag. If choice1 is null, this
		// call throws NullPointerException.
		choice1.printValue(ps);
	}


}
