/*
 * Holds a status reason with an originator and a reason, filled during a SAX parse and printed
 * back out. createChild builds each child when its tag arrives and stores it in the field at the
 * same moment. printValue writes Orgtr before Rsn.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StatusReasonInformationSEPA extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	private PartyIdentificationSEPA6Choice orgtr;

	private StatusReasonSEPA rsn;

	public PartyIdentificationSEPA6Choice getOrgtr()
	{
		return orgtr;
	}

	public void setOrgtr(PartyIdentificationSEPA6Choice orgtr)
	{
		this.orgtr = orgtr;
	}

	public StatusReasonSEPA getRsn()
	{
		return rsn;
	}

	public void setRsn(StatusReasonSEPA rsn)
	{
		this.rsn = rsn;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException
	{
		// These cases all end in null: a child from another namespace, an unknown local name, or a
		// name whose allowChild position check fails.
		if (parser.isParentUri(uri))
			if ("Orgtr".equals(localName) && parser.allowChild(0))
				return orgtr = new PartyIdentificationSEPA6Choice();
			else if ("Rsn".equals(localName) && parser.allowChild(-1, 1))
				return rsn = new StatusReasonSEPA();
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Orgtr", orgtr);
		ps.printElement(null, "Rsn", rsn);
	}

}
