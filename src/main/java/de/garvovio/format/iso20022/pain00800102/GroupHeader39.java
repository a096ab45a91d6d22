/*
 * Message group header holding id, creation time, any number of authorisations, transaction count,
 * optional control sum, initiating party and optional forwarding agent. Parsing stores each child
 * in its field, or appends it to authstns for Authstn, and endElement checks the mandatory
 * positions up to InitgPty. To build a header, the four-argument constructor sets the mandatory
 * children and setters or the live list add the rest. printValue writes all seven names in
 * sequence order.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class GroupHeader39 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max35Text msgId;

	public Max35Text getMsgId()
	{
		return msgId;
	}
	
	private ISODateTime creDtTm;

	public ISODateTime getCreDtTm()
	{
		return creDtTm;
	}
	
	/**
	 * Starts empty and is returned directly by getAuthstns, so callers add authorisations through
	 * it; parsing appends to the same list.
	 */
	private List<Authorisation1Choice> authstns=new ArrayList<Authorisation1Choice>(0);

	public List<Authorisation1Choice> getAuthstns()
	{
		return this.authstns;
	}

	private Max15NumericText nbOfTxs;

	public Max15NumericText getNbOfTxs()
	{
		return nbOfTxs;
	}
	
	private DecimalNumber ctrlSum;

	public DecimalNumber getCtrlSum()
	{
		return ctrlSum;
	}
	
	public void setCtrlSum(DecimalNumber ctrlSum)
	{
		this.ctrlSum = ctrlSum;
	}
	private PartyIdentification32 initgPty;

	public PartyIdentification32 getInitgPty()
	{
		return initgPty;
	}
	
	private BranchAndFinancialInstitutionIdentification4 fwdgAgt;

	public BranchAndFinancialInstitutionIdentification4 getFwdgAgt()
	{
		return fwdgAgt;
	}
	
	public void setFwdgAgt(BranchAndFinancialInstitutionIdentification4 fwdgAgt)
	{
		this.fwdgAgt = fwdgAgt;
	}

	/**
	 * Sets the four mandatory children. Authorisations, CtrlSum and FwdgAgt are added afterwards.
	 */
	public GroupHeader39(Max35Text msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, PartyIdentification32 initgPty)
	{
		super();
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
	}

	public GroupHeader39()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("MsgId".equals(localName) && parser.allowChild(0))
				return msgId = new Max35Text();
			if("CreDtTm".equals(localName) && parser.allowChild(1))
				return creDtTm = new ISODateTime();
			// Authstn is the only repeating child. It uses allowOrIsChild, and each match appends
			// a fresh element to authstns, so repeated Authstn elements collect in document order.
			if("Authstn".equals(localName) && parser.allowOrIsChild(2))
			{
				Authorisation1Choice toReturn=new Authorisation1Choice();
				authstns.add(toReturn);
				return toReturn;
			}
			// The two-argument form appears where optional children come before. NbOfTxs at 3
			// names CreDtTm at 1 as the last mandatory child, and InitgPty at 5 names NbOfTxs at
			// 3.
			if("NbOfTxs".equals(localName) && parser.allowChild(1,3))
				return nbOfTxs = new Max15NumericText();
			if("CtrlSum".equals(localName) && parser.allowChild(4))
				return ctrlSum = new DecimalNumber();
			if("InitgPty".equals(localName) && parser.allowChild(3,5))
				return initgPty = new PartyIdentification32();
			if("FwdgAgt".equals(localName) && parser.allowChild(6))
				return fwdgAgt = new BranchAndFinancialInstitutionIdentification4();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 5 is InitgPty, the last mandatory child; FwdgAgt at 6 is optional.
		parser.checkLastMandatory(5);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		// printElements writes one Authstn per list entry; an empty list gives no output.
		ps.printElements(null, "Authstn", authstns);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "InitgPty", initgPty);
		ps.printElement(null, "FwdgAgt", fwdgAgt);
	}
}
