/*
 * Holds one of two alternatives, Cd or Prtry, and reads it from XML and writes it back. During
 * parsing the outer createChild asks the static ServiceLevel2Choice_C1.matches whether the tag is
 * an alternative, then stores and returns an empty C1. The C1's own createChild builds the
 * concrete Cd or Prtry value and records it with setElement. Printing goes straight to choice1, so
 * it must be set by the constructor or by parsing before printValue is called.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Stores the chosen alternative under its element name; getCd and getPrtry read it back
	 * through get using the same name and class.
	 */
	public static class ServiceLevel2Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ServiceLevel2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public de.garvovio.format.iso20022.pain00100102.ServiceLevel1Code getCd() {
			return get(ServiceLevel1Code.class, "Cd");
		}

		public static ServiceLevel2Choice_C1 fromCd(de.garvovio.format.iso20022.pain00100102.ServiceLevel1Code cd) {
			return new ServiceLevel2Choice_C1("Cd", cd);
		}

		public de.garvovio.format.iso20022.pain00100102.Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static ServiceLevel2Choice_C1 fromPrtry(de.garvovio.format.iso20022.pain00100102.Max35Text prtry) {
			return new ServiceLevel2Choice_C1("Prtry", prtry);
		}

		public ServiceLevel2Choice_C1() { }

		/**
		 * Only inspects the tag and creates nothing, so the outer element can decide to start a
		 * choice before any value object exists.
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new de.garvovio.format.iso20022.pain00100102.ServiceLevel1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new de.garvovio.format.iso20022.pain00100102.Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private ServiceLevel2Choice_C1 choice1;

	public ServiceLevel2Choice_C1 getChoice1() {
		return choice1;
	}

	public ServiceLevel2Choice(ServiceLevel2Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ServiceLevel2Choice() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (ServiceLevel2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ServiceLevel2Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}

}
