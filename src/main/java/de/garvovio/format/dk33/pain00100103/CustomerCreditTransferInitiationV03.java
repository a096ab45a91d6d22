/*
 * Models a credit transfer initiation body as one GrpHdr header followed by payment instruction
 * blocks kept in a list. Parsing creates the header once and appends a new
 * PaymentInstructionInformationSCT for each PmtInf element met. Printing writes the header first,
 * then every list entry under the name PmtInf.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;

public class CustomerCreditTransferInitiationV03 extends EbicsElement {
	private static final long serialVersionUID = 1L;

			private GroupHeaderSCT grpHdr;

			public GroupHeaderSCT getGrpHdr() {
				return grpHdr;
			}

			private java.util.List<PaymentInstructionInformationSCT> pmtInfs = new java.util.ArrayList<PaymentInstructionInformationSCT>(1);

			/**
			 * Returns the field itself, so code that builds a message after constructing with the
			 * header adds its payment blocks to this list.
			 */
			public java.util.List<PaymentInstructionInformationSCT> getPmtInfs() {
				return pmtInfs;
			}

			public CustomerCreditTransferInitiationV03(GroupHeaderSCT grpHdr) {
				this.grpHdr = grpHdr;
			}

			public CustomerCreditTransferInitiationV03() {
				super();
			}

			
			protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
				if (parser.isParentUri(uri)) {
					if ("GrpHdr".equals(localName) && parser.allowChild(0)) {
						return (grpHdr = new GroupHeaderSCT());
					} else if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) {
						final PaymentInstructionInformationSCT toReturn = new PaymentInstructionInformationSCT();
						pmtInfs.add(toReturn);
						return toReturn;
					}
				}
				return null;
			}

			
			protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
				
				parser.checkLastMandatory(1);
				
			}

			
			protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
				
				ps.printElement(null, "GrpHdr", grpHdr);
				ps.printElements(null, "PmtInf", pmtInfs);
			}
			

}
