/*
 * Represents a charge type given either as a code (Cd) or as a proprietary identification (Prtry).
 * Parsing goes through two levels: the outer createChild uses matches to recognise either name and
 * creates one empty holder in choice1, and the holder's createChild then stores the concrete
 * element via setElement under the local name. Printing hands off to the holder.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Holds exactly one of Cd or Prtry, wrapped in a single ChargeType2Choice_C1 held in choice1.
 */
public class ChargeType2Choice extends EbicsElement {


	private static final long serialVersionUID = 1L;

	public static class ChargeType2Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ChargeType2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}


		public ChargeType1Code getCd() {
			return this.get(ChargeType1Code.class, "Cd");
		}
		
		/**
		 * Builds a holder already set to the Cd branch, e.g. fromCd(new ChargeType1Code("COMM")).
		 */
		public static ChargeType2Choice_C1 fromCd(ChargeType1Code element) {
			return new ChargeType2Choice_C1("Cd", element);

		}

		public GenericIdentification3 getPrtry() {
			return this.get(GenericIdentification3.class, "Prtry");
		}
		
		public static ChargeType2Choice_C1 fromPrtry(GenericIdentification3 element) {
			return new ChargeType2Choice_C1("Prtry", element);

		}

		public ChargeType2Choice_C1() {
			super();

		}

		/**
		 * Checks only the namespace and local name, leaving the position check to the caller's
		 * allowChild(0).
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
		

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
				throws SAXException {
			if (parser.isParentUri(uri)) {

				// Both branches ask allowChild for position 0, the one slot they share; an
				// unmatched name falls through to null.
				if ("Cd".equals(localName))
					if (parser.allowChild(0)) {
						return this.setElement(localName, new ChargeType1Code());
					}

				if ("Prtry".equals(localName))
					if (parser.allowChild(0)) {
						return this.setElement(localName, new GenericIdentification3());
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
	 * Null until it is set by the constructor or by parsing.
	 */
	private ChargeType2Choice_C1 choice1;

	
	public ChargeType2Choice_C1 getChoice1() {
		return choice1;
	}
	
	public ChargeType2Choice(ChargeType2Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public ChargeType2Choice() {
		super();

	}

		
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {
		
		// A name in another namespace, or any name other than Cd and Prtry, yields null and leaves
		// choice1 unchanged.
		if (ChargeType2Choice_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0)) {
				choice1 = new ChargeType2Choice_C1();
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
		// choice1 must be non-null here, as it is dereferenced directly.
		choice1.printValue(ps);
	}



}
