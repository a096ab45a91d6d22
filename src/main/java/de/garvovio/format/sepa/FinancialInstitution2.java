/*
 * Wraps one institution identification element. The nested Parser builds an instance while reading
 * and accepts a single FinInstnId child from the parent's namespace. printValue writes that child
 * back out under the same tag.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identification of a financial institution.
 */
public class FinancialInstitution2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Unique and unambiguous identification of a financial institution.
	 */
	private FinancialInstitutionIdentification4 finInstnId;

	/**
	 * Used only by the Parser, which fills the field when the child element ends.
	 */
	private FinancialInstitution2() {
	}

	public FinancialInstitution2(FinancialInstitutionIdentification4 finInstnId) {
		this.finInstnId = finInstnId;
	}

	public FinancialInstitutionIdentification4 getFinInstnId() {
		return finInstnId;
	}

	public static class Parser extends ElementParser {

		final FinancialInstitution2 toReturn = new FinancialInstitution2();
		final String parentURI;

		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}

		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			if (parentURI.equals(uri)) {
				if ("FinInstnId".equals(localName) && allowChild(0)) {
					return new FinancialInstitutionIdentification4.Parser(uri);
				}
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// The cast holds because createChild yields a parser only for FinInstnId, so that is
			// the only child that can end here.
			toReturn.finInstnId = (FinancialInstitutionIdentification4) element;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}

	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		finInstnId.printOut("FinInstnId", ps);
	}

}
