/*
 * Models a person identification that holds one identifier chosen from ten alternatives, plus an
 * issuer text, and can both parse and print it. During SAX parsing, the outer createChild creates
 * a PersonIdentification3_C1 when the element name is one of the alternatives. That choice
 * object's createChild then builds the concrete value and records its name through setElement.
 * Printing always writes the chosen alternative first and Issr after it, however the object was
 * filled. When built by hand, the choice comes from one of the static from... factories and is
 * passed to the one-argument constructor.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentification3 extends EbicsRootElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the single alternative that was chosen, stored under its element name. Each getter
	 * asks get for the same literal name that its from... factory passes to the constructor, so
	 * those two strings must stay identical.
	 */
	public static class PersonIdentification3_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected PersonIdentification3_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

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
		

		public PersonIdentification3_C1() {}

		/**
		 * Lets the outer class decide whether an incoming element starts the choice without
		 * creating anything. The ten names here must mirror the branches in createChild below.
		 * Otherwise the parent would accept an element for which the choice finds no branch and
		 * returns null.
		 */
		static boolean matches(ElementParser p, String uri, String localName) {
			if(p.isParentUri(uri)) {
				if("DrvrsLicNb".equals(localName)) return true;
				if("CstmrNb".equals(localName)) return true;
				if("SclSctyNb".equals(localName)) return true;
				if("AlnRegnNb".equals(localName)) return true;
				if("PsptNb".equals(localName)) return true;
				if("TaxIdNb".equals(localName)) return true;
				if("IdntyCardNb".equals(localName)) return true;
				if("MplyrIdNb".equals(localName)) return true;
				if("DtAndPlcOfBirth".equals(localName)) return true;
				if("OthrId".equals(localName)) return true;
			}
			return false;
		}

		/**
		 * Every branch uses child index 0 because the alternatives share one slot. setElement
		 * stores the new value under its element name and returns it, so the parser fills that
		 * object next. An element with any other name or namespace gets null.
		 */
		@Override
		protected EbicsElement createChild(ElementParser p, String uri, String localName, String name) throws SAXException {
			if(p.isParentUri(uri)) {
				if("DrvrsLicNb".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if("CstmrNb".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if("SclSctyNb".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if("AlnRegnNb".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if("PsptNb".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if("TaxIdNb".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if("IdntyCardNb".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if("MplyrIdNb".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				if("DtAndPlcOfBirth".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new DateAndPlaceOfBirth());
				}
				if("OthrId".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new GenericIdentification4());
				}
				
			}
			return null;
		}
		/**
		 * Index 0 is the only slot the choice has, so it is the only one checked.
		 */
		protected void endElement(ElementParser p) throws SAXException {
			p.checkLastMandatory(0);
		}
	}

	@Override
	public String name() {
		return "PersonIdentification3";
	}

	@Override
	protected void addNamespaceDecls(EbicsPrintStream s) {}
	
	/**
	 * Null after the no-argument constructor until parsing meets one of the ten alternatives.
	 */
	private PersonIdentification3_C1 choice1;
	private Max35Text issr;

	public PersonIdentification3_C1 getChoice1() {
		return choice1;
	}
	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text newIssr) {
		this.issr = newIssr;
	}

	/**
	 * Takes a choice made by a from... factory; the issuer is set separately through setIssr.
	 */
	public PersonIdentification3(PersonIdentification3_C1 choice1) {
		this.choice1 = choice1;
	}

	public PersonIdentification3() {}

	/**
	 * Issr is tested first, but its name is not among the choice names, so the order of the two
	 * tests does not change the result. Issr uses index 1 and the choice uses index 0, matching
	 * the order printValue writes them.
	 */
	@Override
	protected EbicsElement createChild(ElementParser p, String uri, String localName, String name) throws SAXException {
		if(p.isParentUri(uri)) {
			if("Issr".equals(localName) && p.allowChild(1)) {
				return issr = new Max35Text();
			}
			if(PersonIdentification3_C1.matches(p, uri, localName) && p.allowChild(0)) {
				choice1 = new PersonIdentification3_C1();
				return choice1;
			}
		}
		return null;
	}
	/**
	 * Only index 0, the choice, is passed here; Issr at index 1 has no constructor parameter.
	 */
	protected void endElement(ElementParser p) throws SAXException {
		p.checkLastMandatory(0);
	}
	/**
	 * choice1 is dereferenced without a null check, so the choice must be set before printing.
	 * Otherwise this line throws a NullPointerException.
	 */
	@Override
	protected void printValue(EbicsPrintStream s) {
		choice1.printValue(s);
		s.printElement(null, "Issr", issr);
	}
}
