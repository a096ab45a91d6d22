/*
 * Models the identification of a financial institution as one of five alternatives: BIC,
 * ClrSysMmbId, NmAndAdr, PrtryId or CmbndId. The outer element holds a single
 * FinancialInstitutionIdentification5Choice_C1, which records which alternative is held and its
 * content. During parsing, createChild accepts a child only when the nested matches recognises its
 * namespace and name. Printing delegates entirely to the held choice. An instance is either built
 * from one of the nested from-factories and passed to the one-argument constructor, or created
 * empty for the parser to fill.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification5Choice extends EbicsRootElement {

	private static final long serialVersionUID = 1L;

	@Override
	public String name() {
		return "FinancialInstitutionIdentification5Choice";
	}

	@Override
	protected void addNamespaceDecls(EbicsPrintStream ps) {
		// NOTHING
	}
	
	/**
	 * Holds the selected alternative; it stays null after the no-argument constructor until
	 * createChild assigns it.
	 */
	private FinancialInstitutionIdentification5Choice_C1 choice1;
	
	public FinancialInstitutionIdentification5Choice_C1 getChoice1() {
		return choice1;
	}
		
	public FinancialInstitutionIdentification5Choice(FinancialInstitutionIdentification5Choice_C1 choice1) {
		this.choice1 = choice1;
	}
		
	public FinancialInstitutionIdentification5Choice() {
	}
			
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Any of the five alternative names qualifies here, so deciding which one it is belongs to
		// the nested class; a name accepted by its createChild but missing from matches would
		// never get this far.
		if (FinancialInstitutionIdentification5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			this.choice1 = new FinancialInstitutionIdentification5Choice_C1();
			return this.choice1;
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the only child position, the one the choice occupies.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes the chosen alternative directly, with no enclosing element named after this type.
		this.choice1.printValue(ps);
	}

	/**
	 * Holds one alternative as an element name plus its value; each from-factory fixes the name
	 * that the matching getter later asks get for, e.g. fromBIC stores "BIC" and getBIC looks it
	 * up under "BIC".
	 */
	public static class FinancialInstitutionIdentification5Choice_C1 extends ChoiceElement {

		protected FinancialInstitutionIdentification5Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public BICIdentifier getBIC() {
			return get(BICIdentifier.class, "BIC");
		}

		public static FinancialInstitutionIdentification5Choice_C1 fromBIC(BICIdentifier bIC) {
			return new FinancialInstitutionIdentification5Choice_C1("BIC", bIC);
		}

		public ClearingSystemMemberIdentification3Choice getClrSysMmbId() {
			return get(ClearingSystemMemberIdentification3Choice.class, "ClrSysMmbId");
		}

		public static FinancialInstitutionIdentification5Choice_C1 fromClrSysMmbId(ClearingSystemMemberIdentification3Choice clrSysMmbId) {
			return new FinancialInstitutionIdentification5Choice_C1("ClrSysMmbId", clrSysMmbId);
		}

		public NameAndAddress7 getNmAndAdr() {
			return get(NameAndAddress7.class, "NmAndAdr");
		}

		public static FinancialInstitutionIdentification5Choice_C1 fromNmAndAdr(NameAndAddress7 nmAndAdr) {
			return new FinancialInstitutionIdentification5Choice_C1("NmAndAdr", nmAndAdr);
		}

		public GenericIdentification3 getPrtryId() {
			return get(GenericIdentification3.class, "PrtryId");
		}

		public static FinancialInstitutionIdentification5Choice_C1 fromPrtryId(GenericIdentification3 prtryId) {
			return new FinancialInstitutionIdentification5Choice_C1("PrtryId", prtryId);
		}

		public FinancialInstitutionIdentification3 getCmbndId() {
			return get(FinancialInstitutionIdentification3.class, "CmbndId");
		}

		public static FinancialInstitutionIdentification5Choice_C1 fromCmbndId(FinancialInstitutionIdentification3 cmbndId) {
			return new FinancialInstitutionIdentification5Choice_C1("CmbndId", cmbndId);
		}

		public FinancialInstitutionIdentification5Choice_C1() {
		}

		private static final long serialVersionUID = 1L;

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {		
			// All five names pass the same index 0 to allowChild, as alternatives for one
			// position; setElement records the name together with the new empty element and
			// returns it.
			if (parser.isParentUri(uri)) {
				if ("BIC".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new BICIdentifier());
				}
				if ("ClrSysMmbId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ClearingSystemMemberIdentification3Choice());
				}
				if ("NmAndAdr".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new NameAndAddress7());
				}
				if ("PrtryId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new GenericIdentification3());
				}
				if ("CmbndId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new FinancialInstitutionIdentification3());
				}
			}
			return null;
		}
	
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

		/**
		 * Must list exactly the names createChild handles, because the outer createChild relies on
		 * it to decide whether to create this choice at all.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("BIC".equals(localName))
					return true;
				if ("ClrSysMmbId".equals(localName))
					return true;
				if ("NmAndAdr".equals(localName))
					return true;
				if ("PrtryId".equals(localName))
					return true;
				if ("CmbndId".equals(localName))
					return true;
			}
			return false;
		}
	}
}
