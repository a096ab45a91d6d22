/*
 * Holds exactly one of two alternatives, a Cd code or a Prtry text, wrapped in the nested choice
 * class. When a child tag arrives, the outer createChild asks matches whether the name belongs to
 * the choice and, if so, creates an empty choice object. The choice's own createChild then stores
 * the real element under its tag name via setElement, which is the name getCd and getPrtry look
 * up. printValue delegates entirely to that choice object.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class IdentificationSource3Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class IdentificationSource3Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected IdentificationSource3Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalFinancialInstrumentIdentificationType1Code getCd() {
			return get(ExternalFinancialInstrumentIdentificationType1Code.class, "Cd");
		}
	
		public static IdentificationSource3Choice_C1 fromCd(ExternalFinancialInstrumentIdentificationType1Code cd) {
			return new IdentificationSource3Choice_C1("Cd", cd);
		}
	
	
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
	
		public static IdentificationSource3Choice_C1 fromPrtry(Max35Text prtry) {
			return new IdentificationSource3Choice_C1("Prtry", prtry);
		}
	
		public IdentificationSource3Choice_C1() {
		}
	
		/**
		 * These names must stay the same as those accepted in createChild below, or a tag could be
		 * routed to a choice whose createChild returns null for it.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName)) {
					return true;
				}
				if("Prtry".equals(localName)) {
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
			if(parser.isParentUri(uri)) {
				// Both alternatives use index 0 because they fill the same single slot, and
				// setElement records which tag was chosen.
				if("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalFinancialInstrumentIdentificationType1Code());
				}
				if("Prtry".equals(localName) && parser.allowChild(0)) {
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

	private IdentificationSource3Choice_C1 choice1;

	public IdentificationSource3Choice_C1 getChoice1() {
		return choice1;
	}

	public IdentificationSource3Choice(IdentificationSource3Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public IdentificationSource3Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(IdentificationSource3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new IdentificationSource3Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set, by the constructor or by parsing, before printing, since it is
		// dereferenced here.
		choice1.printValue(ps);
	}
}
