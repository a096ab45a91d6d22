/*
 * Holds an entry status given either as a code ("Cd") or as free text ("Prtry"). Parsing runs from
 * the outer createChild through the nested matches test to an empty nested holder, which its own
 * createChild fills via setElement. Writing goes the other way, with the outer printValue handing
 * off to the holder. Both the outer element and the holder ask the parser to check their slot-0
 * child as mandatory when they end.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EntryStatus1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Nested holder: fromCd and fromPrtry make a filled instance for building output, and the
	 * public no-argument constructor serves the parser.
	 */
	public static class EntryStatus1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		public ExternalEntryStatus1Code getCd() { return get(ExternalEntryStatus1Code.class, "Cd"); }
		public static EntryStatus1Choice_C1 fromCd(ExternalEntryStatus1Code cd) { return new EntryStatus1Choice_C1("Cd", cd); }
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
		public static EntryStatus1Choice_C1 fromPrtry(Max35Text prtry) { return new EntryStatus1Choice_C1("Prtry", prtry); }
		protected EntryStatus1Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
		public EntryStatus1Choice_C1() { }
		/**
		 * A pure name test in the parent's namespace, where "Prtry" gives true and "Sts" gives
		 * false; no slot is claimed here.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				else if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		@Override
		protected boolean isSubSequence() { return true; }
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Either name claims slot 0, the holder's only position.
				if ("Cd".equals(localName) && parser.allowChild(0)) { return setElement(localName, new ExternalEntryStatus1Code()); }
				else if ("Prtry".equals(localName) && parser.allowChild(0)) { return setElement(localName, new Max35Text()); }
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// The parser reports a failure here unless the slot-0 alternative was seen.
			parser.checkLastMandatory(0);
		}
	}
	private EntryStatus1Choice_C1 choice1;
	public EntryStatus1Choice_C1 getChoice1() { return choice1; }
	public EntryStatus1Choice(EntryStatus1Choice_C1 choice1) { this.choice1 = choice1; }
	public EntryStatus1Choice() { }
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Short-circuiting runs the name test first, so a name outside the pair never reaches
		// allowChild(0).
		if (EntryStatus1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) { return choice1 = new EntryStatus1Choice_C1(); }
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The holder prints whichever alternative it stores.
		choice1.printValue(ps);
	}
}
