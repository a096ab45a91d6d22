/*
 * Wraps a choice between a Cd code and a Prtry text. The outer createChild returns a new
 * ReportingSource1Choice_C1 for either name, and that class's createChild stores the Cd or Prtry
 * element via setElement under its local name. In code, fromCd or fromPrtry builds the inner
 * object, and the one-argument constructor wraps it. Printing is delegated to the inner object.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReportingSource1Choice extends EbicsElement {
	private static final long serialVersionUID = 1;

	public static class ReportingSource1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1;

		protected ReportingSource1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ReportingSource1Choice_C1() {
		}

		public ExternalReportingSource1Code getCd() { return get(ExternalReportingSource1Code.class, "Cd"); }
		/**
		 * The static factories pair the element with the same name ("Cd" or "Prtry") that the
		 * typed getters pass to get.
		 */
		public static ReportingSource1Choice_C1 fromCd(ExternalReportingSource1Code cd) { return new ReportingSource1Choice_C1("Cd", cd); }
		
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
		public static ReportingSource1Choice_C1 fromPrtry(Max35Text prtry) { return new ReportingSource1Choice_C1("Prtry", prtry); }
		
		/**
		 * Tests only namespace and name, not position; the outer createChild adds the allowChild
		 * check.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() { return true; }
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass index 0, sharing the single slot of this choice;
				// whichever is accepted is stored under its local name.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalReportingSource1Code());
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

	private ReportingSource1Choice_C1 choice1;
	public ReportingSource1Choice_C1 getChoice1() { return choice1; }

	public ReportingSource1Choice(ReportingSource1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReportingSource1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// matches runs before allowChild, so the parser is asked about position only for Cd or
		// Prtry.
		if (ReportingSource1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ReportingSource1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 0 is the only slot, filled by the inner choice object.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Calls choice1.printValue rather than printElement, so no element name is written for the
		// choice layer itself.
		choice1.printValue(ps);
	}
}
