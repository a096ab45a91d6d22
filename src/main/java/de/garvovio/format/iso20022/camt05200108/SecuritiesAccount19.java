/*
 * Models an account with an Id given at construction and an optional type and name. createChild
 * reads the Id, Tp and Nm tags, and printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SecuritiesAccount19 extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	private Max35Text id;
	public Max35Text getId() { return id; }
	private GenericIdentification30 tp;
	public GenericIdentification30 getTp() { return tp; }
	public void setTp( GenericIdentification30 val ) { tp = val; }
	private Max70Text nm;
	public Max70Text getNm() { return nm; }
	public void setNm( Max70Text val ) { nm = val; }
	/**
	 * Id is the only part without a setter, so it is set here or by parsing.
	 */
	public SecuritiesAccount19( 
		Max35Text id		)
	{
		this.id = id;
	}
	public SecuritiesAccount19() {}

	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name)
	throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
			if ("Tp".equals(localName) && parser.allowChild(1)) return tp = new GenericIdentification30();
			// Nm sits at position 2. The first number, 0, points back to Id, the nearest
			// constructor-required tag, skipping Tp at 1.
			if ("Nm".equals(localName) && parser.allowChild(0,2)) return nm = new Max70Text();
		}
		return null;
	}

	protected void endElement( ElementParser parser )
	throws SAXException
	{
		// Passes 0, the position of Id, the only constructor argument.
		parser.checkLastMandatory(0);
	}
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nm", nm);
	}	
}
