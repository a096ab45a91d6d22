/*
 * Gathers a message id, a creation time, any number of authorisations, a transaction count, an
 * optional control sum, an initiating party and an optional forwarding agent. createChild keeps
 * one object per recognised element in a field or in the list. printValue writes the children in
 * the order in which createChild's last index argument rises, 0 to 6. The four values taken by the
 * first constructor have only getters, while CtrlSum and FwdgAgt also have setters.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class GroupHeader32 extends EbicsElement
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
	 * Starts empty with capacity 0, and each parsed Authstn appends one entry. The getter returns
	 * this list itself, so callers add authorisations through it.
	 */
	private List<Authorisation1Choice> authstns = new ArrayList<>(0);
	public List<Authorisation1Choice> getAuthstns()
	{
		return authstns;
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
	
	public GroupHeader32(Max35Text msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, PartyIdentification32 initgPty) 
	{
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
	}

	public GroupHeader32() { } 

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("MsgId".equals(localName) && parser.allowChild(0))
				return msgId = new Max35Text();
			
			if("CreDtTm".equals(localName) && parser.allowChild(1))
				return creDtTm = new ISODateTime();
			
			// Authstn calls allowOrIsChild instead of allowChild. Each accepted one creates a new
			// list entry rather than replacing a field, so repeated elements are all kept.
			if("Authstn".equals(localName) && parser.allowOrIsChild(2))
			{
				Authorisation1Choice toReturn = new Authorisation1Choice();
				authstns.add(toReturn);
				return toReturn;
			}
			
			if("NbOfTxs".equals(localName) && parser.allowChild(1, 3))
				return nbOfTxs = new Max15NumericText();
			
			if("CtrlSum".equals(localName) && parser.allowChild(4))
				return ctrlSum = new DecimalNumber();
			
			if("InitgPty".equals(localName) && parser.allowChild(3, 5))
				return initgPty = new PartyIdentification32();
			
			if("FwdgAgt".equals(localName) && parser.allowChild(6))
				return fwdgAgt = new BranchAndFinancialInstitutionIdentification4();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 5 is the last index argument createChild passes for InitgPty, the last of the
		// constructor's four required children.
		parser.checkLastMandatory(5);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElements(null, "Authstn", authstns);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "InitgPty", initgPty);
		ps.printElement(null, "FwdgAgt", fwdgAgt);
	}
}
