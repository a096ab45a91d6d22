/*
 * Wraps a single Cd code element, taken from the constructor or created during parsing, and prints
 * it back under the name Cd.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;

public class CreditorReferenceTypeCodeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

			private DocumentType3CodeSEPA cd;

			public DocumentType3CodeSEPA getCd() {
				return cd;
			}

			public CreditorReferenceTypeCodeSEPA(DocumentType3CodeSEPA cd) {
				this.cd = cd;
			}

			public CreditorReferenceTypeCodeSEPA() {
				super();
			}

			
			protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
				if (parser.isParentUri(uri)) {
					// Only a Cd in the parent's namespace is accepted, at position 0. Any other
					// child name makes createChild return null, and the same index 0 goes to
					// checkLastMandatory.
					if ("Cd".equals(localName) && parser.allowChild(0)) {
						return (cd = new DocumentType3CodeSEPA());
					}
				}
				return null;
			}

			
			protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
				
				parser.checkLastMandatory(0);
				
			}

			
			protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
				
				ps.printElement(null, "Cd", cd);
			}
			

}
