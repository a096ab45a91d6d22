/*
 * Models a cancellation reason given either as a code (Cd) or as free text (Prtry), parsed from
 * XML and printed back. The outer element holds one CancellationStatusReason2Choice_C1. When a
 * child arrives, the outer createChild checks it with C1.matches and allowChild(0) and creates an
 * empty C1. The C1's own createChild then builds a PaymentCancellationRejection2Code or a
 * Max35Text and stores it by name via setElement. Hand-built instances come from fromCd or
 * fromPrtry passed to the constructor, and printing is delegated to the C1.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CancellationStatusReason2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;


	/**
	 * Keeps the chosen alternative under its element name; getCd and getPrtry look it up by the
	 * same names used in the factories and in createChild, so all three spellings must match.
	 */
	public static class CancellationStatusReason2Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		


		protected CancellationStatusReason2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public PaymentCancellationRejection2Code getCd() {
			return get(PaymentCancellationRejection2Code.class, "Cd");
		}
		
		public static CancellationStatusReason2Choice_C1 fromCd(PaymentCancellationRejection2Code cd) {
			return new CancellationStatusReason2Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static CancellationStatusReason2Choice_C1 fromPrtry(Max35Text prtry) {
			return new CancellationStatusReason2Choice_C1("Prtry", prtry);
		}

		public CancellationStatusReason2Choice_C1() {
		}
		
		/**
		 * Checks only namespace and name; order and count are left to the allowChild call in the
		 * outer createChild.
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
				// Cd and Prtry both use index 0 because they are two forms of the one position,
				// not two positions.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new PaymentCancellationRejection2Code());
				
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());

			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Index 0 is the only index used inside this choice.
			parser.checkLastMandatory(0);
		}		
	}
	

	/**
	 * Filled by the constructor or by createChild; it is all the state the outer element holds.
	 */
	private CancellationStatusReason2Choice_C1 choice1;

	public CancellationStatusReason2Choice_C1 getChoice1() {
		return choice1;
	}


	public CancellationStatusReason2Choice(CancellationStatusReason2Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public CancellationStatusReason2Choice() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (CancellationStatusReason2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			choice1 = new CancellationStatusReason2Choice_C1();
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
		// Prints no wrapper of its own; the output is whatever the chosen alternative writes.
		choice1.printValue(ps);
	}	

}
