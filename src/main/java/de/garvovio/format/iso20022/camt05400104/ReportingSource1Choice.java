/*
 * Holds a value that is either a Cd code or a Prtry text, wrapped in a ChoiceElement subclass.
 * When a Cd or Prtry child arrives, the outer createChild creates an empty
 * ReportingSource1Choice_C1. The wrapper's own createChild builds the concrete value and records
 * it with setElement under its element name. printValue hands output to the wrapper.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReportingSource1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps one alternative together with the element name it was stored under; the typed getters
	 * read it back by class and name.
	 */
	public static class ReportingSource1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ReportingSource1Choice_C1(final String elementName,
				final EbicsElement element) {
			super(elementName, element);
		}

		public ExternalReportingSource1Code getCd() {
			return get(ExternalReportingSource1Code.class, "Cd");
		}

		/**
		 * Builds a wrapper already holding cd under the name Cd, without going through
		 * createChild; fromPrtry does the same for Prtry.
		 */
		public static ReportingSource1Choice_C1 fromCd(
				final ExternalReportingSource1Code cd) {
			return new ReportingSource1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static ReportingSource1Choice_C1 fromPrtry(
				final Max35Text prtry) {
			return new ReportingSource1Choice_C1("Prtry", prtry);
		}

		/**
		 * Empty wrapper for parsing; its value arrives later through setElement in createChild.
		 */
		public ReportingSource1Choice_C1() {

		}

		/**
		 * Runs the same namespace and name tests as createChild but does not consult the parser.
		 * The outer class uses it to decide whether a child belongs to this choice before it
		 * creates the wrapper.
		 */
		static boolean matches(final ElementParser parser, final String uri,
				final String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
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
		protected EbicsElement createChild(final ElementParser parser,
				final String uri, final String localName, final String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives ask for index 0 because they fill the same single position.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName,
							new ExternalReportingSource1Code());
				else if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser)
				throws SAXException {
			// Has the parser check position 0, the only index either alternative uses.
			parser.checkLastMandatory(0);
		}
	}

	private ReportingSource1Choice_C1 choice1;

	public ReportingSource1Choice_C1 getChoice1() {
		return choice1;
	}

	public ReportingSource1Choice(final ReportingSource1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public ReportingSource1Choice() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser,
			final String uri, final String localName, final String name)
			throws SAXException {
		// choice1 is assigned the new wrapper before it is returned, so the outer element keeps a
		// reference to whatever the wrapper later stores.
		if (ReportingSource1Choice_C1.matches(parser, uri, localName)
				&& parser.allowChild(0))
			return (choice1 = new ReportingSource1Choice_C1());
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// The wrapper is the whole content, so output is delegated to it entirely.
		choice1.printValue(ps);
	}

}
