/*
 * Describes a creditor reference type as a CdOrPrtry code element plus an Issr text. The
 * constructor sets only CdOrPrtry, and Issr has its own setter. Parsing fills both fields through
 * createChild, and printing emits them in the order CdOrPrtry then Issr.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;

public class CreditorReferenceTypeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

			private CreditorReferenceTypeCodeSEPA cdOrPrtry;

			public CreditorReferenceTypeCodeSEPA getCdOrPrtry() {
				return cdOrPrtry;
			}

			private Max35Text issr;

			public Max35Text getIssr() {
				return issr;
			}

			public void setIssr(Max35Text issr) {
				this.issr = issr;
			}

			public CreditorReferenceTypeSEPA(CreditorReferenceTypeCodeSEPA cdOrPrtry) {
				this.cdOrPrtry = cdOrPrtry;
			}

			public CreditorReferenceTypeSEPA() {
				super();
			}

			
			protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
				if (parser.isParentUri(uri)) {
					if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
						return (cdOrPrtry = new CreditorReferenceTypeCodeSEPA());
					} else if ("Issr".equals(localName) && parser.allowChild(1)) {
						return (issr = new Max35Text());
					}
				}
				return null;
			}

			
			protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
				
				// The index passed is CdOrPrtry's position (0), not Issr's (1), so the check is
				// tied to the first child of the sequence.
				parser.checkLastMandatory(0);
				
			}

			
			protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
				
				ps.printElement(null, "CdOrPrtry", cdOrPrtry);
				ps.printElement(null, "Issr", issr);
			}
			

}
