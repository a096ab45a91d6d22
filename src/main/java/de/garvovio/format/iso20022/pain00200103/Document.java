/*
 * Root element of a pain.002.001.03 document whose single child is the customer payment status
 * report. name and namespace return the NAME and URI constants. addNamespaceDecls declares URI for
 * printing. As in the other elements, createChild creates and stores the child during parsing, and
 * printValue writes it back out.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

public class Document extends EbicsRootElement
{
	private static final long serialVersionUID = 1L;

	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.002.001.03";

	public static final String NAME = "Document";

	public String name()
	{
		return NAME;
	}

	public String namespace()
	{
		return URI;
	}

	protected void addNamespaceDecls( EbicsPrintStream ps )
	{
		// The empty prefix declares URI as the default namespace, so child element names need no
		// prefix.
		ps.addNamespaceDecl( "", URI );
	}

	private CustomerPaymentStatusReportV03 cstmrPmtStsRpt;

	public CustomerPaymentStatusReportV03 getCstmrPmtStsRpt()
	{
		return cstmrPmtStsRpt;
	}

	public Document( CustomerPaymentStatusReportV03 cstmrPmtStsRpt )
	{
		this.cstmrPmtStsRpt = cstmrPmtStsRpt;
	}

	public Document()
	{
	}

	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws org.xml.sax.SAXException
	{
		if( parser.isParentUri( uri ) )
		{
			if( "CstmrPmtStsRpt".equals( localName ) && parser.allowChild( 0 ) )
				return cstmrPmtStsRpt = new CustomerPaymentStatusReportV03();
		}
		return null;
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		// Index 0 is the report, the only child, and the one field the one-argument constructor
		// takes.
		parser.checkLastMandatory( 0 );
	}

	protected void printValue( EbicsPrintStream ps )
	{
		ps.printElement( null, "CstmrPmtStsRpt", cstmrPmtStsRpt );
	}
}
