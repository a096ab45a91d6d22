/*
 * Holds a date given either as a NbOfDays value or as an ActlDt. The outer element keeps one
 * choice object, which its createChild creates when a branch tag arrives. The choice object's own
 * createChild builds the value and records its branch name through setElement. The outer
 * printValue writes whatever the choice holds.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAvailabilityDate1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps one branch as a tag name plus a value, and getNbOfDays and getActlDt look up their
	 * tag. The static from methods supply the matching name, since the two-argument constructor is
	 * protected.
	 */
	public static class CashAvailabilityDate1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected CashAvailabilityDate1Choice_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}

		public Max15PlusSignedNumericText getNbOfDays() {
			return get(Max15PlusSignedNumericText.class, "NbOfDays");
		}

		public static CashAvailabilityDate1Choice_C1 fromNbOfDays(
				Max15PlusSignedNumericText nbOfDays) {
			return new CashAvailabilityDate1Choice_C1("NbOfDays", nbOfDays);
		}

		public ISODate getActlDt() {
			return get(ISODate.class, "ActlDt");
		}

		public static CashAvailabilityDate1Choice_C1 fromActlDt(ISODate actlDt) {
			return new CashAvailabilityDate1Choice_C1("ActlDt", actlDt);
		}

		public CashAvailabilityDate1Choice_C1() {
			super();
		}

		/**
		 * Checks only the namespace and tag name, letting the outer createChild test a tag before
		 * asking the parser for slot 0.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("NbOfDays".equals(localName)) {
					return true;
				} else if ("ActlDt".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both branches claim slot 0, the single position inside the choice.
				if ("NbOfDays".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max15PlusSignedNumericText());
				} else if ("ActlDt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ISODate());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private CashAvailabilityDate1Choice_C1 choice1;

	public CashAvailabilityDate1Choice_C1 getChoice1() {
		return choice1;
	}

	public CashAvailabilityDate1Choice(CashAvailabilityDate1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public CashAvailabilityDate1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// A branch tag accepted in slot 0 yields a new, empty choice object that replaces any
		// earlier one; other tags return null.
		if (CashAvailabilityDate1Choice_C1.matches(parser, uri, localName)
				&& parser.allowChild(0)) {
			return choice1 = new CashAvailabilityDate1Choice_C1();
		} else {
			return null;
		}
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// If choice1 is still null, as after the no-argument constructor, this throws
		// NullPointerException.
		choice1.printValue(ps);
	}
}
