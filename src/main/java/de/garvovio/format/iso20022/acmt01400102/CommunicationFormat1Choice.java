/*
 * Represents a communication format given either as an external code (Cd) or as proprietary free
 * text (Prtry). The outer element holds a single C1 wrapper. Its createChild recognises either
 * name through C1.matches and creates an empty C1. The wrapper's own createChild then creates the
 * concrete child and stores it with setElement. On output, printValue hands off to the wrapper, so
 * only the chosen child element appears, without an extra tag.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CommunicationFormat1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Stores whichever alternative was chosen together with its element name. The static from
	 * methods build one directly, and the getters look the child up by class and name.
	 */
	public static class C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;
		
		public ExternalCommunicationFormat1Code getCd () { return get(ExternalCommunicationFormat1Code.class, "Cd");  }
		public static C1 fromCd (ExternalCommunicationFormat1Code e) { return new C1("Cd", e); }

		public Max35Text getPrtry () { return get(Max35Text.class, "Prtry");  }
		public static C1 fromPrtry (Max35Text e) { return new C1("Prtry", e); }

		protected C1(String elementName, EbicsElement element) { super(elementName, element); }
		public C1 () {}
		/**
		 * Recognises the two alternative names in the parent's namespace without consulting the
		 * parser. The outer createChild adds the allowChild check itself.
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
		 * True marks this wrapper as a sub-sequence for the schema base classes, which have no tag
		 * of their own to print for it.
		 */
		protected boolean isSubSequence() { return true; }
		protected EbicsElement createChild(ElementParser parser, String uri, String elementName, String qname) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Each alternative is allowed with allowChild(0). setElement records the name and
				// the new child, and the child is returned so the parser can fill its text.
				if ("Cd".equals(elementName) && parser.allowChild(0)) {
					return setElement(elementName, new ExternalCommunicationFormat1Code());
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
	 * Build the argument with fromCd or fromPrtry.
	 */
	public CommunicationFormat1Choice(C1 choice) {
		this.choice = choice;
	}
	public CommunicationFormat1Choice() {}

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
	 * Dereferences choice directly, so an instance made with the no-argument constructor and never
	 * parsed throws NullPointerException here.
	 */
	protected void printValue(EbicsPrintStream ps) {
		choice.printValue(ps);
	}

}
