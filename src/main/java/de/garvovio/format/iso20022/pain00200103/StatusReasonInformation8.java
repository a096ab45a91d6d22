package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Further details on the status of the payment, due to a cancellation or a request for cancellation, or on the status of the underlying customer credit transfer, due to a request for status.
 * 
 */
public class StatusReasonInformation8 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Party that originated the status.  This can be the instructing party, the instructed party or a third party.
	 */
	private PartyIdentification32 orgtr;

	public PartyIdentification32 getOrgtr()
	{
		return orgtr;
	}
	public void setOrgtr( PartyIdentification32 orgtr )
	{
		this.orgtr = orgtr;
	}

	/**
	 * Reason code or proprietary text indicating the status.
	 */
	private StatusReason6Choice rsn;

	public StatusReason6Choice getRsn()
	{
		return rsn;
	}
	public void setRsn( StatusReason6Choice rsn )
	{
		this.rsn = rsn;
	}

	/**
	 * Further details on the status of the payment, in a free format.
	 */
	private List<Max105Text> addtlInfs = new ArrayList<Max105Text>( 0 );

	public List<Max105Text> getAddtlInfs()
	{
		return addtlInfs;
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
	{
		if (!parser.isParentUri( uri ))
		{
			return null;
		}

		// All children are optional, because later indices accept -1 as the previous position.
		if ("Orgtr".equals( localName ) && parser.allowChild( 0 ))
		{
			return orgtr = new PartyIdentification32();
		}

		// Rsn may come without Orgtr, but it may not come after any AddtlInf.
		if ("Rsn".equals( localName ) && parser.allowChild( -1, 1 ))
		{
			return rsn = new StatusReason6Choice();
		}

		// Repeated AddtlInf elements each append an entry, and none may be followed by Orgtr or
		// Rsn.
		if ("AddtlInf".equals( localName ) && parser.allowOrIsChild( -1, 2 ))
		{
			Max105Text toReturn = new Max105Text();
			addtlInfs.add( toReturn );
			return toReturn;
		}

		return null;
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		// Written in parse order. An empty addtlInfs list writes no AddtlInf.
		ps.printElement( null, "Orgtr", orgtr );
		ps.printElement( null, "Rsn", rsn );
		ps.printElements( null, "AddtlInf", addtlInfs );

	}

}
