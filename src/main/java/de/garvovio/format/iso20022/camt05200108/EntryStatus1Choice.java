/*
 * Models an entry status given as one of two alternatives, a Cd code or a Prtry text. The outer
 * class keeps one wrapper of the nested choice class, which stores the chosen alternative under
 * its local name. While parsing, the outer createChild uses the nested matches to recognise either
 * name and creates the wrapper. The wrapper's createChild then builds the concrete child for
 * either name. Printing delegates to the wrapper, so the alternative appears directly inside this
 * element.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EntryStatus1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;


	public static class EntryStatus1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected EntryStatus1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalEntryStatus1Code getCd() {
			return get(ExternalEntryStatus1Code.class, "Cd");
		}

		/**
		 * Builds a wrapper holding the Cd alternative directly, without parsing; fromPrtry is its
		 * counterpart for Prtry.
		 */
		public static EntryStatus1Choice_C1 fromCd(ExternalEntryStatus1Code cd) {
			return new EntryStatus1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static EntryStatus1Choice_C1 fromPrtry(Max35Text prtry) {
			return new EntryStatus1Choice_C1("Prtry", prtry);
		}

		public EntryStatus1Choice_C1() {
			super();
		}

		/**
		 * Returns true only for Cd or Prtry in the parent's namespace, so the outer createChild
		 * returns null for any other element.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				} else if ("Prtry".equals(localName)) {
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
				// Both alternatives share index 0 since they fill one position. setElement stores
				// the child under its local name, the same key getCd and getPrtry read.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalEntryStatus1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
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
	private EntryStatus1Choice_C1 choice1;

	public EntryStatus1Choice_C1 getChoice1() {
		return choice1;
	}

	public EntryStatus1Choice(EntryStatus1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public EntryStatus1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The check on the element's name and namespace comes before allowChild, so allowChild is
		// only called for Cd or Prtry.
		if (EntryStatus1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new EntryStatus1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must already be set, by parsing or by the one-argument constructor, since it is
		// used without a null check.
		choice1.printValue(ps);
	}
}
