/*
 * Models an element whose content is exactly one of two alternatives, a code (Cd) or a proprietary
 * text (Prtry), held by the nested ChoiceElement subclass. When parsing, the outer createChild
 * uses the static matches test to spot either alternative and creates the wrapper; the wrapper's
 * own createChild then builds the concrete child and records it with setElement under its tag
 * name. Printing delegates entirely to the wrapper, so the outer element writes only the chosen
 * alternative.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReportingSource1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class ReportingSource1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ReportingSource1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalReportingSource1Code getCd() {
			return get(ExternalReportingSource1Code.class, "Cd"); 
		}

		/**
		 * Builds a wrapper that already holds the Cd alternative; fromPrtry does the same for
		 * Prtry, and each getter reads its value back through the base class get, by type and tag
		 * name.
		 */
		public static ReportingSource1Choice_C1 fromCd(ExternalReportingSource1Code cd) {
			return new ReportingSource1Choice_C1("Cd", cd); 
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry"); 
		}

		public static ReportingSource1Choice_C1 fromPrtry(Max35Text prtry) {
			return new ReportingSource1Choice_C1("Prtry", prtry); 
		}
		
		public ReportingSource1Choice_C1() {
		}

		/**
		 * Tests only the namespace and the two names and does not ask the parser about position,
		 * so the outer class can decide whether to create a wrapper before any child exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				else
				if ("Prtry".equals(localName))
					return true;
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
				// Both alternatives claim position 0, the same single slot.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalReportingSource1Code());
				else
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	private ReportingSource1Choice_C1 choice1;

	public ReportingSource1Choice_C1 getChoice1() { 
		return choice1; 
	}
	
	public ReportingSource1Choice(ReportingSource1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReportingSource1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if (ReportingSource1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new ReportingSource1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set before printing: the no-arg constructor leaves it null until parsing
		// assigns it, and this call dereferences it.
		this.choice1.printValue(ps);
	}

}
