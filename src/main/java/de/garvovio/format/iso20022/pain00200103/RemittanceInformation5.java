/*
 * Holds a remittance information block made of unstructured text lines and structured entries,
 * each kept in its own list. createChild appends a new entry for every Ustrd or Strd tag that is
 * in the parent namespace and that the parser allows. printValue writes all Ustrd entries before
 * all Strd entries.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Remittance Information Block
 * 
 */
public class RemittanceInformation5 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Unstructured remittance information.
	 */
	private List<Max140Text> ustrds = new ArrayList<Max140Text>( 0 );

	/**
	 * Returns the live list. To build output, add entries to it, since there is no setter.
	 */
	public List<Max140Text> getUstrds()
	{
		return ustrds;
	}

	/**
	 * Structured remittance information.
	 */
	private List<StructuredRemittanceInformation7> strds = new ArrayList<StructuredRemittanceInformation7>( 0 );

	public List<StructuredRemittanceInformation7> getStrds()
	{
		return strds;
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
	{
		if (!parser.isParentUri( uri ))
		{
			return null;
		}
		if ("Ustrd".equals( localName ) && parser.allowOrIsChild( 0 ))
		{
			Max140Text toReturn = new Max140Text();
			ustrds.add( toReturn );
			return toReturn;
		}

		if ("Strd".equals( localName ) && parser.allowOrIsChild( -1, 1 ))
		{
			StructuredRemittanceInformation7 toReturn = new StructuredRemittanceInformation7();
			strds.add( toReturn );
			return toReturn;
		}

		return null;
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		ps.printElements( null, "Ustrd", ustrds );
		ps.printElements( null, "Strd", strds );
	}

}
