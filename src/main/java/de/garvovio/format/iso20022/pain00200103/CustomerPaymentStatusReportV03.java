/*
 * Holds one payment status report as a node that is both filled by parsing and written back out.
 * The parser calls createChild for each child element. It creates the matching child object,
 * stores it in a field or appends it to the list, and returns it for the parser to fill.
 * endElement then runs the mandatory check, and printValue writes the three children in the order
 * of the indexes createChild passes to the parser.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class CustomerPaymentStatusReportV03 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private GroupHeader36 grpHdr;

	private OriginalGroupInformation20 orgnlGrpInfAndSts;

	/**
	 * Starts empty and gains one entry per OrgnlPmtInfAndSts element parsed; the getter returns
	 * this list itself, so code building a report adds entries through it.
	 */
	private java.util.List< OriginalPaymentInformation1 > orgnlPmtInfAndStss = new java.util.ArrayList< OriginalPaymentInformation1 >( 0 );

	public GroupHeader36 getGrpHdr()
	{
		return grpHdr;
	}

	public OriginalGroupInformation20 getOrgnlGrpInfAndSts()
	{
		return orgnlGrpInfAndSts;
	}

	public java.util.List< OriginalPaymentInformation1 > getOrgnlPmtInfAndStss()
	{
		return orgnlPmtInfAndStss;
	}

	public CustomerPaymentStatusReportV03( GroupHeader36 grpHdr, OriginalGroupInformation20 orgnlGrpInfAndSts )
	{
		this.grpHdr = grpHdr;
		this.orgnlGrpInfAndSts = orgnlGrpInfAndSts;
	}

	public CustomerPaymentStatusReportV03()
	{
	}

	/**
	 * Returns null for elements outside the parent's namespace, for names not listed here, and
	 * when the parser's index check rejects the element.
	 */
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws org.xml.sax.SAXException
	{
		if( parser.isParentUri( uri ) )
		{
			if( "GrpHdr".equals( localName ) && parser.allowChild( 0 ) )
				return grpHdr = new GroupHeader36();
			if( "OrgnlGrpInfAndSts".equals( localName ) && parser.allowChild( 1 ) )
				return orgnlGrpInfAndSts = new OriginalGroupInformation20();
			// This child uses allowOrIsChild instead of allowChild, and each match appends a new
			// entry instead of assigning a field, so several OrgnlPmtInfAndSts elements are all
			// kept.
			if( "OrgnlPmtInfAndSts".equals( localName ) && parser.allowOrIsChild( 2 ) )
			{
				OriginalPaymentInformation1 toReturn;
				orgnlPmtInfAndStss.add( toReturn = new OriginalPaymentInformation1() );
				return toReturn;
			}
		}
		return null;
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		// The argument 1 is the index of OrgnlGrpInfAndSts, the last of the two fields the
		// two-argument constructor takes.
		parser.checkLastMandatory( 1 );
	}

	protected void printValue( EbicsPrintStream ps )
	{
		ps.printElement( null, "GrpHdr", grpHdr );
		ps.printElement( null, "OrgnlGrpInfAndSts", orgnlGrpInfAndSts );
		ps.printElements( null, "OrgnlPmtInfAndSts", orgnlPmtInfAndStss );
	}
}
