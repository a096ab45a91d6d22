/*
 * Has the same layout as Party6Choice_GBIC but offers a single alternative: PrvtId, held as a
 * PersonIdentification5_GBIC_2. The outer element keeps one Party6Choice_GBIC_2_C1, created in
 * createChild once matches accepts the tag. The wrapper then builds the
 * PersonIdentification5_GBIC_2 and stores it with setElement. printValue simply delegates to
 * choice1.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party6Choice_GBIC_2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class Party6Choice_GBIC_2_C1 extends ChoiceElement {
		private static final long serialVersionUID=1L;
		protected Party6Choice_GBIC_2_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public PersonIdentification5_GBIC_2 getPrvtId() {
			return get(PersonIdentification5_GBIC_2.class, "PrvtId");
		}
		/**
		 * The only factory, so a choice built in code from outside the package holds PrvtId.
		 */
		public static Party6Choice_GBIC_2_C1 fromPrvtId(PersonIdentification5_GBIC_2 prvtId) {
			return new Party6Choice_GBIC_2_C1("PrvtId", prvtId);
		}
		public Party6Choice_GBIC_2_C1() {
		}
		/**
		 * Accepts just PrvtId in the parent namespace; any other tag makes the outer createChild
		 * return null.
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
			if (parser.isParentUri(uri)) {
				if ("PrvtId".equals(localName))
					return true;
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
				// Position 0 is the only slot this wrapper has.
				if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PersonIdentification5_GBIC_2());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	};
	
	private Party6Choice_GBIC_2_C1 choice1;
	
	public Party6Choice_GBIC_2_C1 getChoice1() {
		return choice1;
	}
	
	public Party6Choice_GBIC_2(Party6Choice_GBIC_2_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public Party6Choice_GBIC_2() {
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is dereferenced without a check, so it must come from the constructor or from
		// parsing before printing.
		choice1.printValue(ps);
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// The wrapper is created empty; its PrvtId content is then created through the wrapper's
		// own createChild.
		if (Party6Choice_GBIC_2_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return (choice1 = new Party6Choice_GBIC_2_C1());
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
}
