/*
 * Represents a communication method given either as a fixed code (Cd, checked by
 * CommunicationMethod2Code) or as proprietary text (Prtry). One C1 wrapper holds the chosen
 * alternative. The outer createChild spots either name with C1.matches and creates an empty
 * wrapper, whose createChild then builds the concrete child via setElement. printValue forwards to
 * the wrapper, so only the chosen child is written.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CommunicationMethod2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries one alternative and its element name. fromCd and fromPrtry create it for output, and
	 * getCd and getPrtry read it back by type and name.
	 */
	public static class C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;
		
		public CommunicationMethod2Code getCd () { return get(CommunicationMethod2Code.class, "Cd");  }
		public static C1 fromCd (CommunicationMethod2Code e) { return new C1("Cd", e); }

		public Max35Text getPrtry () { return get(Max35Text.class, "Prtry");  }
		public static C1 fromPrtry (Max35Text e) { return new C1("Prtry", e); }

		protected C1(String elementName, EbicsElement element) { super(elementName, element); }
		public C1 () {}
		/**
		 * Recognises the namespace and the names Cd and Prtry only. The allowChild check is left
		 * to the outer createChild.
		 */
		static boolean matches(ElementParser parser, String uri, String elementName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(elementName)) {
					return true;
				} else if ("Prtry".equals(elementName)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Returns true for the schema base classes, treating this wrapper as a sub-sequence rather
		 * than a tagged element.
		 */
		protected boolean isSubSequence() { return true; }
		protected EbicsElement createChild(ElementParser parser, String uri, String elementName, String qname) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both names pass allowChild(0). setElement keeps the element name alongside the
				// new child and returns it to the parser.
				if ("Cd".equals(elementName) && parser.allowChild(0)) {
					return setElement(elementName, new CommunicationMethod2Code());
				} else if ("Prtry".equals(elementName) && parser.allowChild(0)) {
					return setElement(elementName, new Max35Text());
				}
			}
			return null;
		}


		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	
	/** -use #getChoice1 */
	private C1 choice;

	public C1 getChoice1() {
		return choice;
	}

	/**
	 * Pass a wrapper made by fromCd or fromPrtry.
	 */
	public CommunicationMethod2Choice(C1 choice) {
		this.choice = choice;
	}
	public CommunicationMethod2Choice() {}

	protected EbicsElement createChild(ElementParser parser, String uri, String elementName, String qname) throws SAXException {
		if (C1.matches(parser, uri, elementName) && parser.allowChild(0)) {
			return choice = new C1();
		}
		return null;
	}


	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}


	/**
	 * choice is used without a null check, so it must be set before printing or a
	 * NullPointerException follows.
	 */
	protected void printValue(EbicsPrintStream ps) {
		choice.printValue(ps);
	}

}
