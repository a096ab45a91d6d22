/*
 * Holds the set of agents linked to a transaction: eleven single agent fields, from InstgAgt to
 * SttlmPlc, followed by a repeatable list of Prtry agents. createChild matches each tag in the
 * parent namespace by its local name, stores a new BranchAndFinancialInstitutionIdentification6 in
 * that field or appends a ProprietaryAgent4 to prtrys, and returns the new object so its content
 * is read into it. printValue writes the tags in the same order as the parser indices 0 to 11. Any
 * agent that was not read stays null.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionAgents5 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * All eleven agent fields from here to sttlmPlc share one type. Only the tag name in
	 * createChild and printValue decides which field an agent belongs to, so the name strings
	 * there must match the fields one for one.
	 */
	private BranchAndFinancialInstitutionIdentification6 instgAgt;
	/**
	 * @return the instgAgt
	 */
	public BranchAndFinancialInstitutionIdentification6 getInstgAgt()
	{
		return instgAgt;
	}
	
	/**
	 * @param instgAgt the instgAgt to set
	 */
	public void setInstgAgt(BranchAndFinancialInstitutionIdentification6 instgAgt)
	{
		this.instgAgt = instgAgt;
	}
	
	private BranchAndFinancialInstitutionIdentification6 instdAgt;
	/**
	 * @return the instdAgt
	 */
	public BranchAndFinancialInstitutionIdentification6 getInstdAgt()
	{
		return instdAgt;
	}
	
	/**
	 * @param instdAgt the instdAgt to set
	 */
	public void setInstdAgt(BranchAndFinancialInstitutionIdentification6 instdAgt)
	{
		this.instdAgt = instdAgt;
	}
	
	private BranchAndFinancialInstitutionIdentification6 dbtrAgt;
	/**
	 * @return the dbtrAgt
	 */
	public BranchAndFinancialInstitutionIdentification6 getDbtrAgt()
	{
		return dbtrAgt;
	}
	
	/**
	 * @param dbtrAgt the dbtrAgt to set
	 */
	public void setDbtrAgt(BranchAndFinancialInstitutionIdentification6 dbtrAgt)
	{
		this.dbtrAgt = dbtrAgt;
	}
	
	private BranchAndFinancialInstitutionIdentification6 cdtrAgt;
	/**
	 * @return the cdtrAgt
	 */
	public BranchAndFinancialInstitutionIdentification6 getCdtrAgt()
	{
		return cdtrAgt;
	}
	
	/**
	 * @param cdtrAgt the cdtrAgt to set
	 */
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification6 cdtrAgt)
	{
		this.cdtrAgt = cdtrAgt;
	}
	
	/**
	 * The three intermediary agents are separate fields with separate tags (IntrmyAgt1,
	 * IntrmyAgt2, IntrmyAgt3), not a list.
	 */
	private BranchAndFinancialInstitutionIdentification6 intrmyAgt1;
	/**
	 * @return the intrmyAgt1
	 */
	public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt1()
	{
		return intrmyAgt1;
	}
	
	/**
	 * @param intrmyAgt1 the intrmyAgt1 to set
	 */
	public void setIntrmyAgt1(BranchAndFinancialInstitutionIdentification6 intrmyAgt1)
	{
		this.intrmyAgt1 = intrmyAgt1;
	}
	
	private BranchAndFinancialInstitutionIdentification6 intrmyAgt2;
	/**
	 * @return the intrmyAgt2
	 */
	public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt2()
	{
		return intrmyAgt2;
	}
	
	/**
	 * @param intrmyAgt2 the intrmyAgt2 to set
	 */
	public void setIntrmyAgt2(BranchAndFinancialInstitutionIdentification6 intrmyAgt2)
	{
		this.intrmyAgt2 = intrmyAgt2;
	}
	
	private BranchAndFinancialInstitutionIdentification6 intrmyAgt3;
	/**
	 * @return the intrmyAgt3
	 */
	public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt3()
	{
		return intrmyAgt3;
	}
	
	/**
	 * @param intrmyAgt3 the intrmyAgt3 to set
	 */
	public void setIntrmyAgt3(BranchAndFinancialInstitutionIdentification6 intrmyAgt3)
	{
		this.intrmyAgt3 = intrmyAgt3;
	}
	
	private BranchAndFinancialInstitutionIdentification6 rcvgAgt;
	/**
	 * @return the rcvgAgt
	 */
	public BranchAndFinancialInstitutionIdentification6 getRcvgAgt()
	{
		return rcvgAgt;
	}
	
	/**
	 * @param rcvgAgt the rcvgAgt to set
	 */
	public void setRcvgAgt(BranchAndFinancialInstitutionIdentification6 rcvgAgt)
	{
		this.rcvgAgt = rcvgAgt;
	}
	
	private BranchAndFinancialInstitutionIdentification6 dlvrgAgt;
	/**
	 * @return the dlvrgAgt
	 */
	public BranchAndFinancialInstitutionIdentification6 getDlvrgAgt()
	{
		return dlvrgAgt;
	}
	
	/**
	 * @param dlvrgAgt the dlvrgAgt to set
	 */
	public void setDlvrgAgt(BranchAndFinancialInstitutionIdentification6 dlvrgAgt)
	{
		this.dlvrgAgt = dlvrgAgt;
	}
	
	private BranchAndFinancialInstitutionIdentification6 issgAgt;
	/**
	 * @return the issgAgt
	 */
	public BranchAndFinancialInstitutionIdentification6 getIssgAgt()
	{
		return issgAgt;
	}
	
	/**
	 * @param issgAgt the issgAgt to set
	 */
	public void setIssgAgt(BranchAndFinancialInstitutionIdentification6 issgAgt)
	{
		this.issgAgt = issgAgt;
	}
	
	private BranchAndFinancialInstitutionIdentification6 sttlmPlc;
	/**
	 * @return the sttlmPlc
	 */
	public BranchAndFinancialInstitutionIdentification6 getSttlmPlc()
	{
		return sttlmPlc;
	}
	
	/**
	 * @param sttlmPlc the sttlmPlc to set
	 */
	public void setSttlmPlc(BranchAndFinancialInstitutionIdentification6 sttlmPlc)
	{
		this.sttlmPlc = sttlmPlc;
	}
	
	/**
	 * The only repeatable child, with no setter; callers add to the returned list directly. It
	 * starts empty, so when no Prtry tag was read, printElements gets an empty list, not null.
	 */
	private List<ProprietaryAgent4> prtrys=new ArrayList<ProprietaryAgent4>(0);

	/**
	 * @return the prtrys
	 */
	public List<ProprietaryAgent4> getPrtrys()
	{
		return prtrys;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Example: an input holding InstgAgt, DbtrAgt and two Prtry tags sets instgAgt and
		// dbtrAgt, leaves the other nine agent fields null, and gives prtrys two entries in
		// reading order. A tag from another namespace skips every branch and returns null.
		if (parser.isParentUri(uri))
		{
			if ("InstgAgt".equals(localName))
			{
				// Only the first child passes a bare index. Every later single agent passes -1 and
				// its position, from 1 for InstdAgt up to 10 for SttlmPlc.
				if (parser.allowChild(0))
					return instgAgt = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("InstdAgt".equals(localName))
			{
				if (parser.allowChild(-1, 1))
					return instdAgt = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("DbtrAgt".equals(localName))
			{
				if (parser.allowChild(-1, 2))
					return dbtrAgt = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("CdtrAgt".equals(localName))
			{
				if (parser.allowChild(-1, 3))
					return cdtrAgt = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("IntrmyAgt1".equals(localName))
			{
				if (parser.allowChild(-1, 4))
					return intrmyAgt1 = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("IntrmyAgt2".equals(localName))
			{
				if (parser.allowChild(-1, 5))
					return intrmyAgt2 = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("IntrmyAgt3".equals(localName))
			{
				if (parser.allowChild(-1, 6))
					return intrmyAgt3 = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("RcvgAgt".equals(localName))
			{
				if (parser.allowChild(-1, 7))
					return rcvgAgt = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("DlvrgAgt".equals(localName))
			{
				if (parser.allowChild(-1, 8))
					return dlvrgAgt = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("IssgAgt".equals(localName))
			{
				if (parser.allowChild(-1, 9))
					return issgAgt = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("SttlmPlc".equals(localName))
			{
				if (parser.allowChild(-1, 10))
					return sttlmPlc = new BranchAndFinancialInstitutionIdentification6();
			}
			if ("Prtry".equals(localName))
			{
				// Prtry uses allowOrIsChild with index 11, and each accepted tag adds a new object
				// to prtrys instead of replacing a field.
				if (parser.allowOrIsChild(-1, 11))
				{
					ProprietaryAgent4 toReturn=new ProprietaryAgent4();
					prtrys.add(toReturn);
					return toReturn;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * This class does not override endElement, so no checkLastMandatory call runs when it closes.
	 * Unlike TrackData1 and TotalsPerBankTransactionCode5, this element defines no index to pass
	 * there.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// The call order matches the indices in createChild: InstgAgt at 0, then each agent in
		// turn, and Prtry at 11.
		ps.printElement(null,"InstgAgt",instgAgt);
		ps.printElement(null,"InstdAgt",instdAgt);
		ps.printElement(null,"DbtrAgt",dbtrAgt);
		ps.printElement(null,"CdtrAgt",cdtrAgt);
		ps.printElement(null,"IntrmyAgt1",intrmyAgt1);
		ps.printElement(null,"IntrmyAgt2",intrmyAgt2);
		ps.printElement(null,"IntrmyAgt3",intrmyAgt3);
		ps.printElement(null,"RcvgAgt",rcvgAgt);
		ps.printElement(null,"DlvrgAgt",dlvrgAgt);
		ps.printElement(null,"IssgAgt",issgAgt);
		ps.printElement(null,"SttlmPlc",sttlmPlc);
		ps.printElements(null,"Prtry",prtrys);
	}
	
	
}
