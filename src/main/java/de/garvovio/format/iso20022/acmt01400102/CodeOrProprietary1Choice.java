/*
 * Represents an element that holds either a code (Cd) or a proprietary identification (Prtry). The
 * outer class keeps one C1 instance. When a child named Cd or Prtry arrives, its createChild uses
 * C1.matches to recognise the alternative and creates an empty C1. C1's own createChild then
 * builds the chosen child and records it with setElement. printValue delegates straight to the C1,
 * so no tag is printed for the wrapper itself.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CodeOrProprietary1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the chosen alternative under its element name. fromCd and fromPrtry build one for
	 * output, and the getters read it back by type and name.
	 */
	public static class C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;
		
		public Max4Text getCd () { return get(Max4Text.class, "Cd");  }
		public static C1 fromCd (Max4Text e) { return new C1("Cd", e); }

		public GenericIdentification13 getPrtry () { return get(GenericIdentification13.class, "Prtry");  }
		public static C1 fromPrtry (GenericIdentification13 e) { return new C1("Prtry", e); }

		protected C1(String elementName, EbicsElement element) { super(elementName, element); }
		public C1 () {}
		/**
		 * Checks only the namespace and the two names and does not ask the parser to allow the
		 * child. That way the outer createChild can make the allowChild call once for either
		 * alternative.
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
		 * Returns true, marking this wrapper as a sub-sequence for the schema base classes rather
		 * than an element with its own tag.
		 */
		protected boolean isSubSequence() { return true; }
		protected EbicsElement createChild(ElementParser parser, String uri, String elementName, String qname) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives are checked with allowChild(0). setElement stores the new
				// child together with its name and returns it for the parser to fill.
				if ("Cd".equals(elementName) && parser.allowChild(0)) {
					return setElement(elementName, new Max4Text());
				} else if ("Prtry".equals(elementName) && parser.allowChild(0)) {
					return setElement(elementName, new GenericIdentification13());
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
	 * Use fromCd or fromPrtry to build the argument for output.
	 */
	public CodeOrProprietary1Choice(C1 choice) {
		this.choice = choice;
	}
	public CodeOrProprietary1Choice() {}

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
	 * Needs choice to be set, either by the constructor or by parsing; with a null choice this
	 * call throws NullPointerException.
	 */
	protected void printValue(EbicsPrintStream ps) {
		choice.printValue(ps);
	}

}
