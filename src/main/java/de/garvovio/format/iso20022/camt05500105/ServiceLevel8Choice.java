/*
 * Holds one code-or-proprietary alternative for a service level and maps it to and from XML.
 * During parsing, the outer createChild asks the nested holder class whether a Cd or Prtry element
 * is next and creates an empty holder for it. The holder's own createChild then builds the chosen
 * alternative and stores it under its element name. Printing hands straight to the holder, so no
 * extra child tag surrounds Cd or Prtry.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class ServiceLevel8Choice extends EbicsElement {

	private static final long serialVersionUID =1L;

	/**
	 * fromCd and fromPrtry use the same element names that createChild passes to setElement, so
	 * built and parsed holders store their value under the same name.
	 */
	public static class ServiceLevel8Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID =1L;

		protected ServiceLevel8Choice_C1 (String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalServiceLevel1Code getCd () {
			return get(ExternalServiceLevel1Code.class, "Cd");
		}

		public static ServiceLevel8Choice_C1 fromCd (ExternalServiceLevel1Code cd) {
			return new ServiceLevel8Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry () {
			return get(Max35Text.class, "Prtry");
		}

		public static ServiceLevel8Choice_C1 fromPrtry (Max35Text prtry) {
			return new ServiceLevel8Choice_C1("Prtry", prtry);
		}

		public ServiceLevel8Choice_C1 () {
		}

		/**
		 * Checks only namespace and local name, with no slot check, so the caller adds allowChild
		 * itself.
		 */
		static boolean matches (ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence () {return true;}

		@Override
		protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives claim slot 0, so they compete for one position instead of
				// forming a sequence.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalServiceLevel1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement (ElementParser parser) throws org.xml.sax.SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * Null until the one-argument constructor or parsing sets it; printValue dereferences it, so
	 * it must be set before printing.
	 */
	private ServiceLevel8Choice_C1 choice1;

	public ServiceLevel8Choice_C1 getChoice1 () {return choice1;}

	public ServiceLevel8Choice (ServiceLevel8Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ServiceLevel8Choice () {
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		// The holder starts empty; the matched Cd or Prtry element is created afterwards by the
		// holder's createChild.
		if (ServiceLevel8Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new ServiceLevel8Choice_C1();
		return null;
	}

	@Override
	protected void endElement (ElementParser parser) throws org.xml.sax.SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
