/*
 * Holds structured remittance data of the pain.001.001.02 schema: referred document info, date and
 * amount, invoicer, invoicee and additional text. Printing writes each field that is set, in
 * schema order, and skips null fields. The nested parser creates a child parser for each known
 * element name and tracks the child's position in currentChild. When a child finishes, endChild
 * stores it into the matching field, and endElement then returns the filled object.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.XMLDate;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation6 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ReferredDocumentInformation1 rfrdDocInf;
	private XMLDate rfrdDocRltdDt;
	private ReferredDocumentAmount1Choice rfrdDocAmt;

	private PartyIdentification8 invcr;
	private PartyIdentification8 invcee;
	private String addtlRmtInf;

	@Override
	public void printValue (final EbicsPrintStream ps) {
		if (rfrdDocInf != null)
			rfrdDocInf.printOut( "RfrdDocInf", ps );
		if (rfrdDocRltdDt != null)
			rfrdDocRltdDt.printOut( "RfrdDocRltdDt", ps );
		if (rfrdDocAmt != null)
			rfrdDocAmt.printOut( "RfrdDocAmt", ps );

		if (invcr != null)
			invcr.printOut( "Invcr", ps );
		if (invcee != null)
			invcee.printOut( "Invcee", ps );
		if (addtlRmtInf != null)
			ps.printStringElement( "AddtlRmtInf", addtlRmtInf );
	}

	public static class Parser extends ElementParser {
		private final StructuredRemittanceInformation6 toReturn;

		public Parser() {
			super( 0 );
			toReturn = new StructuredRemittanceInformation6();
		}

		@Override
		protected ElementParser createChild (final String uri, final String localName, final String qName) throws SAXException {
			if ("urn:sepade:xsd:pain.001.001.02".equals( uri )) {
				// The index passed to allowChild matches the case number in endChild, from
				// RfrdDocInf at 0 to AddtlRmtInf at 6.
				if ("RfrdDocInf".equals( localName ) && allowChild( 0 ))
					return new ReferredDocumentInformation1.Parser();
				if ("RfrdDocRltdDt".equals( localName ) && allowChild( -1, 1 ))
					return new XMLDate().createParser();
				if ("RfrdDocAmt".equals( localName ) && allowChild( -1, 2 ))
					return new ReferredDocumentAmount1Choice().createParser();
				// CdtrRefInf is accepted as slot 3 through AnyElement.PARSER, but endChild has no
				// case 3, so its content is not stored.
				if ("CdtrRefInf".equals( localName ) && allowChild( -1, 3 ))
					return AnyElement.PARSER;
				if ("Invcr".equals( localName ) && allowChild( -1, 4 ))
					return new PartyIdentification8.Parser( uri );
				if ("Invcee".equals( localName ) && allowChild( -1, 5 ))
					return new PartyIdentification8.Parser( uri );
				if ("AddtlRmtInf".equals( localName ) && allowChild( -1, 6 ))
					return new Max140Text.Parser();
			}
			// Elements from another namespace, or with an unknown name, yield null.
			return null;
		}

		@Override
		protected void endChild (final EbicsElement element) {
			switch (currentChild) {
				case 0:
					toReturn.rfrdDocInf = (ReferredDocumentInformation1) element;
					break;
				case 1:
					toReturn.rfrdDocRltdDt = (XMLDate) element;
					break;
				case 2:
					toReturn.rfrdDocAmt = (ReferredDocumentAmount1Choice) element;
					break;
				case 4:
					toReturn.invcr = (PartyIdentification8) element;
					break;
				case 5:
					toReturn.invcee = (PartyIdentification8) element;
					break;
				case 6:
					// Only the text of the Max140Text is kept, not the element itself.
					toReturn.addtlRmtInf = ((Max140Text) element).getValue();
					break;
				default:
					break;
			}
		}

		@Override
		protected EbicsElement endElement () throws SAXException {
			return toReturn;
		}

	}
}
