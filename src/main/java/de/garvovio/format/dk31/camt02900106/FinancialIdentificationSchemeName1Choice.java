/*
 * Models an XML element whose content is one of two alternatives, a Cd code or a Prtry text, for
 * both reading and writing. During parsing, the outer createChild uses the nested class's matches
 * to recognize either name. It then creates an empty nested holder and returns it. The holder's
 * own createChild builds the actual child and files it under its local name with setElement. For
 * building in code, fromCd or fromPrtry makes a holder already filled with one alternative, which
 * is then passed to the outer constructor, and printValue simply forwards to the held choice.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	
	/**
	 * Holds the chosen alternative keyed by its element name; getCd and getPrtry look the child up
	 * by name and expected class through the inherited get.
	 */
	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		

		protected FinancialIdentificationSchemeName1Choice_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}
	
		public ExternalFinancialInstitutionIdentification1Code getCd() {
			return get(ExternalFinancialInstitutionIdentification1Code.class,"Cd");
		}

		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd) {
			return new FinancialIdentificationSchemeName1Choice_C1("Cd",cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class,"Prtry");
		}

		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new FinancialIdentificationSchemeName1Choice_C1("Prtry",prtry);
		}

	
		public FinancialIdentificationSchemeName1Choice_C1() {
		}
		/**
		 * Only tests the tag name and does not create anything, so the outer element can decide to
		 * open the holder before any child object exists. The name must also be in the parent's
		 * namespace, so a Cd from another namespace returns false.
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
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			// Both alternatives pass the same index 0 to allowChild, and setElement stores the new
			// child under its local name, which is the key the getters later use.
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)
						&& parser.allowChild(0))
					return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
				if ("Prtry".equals(localName)
						&& parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}


	}

	
	private FinancialIdentificationSchemeName1Choice_C1 choice1;
	public FinancialIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public FinancialIdentificationSchemeName1Choice(
			FinancialIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public FinancialIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri,
				localName)
				&& parser.allowChild(0))
			return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * choice1 must be set, by parsing or through the constructor, before printing, because it is
	 * dereferenced here without a check.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}



}
