/*
 * Models a generic organisation identifier as an XML element with a mandatory Id and optional
 * SchmeNm and Issr children. While parsing, each child tag goes to createChild, which stores a new
 * field object and returns it to be filled, and endElement then checks the mandatory part.
 * printValue writes the three children back in Id, SchmeNm, Issr order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public Max35Text getId()
	{
	  return id;
	}

	public OrganisationIdentificationSchemeName1Choice getSchmeNm()
	{
	  return schmeNm;
	}

	public void setSchmeNm( OrganisationIdentificationSchemeName1Choice schmeNm)
	{
	  this.schmeNm = schmeNm;
	}

	public Max35Text getIssr()
	{
	  return issr;
	}

	public void setIssr( Max35Text issr)
	{
	  this.issr = issr;
	}

	/**
	 * Id has no setter, so it can be set only here or by parsing; SchmeNm and Issr stay null until
	 * their setters run.
	 */
	public GenericOrganisationIdentification1( Max35Text id)
	{
	  super();
	  this.id = id;
	}

	public GenericOrganisationIdentification1()
	{
	  super();
	}

	private Max35Text id;
	private OrganisationIdentificationSchemeName1Choice schmeNm;
	private Max35Text issr;

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException
	{
	  // Tags from another namespace, unknown names and names refused by allowChild all fall
	  // through to the null return.
	  if ( parser.isParentUri( uri))
	  {
	    if ("Id".equals( localName) && parser.allowChild(0))
	    {
	      // The assignment returns the same object it stores, so whatever the parser fills into it
	      // is what getId later returns.
	      return id = new Max35Text();
	    }
	    else if ("SchmeNm".equals( localName) && parser.allowChild(1))
	    {
	      return schmeNm = new OrganisationIdentificationSchemeName1Choice();
	    }
	    else if ("Issr".equals( localName) && parser.allowChild(0,2))
	    {
	      return issr = new Max35Text();
	    }
	  }
	  return null;
	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
	  // 0 is the position of Id, the only child the full constructor requires.
	  parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
	  ps.printElement( null, "Id", id);
	  ps.printElement( null, "SchmeNm", schmeNm);
	  ps.printElement( null, "Issr", issr);
	}
}
