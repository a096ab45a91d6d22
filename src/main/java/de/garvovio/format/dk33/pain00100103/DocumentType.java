/*
 * Content of the root element: a single CstmrCdtTrfInitn child carrying the credit transfer
 * initiation. It is filled from the constructor or during parsing, where createChild stores the
 * new child before returning it. printValue writes it back under the same name.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;

public class DocumentType extends EbicsElement {
	private static final long serialVersionUID = 1L;

			private CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn;

			public CustomerCreditTransferInitiationV03 getCstmrCdtTrfInitn() {
				return cstmrCdtTrfInitn;
			}

			public DocumentType(CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn) {
				this.cstmrCdtTrfInitn = cstmrCdtTrfInitn;
			}

			public DocumentType() {
				super();
			}

			
			protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
				if (parser.isParentUri(uri)) {
					// Any other child name, or one outside the parent's namespace, falls through
					// to a null return.
					if ("CstmrCdtTrfInitn".equals(localName) && parser.allowChild(0)) {
						return (cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03());
					}
				}
				return null;
			}

			
			protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
				
				parser.checkLastMandatory(0);
				
			}

			
			protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
				
				ps.printElement(null, "CstmrCdtTrfInitn", cstmrCdtTrfInitn);
			}
			

}
