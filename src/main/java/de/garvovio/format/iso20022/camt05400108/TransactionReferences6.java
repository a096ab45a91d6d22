/*
 * Holds the references that identify one payment instruction: thirteen Max35Text identifiers, one
 * UUIDv4Identifier and a list of ProprietaryReference1 entries. During parsing, createChild turns
 * each recognised child element into a new empty object, stores it in the matching field or
 * appends it to prtrys, and returns it to the parser. printValue writes the same children back out
 * in the same order createChild checks them. Getters and setters let code build or read the
 * structure without going through the parser.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements used to reference a payment instruction.
 */
public class TransactionReferences6 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	/**
	 * Each field stays null until createChild builds it from a parsed element or a setter assigns
	 * it.
	 */
	private Max35Text msgId;
	private Max35Text acctSvcrRef;
	private Max35Text pmtInfId;
	private Max35Text instrId;
	private Max35Text endToEndId;
	private UUIDv4Identifier uETR;
	private Max35Text txId;

	/** Unique identification as licensed by ISO or an ISO recognised or registered 
	 * organisation, that unambiguously identifies a mandate. 
	 */
	private Max35Text mndtId;

	private Max35Text chqNb;

	/** Unique reference, as assigned by a clearing system, to unambiguously identify the 
	 * instruction. 
	 */
	private Max35Text clrSysRef;

	/** Unique identification, as assigned by the account owner, to unambiguously 
	 * identify the transaction. 
	 */
	private Max35Text acctOwnrTxId;

	/** Unique reference as assigned by the account servicing institution to unambiguously 
	 * identify the transaction. 
	 */
	private Max35Text acctSvcrTxId;

	private Max35Text mktInfrstrctrTxId;

	private Max35Text prcgId;

	public Max35Text getMsgId()
	{
		return msgId;
	}

	public void setMsgId(Max35Text msgId)
	{
		this.msgId = msgId;
	}

	public Max35Text getAcctSvcrRef()
	{
		return acctSvcrRef;
	}

	public void setAcctSvcrRef(Max35Text acctSvcrRef)
	{
		this.acctSvcrRef = acctSvcrRef;
	}

	public Max35Text getPmtInfId()
	{
		return pmtInfId;
	}

	public void setPmtInfId(Max35Text pmtInfId)
	{
		this.pmtInfId = pmtInfId;
	}

	public Max35Text getInstrId()
	{
		return instrId;
	}

	public void setInstrId(Max35Text instrId)
	{
		this.instrId = instrId;
	}

	public Max35Text getEndToEndId()
	{
		return endToEndId;
	}

	public void setEndToEndId(Max35Text endToEndId)
	{
		this.endToEndId = endToEndId;
	}

	public UUIDv4Identifier getUETR()
	{
		return uETR;
	}

	public void setUETR(UUIDv4Identifier uETR)
	{
		this.uETR = uETR;
	}

	public Max35Text getTxId()
	{
		return txId;
	}

	public void setTxId(Max35Text txId)
	{
		this.txId = txId;
	}

	public Max35Text getMndtId()
	{
		return mndtId;
	}

	public void setMndtId(Max35Text mndtId)
	{
		this.mndtId = mndtId;
	}

	public Max35Text getChqNb()
	{
		return chqNb;
	}

	public void setChqNb(Max35Text chqNb)
	{
		this.chqNb = chqNb;
	}

	public Max35Text getClrSysRef()
	{
		return clrSysRef;
	}

	public void setClrSysRef(Max35Text clrSysRef)
	{
		this.clrSysRef = clrSysRef;
	}

	public Max35Text getAcctOwnrTxId()
	{
		return acctOwnrTxId;
	}

	public void setAcctOwnrTxId(Max35Text acctOwnrTxId)
	{
		this.acctOwnrTxId = acctOwnrTxId;
	}

	public Max35Text getAcctSvcrTxId()
	{
		return acctSvcrTxId;
	}

	public void setAcctSvcrTxId(Max35Text acctSvcrTxId)
	{
		this.acctSvcrTxId = acctSvcrTxId;
	}

	public Max35Text getMktInfrstrctrTxId()
	{
		return mktInfrstrctrTxId;
	}

	public void setMktInfrstrctrTxId(Max35Text mktInfrstrctrTxId)
	{
		this.mktInfrstrctrTxId = mktInfrstrctrTxId;
	}

	public Max35Text getPrcgId()
	{
		return prcgId;
	}

	public void setPrcgId(Max35Text prcgId)
	{
		this.prcgId = prcgId;
	}

	/** Reference information provided by the sender and forwarded by the account servicing 
	 *  financial institution. 
	 */
	private List<ProprietaryReference1> prtrys = new ArrayList<>(0);

	/**
	 * Returns the list field itself, not a copy, so callers add proprietary references by adding
	 * to it, and printValue writes whatever it then holds.
	 */
	public List<ProprietaryReference1> getPrtrys()
	{
		return prtrys;
	}

	/**
	 * The parser calls this for a child start tag. A name is accepted only when the uri passes
	 * isParentUri and the parser allows it at that name's position. A new empty element is then
	 * created, stored and returned.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// MsgId passes position 0 alone. Every later name passes -1 and its own position, 1
			// through 14, in the same order printValue writes them, so a field added here also
			// needs a matching place in printValue.
			if ("MsgId".equals(localName) && parser.allowChild(0))
			{
				// Assigning a fresh object replaces any earlier value held in this field.
				return msgId = new Max35Text();
			}
			if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1, 1))
			{
				return acctSvcrRef = new Max35Text();
			}
			if ("PmtInfId".equals(localName) && parser.allowChild(-1, 2))
			{
				return pmtInfId = new Max35Text();
			}
			if ("InstrId".equals(localName) && parser.allowChild(-1, 3))
			{
				return instrId = new Max35Text();
			}
			if ("EndToEndId".equals(localName) && parser.allowChild(-1, 4))
			{
				return endToEndId = new Max35Text();
			}
			if ("UETR".equals(localName) && parser.allowChild(-1, 5))
			{
				return uETR = new UUIDv4Identifier();
			}
			if ("TxId".equals(localName) && parser.allowChild(-1, 6))
			{
				return txId = new Max35Text();
			}
			if ("MndtId".equals(localName) && parser.allowChild(-1, 7))
			{
				return mndtId = new Max35Text();
			}
			if ("ChqNb".equals(localName) && parser.allowChild(-1, 8))
			{
				return chqNb = new Max35Text();
			}
			if ("ClrSysRef".equals(localName) && parser.allowChild(-1, 9))
			{
				return clrSysRef = new Max35Text();
			}
			if ("AcctOwnrTxId".equals(localName) && parser.allowChild(-1, 10))
			{
				return acctOwnrTxId = new Max35Text();
			}
			if ("AcctSvcrTxId".equals(localName) && parser.allowChild(-1, 11))
			{
				return acctSvcrTxId = new Max35Text();
			}
			if ("MktInfrstrctrTxId".equals(localName) && parser.allowChild(-1, 12))
			{
				return mktInfrstrctrTxId = new Max35Text();
			}
			if ("PrcgId".equals(localName) && parser.allowChild(-1, 13))
			{
				return prcgId = new Max35Text();
			}
			// Prtry uses allowOrIsChild instead of allowChild and appends each new
			// ProprietaryReference1 to prtrys, so several Prtry elements each get their own list
			// entry rather than overwriting one field.
			if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 14))
			{
				ProprietaryReference1 toReturn = new ProprietaryReference1();
				prtrys.add(toReturn);
				return toReturn;
			}
		}
		// Null reports that no child was created for this namespace or name.
		return null;
	}

	/**
	 * Writes the children in fixed schema order, each under its element name with a null first
	 * argument, passing each field even when it is null.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "AcctSvcrRef", acctSvcrRef);
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "InstrId", instrId);
		ps.printElement(null, "EndToEndId", endToEndId);
		ps.printElement(null, "UETR", uETR);
		ps.printElement(null, "TxId", txId);
		ps.printElement(null, "MndtId", mndtId);
		ps.printElement(null, "ChqNb", chqNb);
		ps.printElement(null, "ClrSysRef", clrSysRef);
		ps.printElement(null, "AcctOwnrTxId", acctOwnrTxId);
		ps.printElement(null, "AcctSvcrTxId", acctSvcrTxId);
		ps.printElement(null, "MktInfrstrctrTxId", mktInfrstrctrTxId);
		ps.printElement(null, "PrcgId", prcgId);

		// The list goes last, matching position 14 in createChild.
		ps.printElements(null, "Prtry", prtrys);
	}
}
