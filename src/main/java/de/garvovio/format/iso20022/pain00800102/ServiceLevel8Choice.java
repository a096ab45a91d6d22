package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** Choice of how the transaction is processed. */
public class ServiceLevel8Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/** Reference to a Code or a Proprietary Reference */
	static public class ServiceLevel8Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected ServiceLevel8Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/** Specifies the name of the service level in coded form. */
		public ExternalServiceLevel1Code getCd() {
			return get(ExternalServiceLevel1Code.class, "Cd");
		}

		/** Specifies the name of the service level in coded form. */
		public static ServiceLevel8Choice_C1 fromCd(ExternalServiceLevel1Code cd) {
			return new ServiceLevel8Choice_C1("Cd", cd);
		}

		/** Specifies the service level in a proprietary form. */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		/** Specifies the service level in a proprietary form. */
		public static ServiceLevel8Choice_C1 fromPrtry(Max35Text prtry) {
			return new ServiceLevel8Choice_C1("Prtry", prtry);
		}

		public ServiceLevel8Choice_C1() {
			super();
		}

		/**
		 * Lets the outer element decide, before creating this holder, whether the incoming name
		 * starts this choice.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		protected boolean isSubSequence() {
			return true;
		}

		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives use position 0, so once one is set the other is refused, and
				// only one branch can appear.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalServiceLevel1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		/**
		 * Fails the parse if neither alternative was read.
		 */
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private ServiceLevel8Choice_C1 choice1;

	/** Reference to a Code or a Proprietary Reference */
	public ServiceLevel8Choice_C1 getChoice1() {
		return choice1;
	}

	public ServiceLevel8Choice(ServiceLevel8Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public ServiceLevel8Choice() {
		super();
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
		throws SAXException {
		// The choice has no wrapper element of its own; the Cd or Prtry tag itself opens choice1.
		if (ServiceLevel8Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new ServiceLevel8Choice_C1();
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		// Throws a NullPointerException when the object was built with the no-argument constructor
		// and never parsed, because choice1 is still null.
		choice1.printValue(ps);
	}
}
