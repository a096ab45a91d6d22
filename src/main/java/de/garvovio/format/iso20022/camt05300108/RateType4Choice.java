/*
 * Models an element that carries exactly one of two alternatives: a Pctg percentage rate or an
 * Othr text. While parsing, the outer createChild reacts to a Pctg or Othr tag in the parent
 * namespace by creating an empty RateType4Choice_C1. That holder's createChild then places a new
 * PercentageRate or Max35Text under the tag name, where getPctg or getOthr can read it. Code that
 * builds values itself uses fromPctg or fromOthr and the constructor taking the holder. printValue
 * hands off to the holder, so choice1 has to be set first.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO 20022 document camt.053.001.08
 */
public class RateType4Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null after the no-argument constructor until the parser sees Pctg or Othr.
	 */
	private RateType4Choice_C1 choice1;

	public RateType4Choice_C1 getChoice1() {
		return choice1;
	}

	// --- Choice Elements ---
	public static class RateType4Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected RateType4Choice_C1(String name, EbicsElement element) {
			super(name, element);
		}

		public PercentageRate getPctg() {
			return get(PercentageRate.class, "Pctg");
		}

		public static RateType4Choice_C1 fromPctg(PercentageRate element) {
			return new RateType4Choice_C1("Pctg", element);
		}

		public Max35Text getOthr() {
			return get(Max35Text.class, "Othr");
		}

		/**
		 * Stores the text under "Othr", the name getOthr looks up.
		 */
		public static RateType4Choice_C1 fromOthr(Max35Text element) {
			return new RateType4Choice_C1("Othr", element);
		}

		public RateType4Choice_C1() {
			super();
		}

		/**
		 * Checks only name and namespace. The caller adds allowChild(0) to decide whether a choice
		 * fits at this point. Every other tag, or a foreign namespace, yields false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Pctg".equals(localName)) {
					return true;
				}
				if ("Othr".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both branches ask for position 0, since Pctg and Othr compete for the same
				// single slot.
				if ("Pctg".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PercentageRate());
				}
				if ("Othr".equals(localName) && parser.allowChild(0)) {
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

	// --- Constructor Choice Elements ---
	public RateType4Choice(RateType4Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	// --- Constructor for Parser ---
	public RateType4Choice() {
		super();
	}

	// --- Parsing ---
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {

		if (RateType4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// The holder starts empty. The actual Pctg or Othr value is filled in by the holder's
			// createChild.
			return choice1 = new RateType4Choice_C1();
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {

		parser.checkLastMandatory(0);

	}

	// --- Printing ---
	@Override
	protected void printValue(EbicsPrintStream ps) {

		// Throws NullPointerException when choice1 was never set, for example after parsing an
		// element with neither alternative.
		choice1.printValue(ps);

	}

}
