/*
 * Models a choice between a code (Cd) and a free text (Prtry) that names a clearing system. The
 * outer element keeps one nested C1 object, and C1 extends ChoiceElement to store whichever
 * alternative was read or built, keyed by its tag name. While parsing, the outer createChild uses
 * C1.matches to spot a Cd or Prtry tag and creates an empty C1. C1's own createChild then makes
 * the typed child through setElement. For output, printValue passes the work to C1's printValue
 * rather than printing C1 through ps.printElement.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemIdentification2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Null until a Cd or Prtry tag is parsed or a C1 is passed to the constructor; printValue
	 * dereferences it, so it must be set before writing.
	 */
	private ClearingSystemIdentification2Choice_C1 choice1;

	public static class ClearingSystemIdentification2Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * Used by fromCd and fromPrtry to wrap an element under the given tag name.
		 */
		protected ClearingSystemIdentification2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}


		/**
		 * Reads the stored alternative through ChoiceElement.get, typed as the code class and
		 * keyed by the name Cd.
		 */
		public ExternalClearingSystemIdentification1Code getCd() {
			return this.get(ExternalClearingSystemIdentification1Code.class,"Cd");
		}

		/**
		 * Builds a C1 that holds the code alternative, ready to hand to the outer constructor.
		 */
		public static ClearingSystemIdentification2Choice_C1 fromCd(ExternalClearingSystemIdentification1Code cd) {
			return new ClearingSystemIdentification2Choice_C1("Cd", cd);
		}


		public Max35Text getPrtry() {
			return this.get(Max35Text.class,"Prtry");
		}

		public static ClearingSystemIdentification2Choice_C1 fromPrtry(Max35Text prtry) {
			return new ClearingSystemIdentification2Choice_C1("Prtry", prtry);
		}


		public ClearingSystemIdentification2Choice_C1() {
			super();
		}

		/**
		 * Static so the outer element can test a tag before any C1 exists. It returns true only
		 * for Cd or Prtry in the parent namespace; for example, Cd in a foreign namespace gives
		 * false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName))
					return true;
				if("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		/**
		 * Returns true for every C1, which marks it as a sub-sequence for the parser.
		 */
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		/**
		 * Both alternatives ask allowChild with the same argument 0, the single slot of the
		 * choice. setElement records the tag name together with the new element, and its return
		 * value goes back to the parser.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
		throws SAXException {
			if(!parser.isParentUri(uri))return null;
			if("Cd".equals(localName) && parser.allowChild(0))
				return this.setElement(localName,new ExternalClearingSystemIdentification1Code());
			if("Prtry".equals(localName) && parser.allowChild(0))
				return this.setElement(localName,new Max35Text());
			return null;
		}


		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}


	public ClearingSystemIdentification2Choice_C1 getChoice1() {
		return this.choice1;
	}

	public ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ClearingSystemIdentification2Choice() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		// No separate isParentUri test is needed here, because matches already checks the
		// namespace.
		if(ClearingSystemIdentification2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return this.choice1=new ClearingSystemIdentification2Choice_C1();
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Delegates straight to C1 and does not use ps.printElement.
		this.choice1.printValue(ps);
	}
}
