/*
 * Models a person identification made of one required alternative from a fixed set of ten
 * identifiers plus an issuer text, for reading from and writing to XML. During parsing each child
 * tag goes to createChild: the Issr tag fills issr, and any tag the nested choice class recognises
 * creates an empty PersonIdentification3_C1. That choice object's own createChild accepts the same
 * ten tag names, builds the matching value and stores it with setElement. Built by hand, the
 * choice comes from one of the static from methods and is passed to the constructor. printValue
 * writes the chosen alternative first and the issuer after it.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentification3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds one alternative stored together with its tag name; eight alternatives are Max35Text,
	 * DtAndPlcOfBirth is a DateAndPlaceOfBirth and OthrId is a GenericIdentification4.
	 */
	public static class PersonIdentification3_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * Pairs a tag name with its value; the from factories use it so that each tag name is
		 * paired with a value of the right type.
		 */
		protected PersonIdentification3_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Each getter asks the base class for the held element by expected class and tag name, so
		 * it only makes sense for the alternative that was actually chosen.
		 */
		public Max35Text getDrvrsLicNb() {
			return get(Max35Text.class, "DrvrsLicNb");
		}
		
		public static PersonIdentification3_C1 fromDrvrsLicNb(Max35Text drvrsLicNb) {
			return new PersonIdentification3_C1("DrvrsLicNb", drvrsLicNb);
		}
		
		public Max35Text getCstmrNb() {
			return get(Max35Text.class, "CstmrNb");
		}
		
		public static PersonIdentification3_C1 fromCstmrNb(Max35Text cstmrNb) {
			return new PersonIdentification3_C1("CstmrNb", cstmrNb);
		}
		
		public Max35Text getSclSctyNb() {
			return get(Max35Text.class, "SclSctyNb");
		}
		
		public static PersonIdentification3_C1 fromSclSctyNb(Max35Text sclSctyNb) {
			return new PersonIdentification3_C1("SclSctyNb", sclSctyNb);
		}
		
		public Max35Text getAlnRegnNb() {
			return get(Max35Text.class, "AlnRegnNb");
		}
		
		public static PersonIdentification3_C1 fromAlnRegnNb(Max35Text alnRegnNb) {
			return new PersonIdentification3_C1("AlnRegnNb", alnRegnNb);
		}
		
		public Max35Text getPsptNb() {
			return get(Max35Text.class, "PsptNb");
		}
		
		public static PersonIdentification3_C1 fromPsptNb(Max35Text psptNb) {
			return new PersonIdentification3_C1("PsptNb", psptNb);
		}
		
		public Max35Text getTaxIdNb() {
			return get(Max35Text.class, "TaxIdNb");
		}
		
		public static PersonIdentification3_C1 fromTaxIdNb(Max35Text taxIdNb) {
			return new PersonIdentification3_C1("TaxIdNb", taxIdNb);
		}
		
		public Max35Text getIdntyCardNb() {
			return get(Max35Text.class, "IdntyCardNb");
		}
		
		public static PersonIdentification3_C1 fromIdntyCardNb(Max35Text idntyCardNb) {
			return new PersonIdentification3_C1("IdntyCardNb", idntyCardNb);
		}
		
		public Max35Text getMplyrIdNb() {
			return get(Max35Text.class, "MplyrIdNb");
		}
		
		public static PersonIdentification3_C1 fromMplyrIdNb(Max35Text mplyrIdNb) {
			return new PersonIdentification3_C1("MplyrIdNb", mplyrIdNb);
		}
		
		public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
			return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth");
		}
		
		public static PersonIdentification3_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
			return new PersonIdentification3_C1("DtAndPlcOfBirth", dtAndPlcOfBirth);
		}
		
		public GenericIdentification4 getOthrId() {
			return get(GenericIdentification4.class, "OthrId");
		}
		
		public static PersonIdentification3_C1 fromOthrId(GenericIdentification4 othrId) {
			return new PersonIdentification3_C1("OthrId", othrId);
		}
		
		/**
		 * Empty choice created by the parser; its alternative is filled in later by createChild
		 * through setElement.
		 */
		public PersonIdentification3_C1() {
		}
		
		/**
		 * Lets the enclosing element decide whether a child tag opens this choice: true only for
		 * one of the ten alternative names in the parent's namespace, so Issr or any tag from
		 * another namespace gives false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("DrvrsLicNb".equals(localName))
					return true;
				if ("CstmrNb".equals(localName))
					return true;
				if ("SclSctyNb".equals(localName))
					return true;
				if ("AlnRegnNb".equals(localName))
					return true;
				if ("PsptNb".equals(localName))
					return true;
				if ("TaxIdNb".equals(localName))
					return true;
				if ("IdntyCardNb".equals(localName))
					return true;
				if ("MplyrIdNb".equals(localName))
					return true;
				if ("DtAndPlcOfBirth".equals(localName))
					return true;
				if ("OthrId".equals(localName))
					return true;
			}
			return false;
		}

		/**
		 * Returns true; matches tests the same tag names the parent element sees, so the
		 * alternatives sit directly inside the parent element.
		 */
		protected boolean isSubSequence() {
			return true;
		}
		
		/**
		 * Builds a value object of the type that fits the tag and records it with setElement under
		 * the tag's local name; every branch passes index 0 to allowChild. Other names or another
		 * namespace yield null.
		 */
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("DrvrsLicNb".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if ("CstmrNb".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if ("SclSctyNb".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if ("AlnRegnNb".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if ("PsptNb".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if ("TaxIdNb".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if ("IdntyCardNb".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if ("MplyrIdNb".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new DateAndPlaceOfBirth());
				}
				if ("OthrId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new GenericIdentification4());
				}
			}
			return null;
		}

		/**
		 * When the choice closes, the parser checks the mandatory child at index 0, the index
		 * every alternative used.
		 */
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	/**
	 * Required alternative; it is set only by the constructor or by createChild, as there is no
	 * setter.
	 */
	private PersonIdentification3_C1 choice1;

	public PersonIdentification3_C1 getChoice1() {
		return choice1;
	}

	/**
	 * Issuer text, parsed at child index 1 and also settable afterwards.
	 */
	private Max35Text issr;

	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	public PersonIdentification3(PersonIdentification3_C1 choice1) {
		this.choice1 = choice1;
	}

	public PersonIdentification3() {
	}

	/**
	 * Issr is tested first, by name in the parent's namespace with index 1; any alternative name
	 * then creates an empty choice at index 0, which receives that tag's content. All other tags
	 * give null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Issr".equals(localName) && parser.allowChild(1))
				return issr = new Max35Text();
		}
		if (PersonIdentification3_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0))
				return choice1 = new PersonIdentification3_C1();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * The choice is written before Issr, the same order as the indices used while parsing; choice1
	 * must be set before printing because it is dereferenced without a check.
	 */
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
		ps.printElement(null, "Issr", issr);
	}

}
