/*
 * Models a garnishment type given either as a code (Cd) or as proprietary text of up to 35
 * characters (Prtry), never both. The outer element holds one GarnishmentType1Choice_C1. Its
 * createChild uses C1.matches to recognise either name and returns a new, empty C1. C1's
 * createChild builds the concrete value and stores it with setElement under the local name.
 * Printing delegates to the held choice.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GarnishmentType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps exactly one alternative together with its element name in the ChoiceElement
	 * superclass; getCd and getPrtry read it back by class and name.
	 */
	public static class GarnishmentType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected GarnishmentType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalGarnishmentType1Code getCd() {
			return get(ExternalGarnishmentType1Code.class, "Cd");
		}

		public static GarnishmentType1Choice_C1 fromCd(ExternalGarnishmentType1Code param) {
			return new GarnishmentType1Choice_C1("Cd", param);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static GarnishmentType1Choice_C1 fromPrtry(Max35Text param) {
			return new GarnishmentType1Choice_C1("Prtry", param);
		}

		public GarnishmentType1Choice_C1() {
		}

		/**
		 * Checks the namespace and the name only, without calling allowChild, so the outer element
		 * decides separately whether a choice may start.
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
				// Cd and Prtry both ask for index 0, since they fill the same single slot of the
				// choice.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalGarnishmentType1Code());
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

	private GarnishmentType1Choice_C1 choice1;

	public GarnishmentType1Choice_C1 getChoice1() {
		return choice1;
	}

	public GarnishmentType1Choice(GarnishmentType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public GarnishmentType1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (GarnishmentType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new GarnishmentType1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must already be set, either by the constructor or by parsing; the no-argument
		// constructor leaves it null.
		choice1.printValue(ps);
	}
}
