/*
 * Carries a BIC string. The nested Parser reads a BIC child from the parent namespace as a simple
 * string element and keeps its text. printValue writes it out again as a BIC element.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * BIC, Max length = 4(FIID)+2(XX)+2(YY)+3(ZZZ)
	 */
	private String bic;

	private FinancialInstitutionIdentification4() {
	}

	public FinancialInstitutionIdentification4(String bic) {
		this.bic = bic;
	}

	public String getBic() {
		return bic;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("BIC", bic);
	}

	static class Parser extends ElementParser {

		final FinancialInstitutionIdentification4 toReturn = new FinancialInstitutionIdentification4();
		final String parentURI;

		Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}

		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			if (parentURI.equals(uri)) {
				if ("BIC".equals(localName) && allowChild(0)) {
					// A fresh string element supplies the parser; endChild copies its value into
					// bic rather than keeping the element.
					return new SimpleStringElement().createParser();
				}
			}
			// Elements with any other name or namespace get no parser here.
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			toReturn.bic = ((SimpleStringElement) element).getValue();
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}

	}

}
