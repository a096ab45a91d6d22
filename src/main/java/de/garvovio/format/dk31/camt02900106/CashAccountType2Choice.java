/*
 * Models a cash account type given either as a code (Cd) or as proprietary text (Prtry), parsed
 * from XML and printed back. The outer element holds one CashAccountType2Choice_C1. The outer
 * createChild uses C1.matches plus allowChild(0) to create an empty C1, and the C1's createChild
 * then puts an ExternalCashAccountType1Code or a Max35Text into it under its element name via
 * setElement. Hand-built values come from fromCd or fromPrtry given to the constructor, and
 * printValue defers to the C1.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountType2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;


	/**
	 * Stores the one chosen alternative by element name; getCd and getPrtry fetch it with the same
	 * names the factories and createChild use, so these must stay in step.
	 */
	public static class CashAccountType2Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		


		protected CashAccountType2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalCashAccountType1Code getCd() {
			return get(ExternalCashAccountType1Code.class, "Cd");
		}
		
		public static CashAccountType2Choice_C1 fromCd(ExternalCashAccountType1Code cd) {
			return new CashAccountType2Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static CashAccountType2Choice_C1 fromPrtry(Max35Text prtry) {
			return new CashAccountType2Choice_C1("Prtry", prtry);
		}

		public CashAccountType2Choice_C1() {
		}
		
		/**
		 * Matches on namespace and name only; the outer createChild then adds allowChild(0) before
		 * it creates a C1.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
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
				// Both alternatives take index 0 since only one of them occupies the choice.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalCashAccountType1Code());
				
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());

			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}		
	}
	

	/**
	 * Set by the constructor or by createChild; it is the outer element's only state.
	 */
	private CashAccountType2Choice_C1 choice1;

	public CashAccountType2Choice_C1 getChoice1() {
		return choice1;
	}


	public CashAccountType2Choice(CashAccountType2Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public CashAccountType2Choice() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (CashAccountType2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			choice1 = new CashAccountType2Choice_C1();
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
		// Emits nothing itself, only what the chosen alternative prints.
		choice1.printValue(ps);
	}	

}
