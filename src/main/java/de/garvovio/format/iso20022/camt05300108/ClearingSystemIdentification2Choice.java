/*
 * Models an element whose content is one of two alternatives, a code under Cd or a proprietary
 * text under Prtry, kept in a nested holder object. During parsing, the outer createChild first
 * asks the holder class's static matches whether the incoming child fits. It then creates a holder
 * and returns it to the parser as the child, and the holder's own createChild accepts the Cd or
 * Prtry element. Printing hands over entirely to the stored holder.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemIdentification2Choice extends EbicsElement {


	private static final long serialVersionUID = 1L;

	/**
	 * Keeps whichever single branch was chosen under its element name. fromCd and fromPrtry fix
	 * that name to Cd or Prtry, matching the keys that getCd and getPrtry look up.
	 */
	public static class ClearingSystemIdentification2Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ClearingSystemIdentification2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}


		public ExternalClearingSystemIdentification1Code getCd() {
			return this.get(ExternalClearingSystemIdentification1Code.class, "Cd");
		}
		
		public static ClearingSystemIdentification2Choice_C1 fromCd(ExternalClearingSystemIdentification1Code element) {
			return new ClearingSystemIdentification2Choice_C1("Cd", element);

		}

		public Max35Text getPrtry() {
			return this.get(Max35Text.class, "Prtry");
		}
		
		public static ClearingSystemIdentification2Choice_C1 fromPrtry(Max35Text element) {
			return new ClearingSystemIdentification2Choice_C1("Prtry", element);

		}

		public ClearingSystemIdentification2Choice_C1() {
			super();

		}

		/**
		 * Decides on namespace and local name alone, without calling allowChild, so the outer
		 * element can test a child before any holder exists. Only Cd and Prtry match.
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



		@Override
		protected boolean isSubSequence() {
			return true;
		}
		

		/**
		 * Both branches pass index 0 to allowChild because they are alternatives for the same
		 * slot. A name whose allowChild check fails falls through to the next test and ends in
		 * null.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
				throws SAXException {
			if (parser.isParentUri(uri)) {

				if ("Cd".equals(localName))
					if (parser.allowChild(0)) {
						return this.setElement(localName, new ExternalClearingSystemIdentification1Code());
					}

				if ("Prtry".equals(localName))
					if (parser.allowChild(0)) {
						return this.setElement(localName, new Max35Text());
					}

			}
			return null;
		}
		


		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}


	}

	/**
	 * Set by the one-argument constructor or during parsing; after the no-argument constructor it
	 * stays null until a matching child arrives.
	 */
	private ClearingSystemIdentification2Choice_C1 choice1;

	
	public ClearingSystemIdentification2Choice_C1 getChoice1() {
		return choice1;
	}
	
	public ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public ClearingSystemIdentification2Choice() {
		super();

	}

		
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {
		
		// Each call that passes both checks assigns a fresh holder to choice1, replacing any
		// earlier one.
		if (ClearingSystemIdentification2Choice_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0)) {
				choice1 = new ClearingSystemIdentification2Choice_C1();
				return choice1;
			}
		}	
		return null;
	}
	
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Needs choice1 to be set; the chosen branch prints itself in place of this element's
		// content.
		choice1.printValue(ps);
	}



}
