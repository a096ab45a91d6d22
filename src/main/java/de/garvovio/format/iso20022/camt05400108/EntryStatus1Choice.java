/*
 * Holds an entry status as either a code (Cd) or a proprietary text (Prtry), kept in the nested
 * holder whose base ChoiceElement stores the chosen element under its name. During parsing the
 * outer createChild asks matches whether the element is Cd or Prtry in the parent namespace, then
 * creates and returns an empty holder. The holder reports itself as a sub-sequence and creates the
 * concrete value in its own createChild via setElement. In code, fromCd or fromPrtry builds a
 * holder to pass to the constructor.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EntryStatus1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private EntryStatus1Choice_C1 choice1;

	/**
	 * @return the choice1
	 */
	public EntryStatus1Choice_C1 getChoice1() {
		return choice1;
	}


	public static class EntryStatus1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected EntryStatus1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalEntryStatus1Code getCd() {
			return get(ExternalEntryStatus1Code.class, "Cd");
		}

		public static EntryStatus1Choice_C1 fromCd(ExternalEntryStatus1Code cd) {
			return new EntryStatus1Choice_C1("Cd",  cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		/**
		 * The name passed here is the one getPrtry later looks up, so the two strings must stay
		 * equal.
		 */
		public static EntryStatus1Choice_C1 fromPrtry(Max35Text prtry) {
			return new EntryStatus1Choice_C1("Prtry",  prtry);
		}

		public EntryStatus1Choice_C1() {
		}

		/**
		 * Used before any holder exists, so it is static and consults no parser index.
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {

				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalEntryStatus1Code());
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


	//Constructor
	public EntryStatus1Choice(EntryStatus1Choice_C1 choice1) {
		this.choice1 = choice1;
	}


	//Empty Constructor
	public EntryStatus1Choice() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Index 0 is the holder's only slot in the outer element.
		if (EntryStatus1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			choice1 = new EntryStatus1Choice_C1();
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
		// Dereferenced without a null check: an instance made with the empty constructor must be
		// parsed before printing.
		choice1.printValue(ps);
	}

}
