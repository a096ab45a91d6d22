/*
 * Identifies a financial institution by a single BIC child, supplied through the constructor or
 * created while parsing, and printed back under the name BIC.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;

public class FinancialInstitutionIdentificationSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

			private BICIdentifier bIC;

			public BICIdentifier getBIC() {
				return bIC;
			}

			public FinancialInstitutionIdentificationSEPA1(BICIdentifier bIC) {
				this.bIC = bIC;
			}

			public FinancialInstitutionIdentificationSEPA1() {
				super();
			}

			
			protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
				if (parser.isParentUri(uri)) {
					// BIC is the only accepted child, at position 0. The created element is stored
					// in bIC before being returned for the parser to fill, and index 0 is also
					// what endElement passes to checkLastMandatory.
					if ("BIC".equals(localName) && parser.allowChild(0)) {
						return (bIC = new BICIdentifier());
					}
				}
				return null;
			}

			
			protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
				
				parser.checkLastMandatory(0);
				
			}

			
			protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
				
				ps.printElement(null, "BIC", bIC);
			}
			

}
