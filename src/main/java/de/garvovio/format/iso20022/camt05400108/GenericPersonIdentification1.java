/*
 * Models a generic person identifier as an XML element with a mandatory Id and optional SchmeNm
 * and Issr children. createChild builds each recognised child, keeps it in its field and returns
 * it for the parser to fill. endElement validates the required part, and printValue emits the
 * children in parse order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public Max35Text getId()
	{
	  return id;
	}

	public PersonIdentificationSchemeName1Choice getSchmeNm()
	{
	  return schmeNm;
	}

	public void setSchmeNm( PersonIdentificationSchemeName1Choice schmeNm)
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
	 * Only Id is taken here, and it has no setter; the optional SchmeNm and Issr remain null
	 * unless set afterwards.
	 */
	public GenericPersonIdentification1( Max35Text id)
	{
	  super();
	  this.id = id;
	}

	public GenericPersonIdentification1()
	{
	  super();
	}

	private Max35Text id;
	private PersonIdentificationSchemeName1Choice schmeNm;
	private Max35Text issr;

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException
	{
	  // Anything outside the parent's namespace, an unknown name, or a name allowChild rejects
	  // ends in the null return below.
	  if ( parser.isParentUri( uri))
	  {
	    if ("Id".equals( localName) && parser.allowChild(0))
	    {
	      // The stored field and the returned object are one instance, so parsed content lands in
	      // id.
	      return id = new Max35Text();
	    }
	    else if ("SchmeNm".equals( localName) && parser.allowChild(1))
	    {
	      return schmeNm = new PersonIdentificationSchemeName1Choice();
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
	  // 0 matches the position of Id, the one child the full constructor requires.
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
