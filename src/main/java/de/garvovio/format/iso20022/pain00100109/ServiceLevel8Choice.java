/*
 * Wraps a choice between a coded service level and a proprietary one. The outer element creates a
 * ServiceLevel8Choice_C1 when a Cd or Prtry tag in its namespace arrives. That wrapper stores
 * whichever alternative it receives under the element name, and the getters read it back by that
 * name. For writing, fromCd or fromPrtry build a filled wrapper, and printValue hands the output
 * straight to it.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the service level of the transaction.
 * 
 */
public class ServiceLevel8Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class ServiceLevel8Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * fromCd and fromPrtry pass "Cd" and "Prtry", the same names that getCd and getPrtry give
		 * to get.
		 */
		protected ServiceLevel8Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Specifies the service level of the transaction.
		 */
		public ExternalServiceLevel1Code getCd() {
			return get(ExternalServiceLevel1Code.class, "Cd");
		}

		public static ServiceLevel8Choice_C1 fromCd(ExternalServiceLevel1Code cd) {
			return new ServiceLevel8Choice_C1("Cd", cd);
		}

		/**
		 * Service level, in proprietary format, as agreed between the initiating party
		 * and the clearing agent or creditor.
		 */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static ServiceLevel8Choice_C1 fromPrtry(Max35Text prtry) {
			return new ServiceLevel8Choice_C1("Prtry", prtry);
		}

		public ServiceLevel8Choice_C1() {
		}

		/**
		 * Lets the outer createChild decide, before any wrapper exists, whether a start tag
		 * belongs to this choice; names outside the parent namespace never match.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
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
				// Both alternatives claim the same position 0, because only one of them fills the
				// choice.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalServiceLevel1Code());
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

	private ServiceLevel8Choice_C1 choice1;

	public ServiceLevel8Choice_C1 getChoice1() {
		return choice1;
	}

	public ServiceLevel8Choice(ServiceLevel8Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ServiceLevel8Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (ServiceLevel8Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ServiceLevel8Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set, by the constructor or by parsing, before printing; otherwise this
		// call throws a NullPointerException.
		choice1.printValue(ps);
	}
}
