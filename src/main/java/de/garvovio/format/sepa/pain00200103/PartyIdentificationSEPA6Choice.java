/*
 * Holds one of a Nm text or an Id organisation party, kept inside a nested ChoiceElement. Parsing
 * works in two levels: the outer createChild opens the choice holder when matches sees either
 * name. The holder's own createChild then builds the Max70Text or PartySEPA1 and stores it under
 * the tag name. Both levels pass index 0 to the mandatory check when they close, and printValue
 * delegates entirely to the holder.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA6Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Either alternative can be built for output with fromNm or fromId, which record the tag name
	 * alongside the value.
	 */
	public static class PartyIdentificationSEPA6Choice_C1 extends
			ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected PartyIdentificationSEPA6Choice_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}

		public Max70Text getNm() {
			return get(Max70Text.class, "Nm");
		}

		public static PartyIdentificationSEPA6Choice_C1 fromNm(Max70Text value) {
			return new PartyIdentificationSEPA6Choice_C1("Nm", value);
		}

		public PartySEPA1 getId() {
			return get(PartySEPA1.class, "Id");
		}

		public static PartyIdentificationSEPA6Choice_C1 fromId(PartySEPA1 value) {
			return new PartyIdentificationSEPA6Choice_C1("Id", value);
		}

		public PartyIdentificationSEPA6Choice_C1() {
			super();
		}

		/**
		 * Returns true only for Nm or Id in the parent namespace; this is the sole gate the outer
		 * createChild uses before opening a holder.
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
			if (parser.isParentUri(uri)) {
				if ("Nm".equals(localName))
					return true;
				if ("Id".equals(localName))
					return true;
			}
			return false;
		}

		protected boolean isSubSequence() {
			return true;
		}

		/**
		 * Both names use allowChild(0), the same single slot, so Nm and Id compete for one
		 * position in the choice.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String qName) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Nm".equals(localName)) {
					if (parser.allowChild(0)) {
						return setElement(localName, new Max70Text());
					}
				}
				if ("Id".equals(localName)) {
					if (parser.allowChild(0)) {
						return setElement(localName, new PartySEPA1());
					}
				}
			}
			return null;
		}

		/**
		 * Runs the index-0 mandatory check when the choice holder closes, so the holder is checked
		 * for its one alternative.
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	private PartyIdentificationSEPA6Choice_C1 choice1;

	public PartyIdentificationSEPA6Choice_C1 getChoice1() {
		return choice1;
	}

	public PartyIdentificationSEPA6Choice(
			PartyIdentificationSEPA6Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public PartyIdentificationSEPA6Choice() {
		super();
	}

	/**
	 * Only the choice is accepted here. matches does the namespace test, so no separate
	 * isParentUri check is needed, and any non-matching tag returns null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (PartyIdentificationSEPA6Choice_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0)) {
				return choice1 = new PartyIdentificationSEPA6Choice_C1();
			}
		}
		return null;
	}

	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
			throws SAXException {
		parser.checkLastMandatory(0);
	};

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice1 to be set, either by the constructor or by parsing, since its
		// printValue is called without a null check.
		choice1.printValue(ps);
	}

}
