/*
 * Holds the optional identifiers that link a transaction to its message, payment, instruction,
 * mandate, cheque, clearing or proprietary references. The parser fills it through createChild,
 * one field per recognised child element, and printValue writes the fields back in the same order.
 * The class defines no endElement, so no mandatory-child check of its own runs when the element
 * closes. Every field can also be set directly through its setter.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionReferences2 extends EbicsElement {
	private final static long serialVersionUID = 1L;
	
	/**
	 * Each Max35Text field maps to the element of the same name. All of them stay null until they
	 * are set or parsed.
	 */
	private Max35Text msgId;
	public Max35Text getMsgId() { return msgId; }
	public void setMsgId(Max35Text msgId) { this.msgId = msgId; }
	
	private Max35Text acctSvcrRef;
	public Max35Text getAcctSvcrRef() { return acctSvcrRef; }
	public void setAcctSvcrRef(Max35Text acctSvcrRef) { this.acctSvcrRef = acctSvcrRef; }
	
	private Max35Text pmtInfId;
	public Max35Text getPmtInfId() { return pmtInfId; }
	public void setPmtInfId(Max35Text pmtInfId) { this.pmtInfId = pmtInfId; }
	
	private Max35Text instrId;
	public Max35Text getInstrId() { return instrId; }
	public void setInstrId(Max35Text instrId) { this.instrId = instrId; }
	
	private Max35Text endToEndId;
	public Max35Text getEndToEndId() { return endToEndId; }
	public void setEndToEndId(Max35Text endToEndId) { this.endToEndId = endToEndId; }
	
	private Max35Text txId;
	public Max35Text getTxId() { return txId; }
	public void setTxId(Max35Text txId) { this.txId = txId; }
	
	private Max35Text mndtId;
	public Max35Text getMndtId() { return mndtId; }
	public void setMndtId(Max35Text mndtId) { this.mndtId = mndtId; }
	
	private Max35Text chqNb;
	public Max35Text getChqNb() { return chqNb; }
	public void setChqNb(Max35Text chqNb) { this.chqNb = chqNb; }
	
	private Max35Text clrSysRef;
	public Max35Text getClrSysRef() { return clrSysRef; }
	public void setClrSysRef(Max35Text clrSysRef) { this.clrSysRef = clrSysRef; }
	
	/**
	 * The only reference that is not plain text; it is built as its own ProprietaryReference1
	 * element.
	 */
	private ProprietaryReference1 prtry;
	public ProprietaryReference1 getPrtry() { return prtry; }
	public void setPrtry(ProprietaryReference1 prtry) { this.prtry = prtry; }

	/**
	 * MsgId is requested at position 0 through allowChild(0). Every later child passes -1 together
	 * with its position, from 1 to 9, following the order printValue writes. A name outside this
	 * list, or one in another namespace, returns null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				return msgId = new Max35Text();
			}
			else if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1, 1)) {
				return acctSvcrRef = new Max35Text();
			}
			else if ("PmtInfId".equals(localName) && parser.allowChild(-1, 2)) {
				return pmtInfId = new Max35Text();
			}
			else if ("InstrId".equals(localName) && parser.allowChild(-1, 3)) {
				return instrId = new Max35Text();
			}
			else if ("EndToEndId".equals(localName) && parser.allowChild(-1, 4)) {
				return endToEndId = new Max35Text();
			}
			else if ("TxId".equals(localName) && parser.allowChild(-1, 5)) {
				return txId = new Max35Text();
			}
			else if ("MndtId".equals(localName) && parser.allowChild(-1, 6)) {
				return mndtId = new Max35Text();
			}
			else if ("ChqNb".equals(localName) && parser.allowChild(-1, 7)) {
				return chqNb = new Max35Text();
			}
			else if ("ClrSysRef".equals(localName) && parser.allowChild(-1, 8)) {
				return clrSysRef = new Max35Text();
			}
			else if ("Prtry".equals(localName) && parser.allowChild(-1, 9)) {
				return prtry = new ProprietaryReference1();
			}
		}
		return null;
	}

	/**
	 * Writes all ten children in the same positional order the parser accepts them in, passing
	 * unset ones as null.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "AcctSvcrRef", acctSvcrRef);
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "InstrId", instrId);
		ps.printElement(null, "EndToEndId", endToEndId);
		ps.printElement(null, "TxId", txId);
		ps.printElement(null, "MndtId", mndtId);
		ps.printElement(null, "ChqNb", chqNb);
		ps.printElement(null, "ClrSysRef", clrSysRef);
		ps.printElement(null, "Prtry", prtry);
	}
}
