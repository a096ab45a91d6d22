/*
 * Models the choice between unstructured remittance text ("Ustrd") and a structured block
 * ("Strd"), for parsing and printing. Parsing is two-stage: the outer createChild uses the nested
 * class's static matches test, and on a hit opens an empty holder. The parser then hands the
 * actual child to that holder's createChild, which builds a Max140Text or a
 * StructuredRemittanceInformationSEPA1 and stores it under its tag. For output built in code,
 * fromUstrd or fromStrd make the holder given to the constructor, and printValue delegates to it.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private RemittanceInformationSEPA1Choice_C1 choice1;
	/**
	 * Holder for one alternative keyed by its tag name; each getter asks for its own class and
	 * tag.
	 */
	public static class RemittanceInformationSEPA1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected RemittanceInformationSEPA1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public Max140Text getUstrd() {
			return get(Max140Text.class, "Ustrd");
		}
		public static RemittanceInformationSEPA1Choice_C1 fromUstrd(Max140Text ustrd) {
			return new RemittanceInformationSEPA1Choice_C1("Ustrd", ustrd);
		}
		public StructuredRemittanceInformationSEPA1 getStrd() {
			return get(StructuredRemittanceInformationSEPA1.class, "Strd");
		}
		public static RemittanceInformationSEPA1Choice_C1 fromStrd(StructuredRemittanceInformationSEPA1 strd) {
			return new RemittanceInformationSEPA1Choice_C1("Strd", strd);
		}
		public RemittanceInformationSEPA1Choice_C1() {}
		/**
		 * Checks only the namespace and the tag names, leaving the allowChild test to the caller.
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both branches use index 0, so Ustrd and Strd share one slot in the holder.
				if("Ustrd".equals(localName)&&parser.allowChild(0)) {
					return setElement(localName, new Max140Text());
				}
				if("Strd".equals(localName)&&parser.allowChild(0)) {
					return setElement(localName, new StructuredRemittanceInformationSEPA1());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	public RemittanceInformationSEPA1Choice_C1 getChoice1() {return choice1;}
	public RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public RemittanceInformationSEPA1Choice() {}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// This creates only the holder; the Ustrd or Strd element inside it comes from the
		// holder's own createChild.
		if(RemittanceInformationSEPA1Choice_C1.matches(parser, uri, localName)&&parser.allowChild(0)) {
			return choice1 = new RemittanceInformationSEPA1Choice_C1();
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
