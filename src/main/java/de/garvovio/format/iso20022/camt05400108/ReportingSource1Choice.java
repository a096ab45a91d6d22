/*
 * Wraps one choice between a coded reporting source (Cd) and a proprietary text (Prtry), held in a
 * single ReportingSource1Choice_C1. During parsing, the outer createChild uses the static matches
 * test to recognise either name and creates an empty C1. The C1's own createChild stores the
 * actual child through setElement under its local name. In code, fromCd or fromPrtry builds a C1
 * already holding the value, which is passed to the one-argument constructor; printValue delegates
 * straight to it.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Nachrichtenelement: Meldungsquelle
 * Codierung
 *  - c = CodeSet
 * Beschreibung
 * 	- Wert aus der ExternalReportingSource1Code oder proprietärer Wert
 */
public class ReportingSource1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class ReportingSource1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected ReportingSource1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Coded.
		 * 
		 */
		public ExternalReportingSource1Code getCd() {
			return get(ExternalReportingSource1Code.class, "Cd");
		}

		/**
		 * Binds the value to the element name Cd, and getCd reads it back through that same name.
		 */
		public static ReportingSource1Choice_C1 fromCd(ExternalReportingSource1Code cd) {
			return new ReportingSource1Choice_C1("Cd",cd);
		}

		/**
		 * Proprietary.
		 * 
		 */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static ReportingSource1Choice_C1 fromPrtry(Max35Text prtry) {
			return new ReportingSource1Choice_C1("Prtry",prtry);
		}

		public ReportingSource1Choice_C1() {
			super();
			
		}

		/**
		 * Tests only the namespace and the two local names; the position check is left to the
		 * allowChild call in the outer createChild.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if("Cd".equals(localName)) return true;
				if("Prtry".equals(localName)) return true;			
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Cd and Prtry share index 0 because they are alternatives for one and the same
				// position.
				if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalReportingSource1Code());
				if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());			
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

	public ReportingSource1Choice(ReportingSource1Choice_C1 choice1){
		this.choice1 = choice1;
	}

	public ReportingSource1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (ReportingSource1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new ReportingSource1Choice_C1();	
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set, by the constructor or by parsing, before printing, because it is
		// dereferenced here without a check.
		choice1.printValue(ps);
	}
}
