/*
 * Models remittance information as either unstructured text (Ustrd, a Max140Text) or a structured
 * block (Strd), one of the two. During parsing, the outer element creates an empty
 * RemittanceInformationSEPA2Choice_C1 on a matching tag. The nested class then creates and records
 * the chosen element under its local name. fromUstrd and fromStrd build a choice directly for the
 * one-argument constructor. Output is written by the stored choice.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds one element plus the name it was chosen under. getUstrd and getStrd pass their own
	 * names to get to read it.
	 */
	public static class RemittanceInformationSEPA2Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected RemittanceInformationSEPA2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 *
		 * of the element choice
		 *
		 * @return value of the element Ustrd
		 */
		public Max140Text getUstrd() {
			return get(Max140Text.class, "Ustrd");
		}

		/**
		 *
		 * with an element choice
		 *
		 * @param ustrd
		 */
		public static RemittanceInformationSEPA2Choice_C1 fromUstrd(Max140Text ustrd) {
			return new RemittanceInformationSEPA2Choice_C1("Ustrd", ustrd);
		}

		/**
		 *
		 * of the element choice
		 *
		 * @return value of the element Strd
		 */
		public StructuredRemittanceInformationSEPA2 getStrd() {
			return get(StructuredRemittanceInformationSEPA2.class, "Strd");
		}

		/**
		 *
		 * with an element choice
		 *
		 * @param strd
		 */
		public static RemittanceInformationSEPA2Choice_C1 fromStrd(StructuredRemittanceInformationSEPA2 strd) {
			return new RemittanceInformationSEPA2Choice_C1("Strd", strd);
		}

		public RemittanceInformationSEPA2Choice_C1() {
			super();
		}

		/**
		 * Returns true for Ustrd or Strd in the parent's namespace URI and false otherwise. The
		 * outer createChild uses it to decide whether to open the choice at all.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Ustrd".equals(localName)) {
					return true;
				}
				if("Strd".equals(localName)) {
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
			if(parser.isParentUri(uri)) {
				// The two branches test the same position 0 because only one of them may appear.
				// setElement records the new child under localName before it goes back to the
				// parser.
				if("Ustrd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max140Text());
				}
				if("Strd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new StructuredRemittanceInformationSEPA2());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Checks slot 0, the only slot, as mandatory once the choice closes.
			parser.checkLastMandatory(0);
		}

	}


	/**
	 * Set only by the one-argument constructor or by parsing, and must not be null when printValue
	 * runs.
	 */
	private RemittanceInformationSEPA2Choice_C1 choice1;

	/**
	 *
	 * of the choice element
	 *
	 * @return value of the element choice
	 */
	public RemittanceInformationSEPA2Choice_C1 getChoice1() {
		return choice1;
	}

	public RemittanceInformationSEPA2Choice(RemittanceInformationSEPA2Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public RemittanceInformationSEPA2Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Creates the choice empty and stores it at once. The chosen Ustrd or Strd is created
		// later by the choice's own createChild.
		if(RemittanceInformationSEPA2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new RemittanceInformationSEPA2Choice_C1();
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
