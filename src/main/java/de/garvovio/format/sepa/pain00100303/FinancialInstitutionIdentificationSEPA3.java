/*
 * Identifies an institution through exactly one of two alternatives, BIC or Othr, held in the
 * nested choice class. Parsing takes two steps. First the outer createChild uses the static
 * matches check to decide whether an incoming tag belongs to the choice, and creates an empty
 * choice. Then the choice's own createChild receives the same tag and stores the concrete child
 * through setElement. Printing delegates entirely to the choice object.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA3
extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * The choice holder. Whichever alternative is present is stored in it under its element name,
	 * and getBIC and getOthr look it up by that name.
	 */
	public static class FinancialInstitutionIdentificationSEPA3_C1
	extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		public BICIdentifier getBIC() { return get(BICIdentifier.class, "BIC"); }
		/**
		 * The two static factories build a filled choice for code that constructs messages rather
		 * than parsing them.
		 */
		public static FinancialInstitutionIdentificationSEPA3_C1 fromBIC(BICIdentifier bIC) { return new FinancialInstitutionIdentificationSEPA3_C1("BIC", bIC); }
		public OthrIdentification getOthr() { return get(OthrIdentification.class, "Othr"); }
		public static FinancialInstitutionIdentificationSEPA3_C1 fromOthr(OthrIdentification othr) { return new FinancialInstitutionIdentificationSEPA3_C1("Othr", othr); }
		protected FinancialInstitutionIdentificationSEPA3_C1(String elementName, EbicsElement element) { super(elementName, element); }
		public FinancialInstitutionIdentificationSEPA3_C1() { }
		/**
		 * matches is a static check made before any choice object exists. It needs the parent's
		 * namespace and one of the two names, so any other tag returns false and the outer element
		 * creates nothing.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (!parser.isParentUri(uri)) return false;
			if ("BIC".equals(localName)) return true;
			if ("Othr".equals(localName)) return true;
			return false;
		}
		@Override
		protected boolean isSubSequence() { return true; }
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (!parser.isParentUri(uri)) return null;
			// Both alternatives use index 0, because only one of them fills the choice's single
			// slot.
			if ("BIC".equals(localName) && parser.allowChild(0))
				return setElement(localName, new BICIdentifier());
			if ("Othr".equals(localName) && parser.allowChild(0))
				return setElement(localName, new OthrIdentification());
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	/**
	 * Holds the choice, which is built either through the constructor or by the outer createChild.
	 */
	private FinancialInstitutionIdentificationSEPA3_C1 choice1;
	public FinancialInstitutionIdentificationSEPA3_C1 getChoice1() { return choice1; }
	public FinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3_C1 choice1) { this.choice1 = choice1; }
	public FinancialInstitutionIdentificationSEPA3() { }
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// When matches is true and index 0 is allowed, an empty choice is created and returned, so
		// it then receives the BIC or Othr tag itself.
		if (FinancialInstitutionIdentificationSEPA3_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new FinancialInstitutionIdentificationSEPA3_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be non-null before printing, because it is dereferenced directly. Its
		// printValue writes the chosen child inside this element.
		choice1.printValue(ps);
	}
}
