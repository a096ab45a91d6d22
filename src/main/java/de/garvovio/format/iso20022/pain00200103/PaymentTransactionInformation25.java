/*
 * Holds the status of one transaction: identifiers, a status code, repeatable reason and charges
 * entries, a timestamp, references and an embedded OriginalTransactionReference13. createChild
 * maps each tag to a sequence position from 0 to 9. Single children go into fields, and repeatable
 * ones are appended to lists. printValue writes everything back in that same order. The two lists
 * have getters but no setters, so callers add or remove entries on the returned list directly.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentTransactionInformation25 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private Max35Text stsId;
	private Max35Text orgnlInstrId;
	private Max35Text orgnlEndToEndId;
	private TransactionIndividualStatus3Code txSts;
	public Max35Text getStsId() {
		return stsId;
	}
	public void setStsId(Max35Text stsId) {
		this.stsId = stsId;
	}
	public Max35Text getOrgnlInstrId() {
		return orgnlInstrId;
	}
	public void setOrgnlInstrId(Max35Text orgnlInstrId) {
		this.orgnlInstrId = orgnlInstrId;
	}
	public Max35Text getOrgnlEndToEndId() {
		return orgnlEndToEndId;
	}
	public void setOrgnlEndToEndId(Max35Text orgnlEndToEndId) {
		this.orgnlEndToEndId = orgnlEndToEndId;
	}
	public TransactionIndividualStatus3Code getTxSts() {
		return txSts;
	}
	public void setTxSts(TransactionIndividualStatus3Code txSts) {
		this.txSts = txSts;
	}
	/**
	 * Starts empty rather than null, so callers can iterate it without a null check. The capacity
	 * of 0 only sizes the initial backing array.
	 */
	private List<StatusReasonInformation8> stsRsnInfs = new ArrayList<StatusReasonInformation8>(0);
	public List<StatusReasonInformation8> getStsRsnInfs() {
		return stsRsnInfs;
	}
	private List<ChargesInformation5> chrgsInfs = new ArrayList<ChargesInformation5>(0);
	private ISODateTime accptncDtTm;
	private Max35Text acctSvcrRef;
	private Max35Text clrSysRef;
	private OriginalTransactionReference13 orgnlTxRef;
	public List<ChargesInformation5> getChrgsInfs() {
		return chrgsInfs;
	}
	public ISODateTime getAccptncDtTm() {
		return accptncDtTm;
	}
	public void setAccptncDtTm(ISODateTime accptncDtTm) {
		this.accptncDtTm = accptncDtTm;
	}
	public Max35Text getAcctSvcrRef() {
		return acctSvcrRef;
	}
	public void setAcctSvcrRef(Max35Text acctSvcrRef) {
		this.acctSvcrRef = acctSvcrRef;
	}
	public Max35Text getClrSysRef() {
		return clrSysRef;
	}
	public void setClrSysRef(Max35Text clrSysRef) {
		this.clrSysRef = clrSysRef;
	}
	public OriginalTransactionReference13 getOrgnlTxRef() {
		return orgnlTxRef;
	}
	public void setOrgnlTxRef(OriginalTransactionReference13 orgnlTxRef) {
		this.orgnlTxRef = orgnlTxRef;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri,
			String localName,
			String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("StsId".equals(localName) && parser.allowChild(0)) {
				return stsId = new Max35Text();
			} else 
			if ("OrgnlInstrId".equals(localName) && parser.allowChild(-1,1)) {
				return orgnlInstrId = new Max35Text();
			} else 
			if ("OrgnlEndToEndId".equals(localName) && parser.allowChild(-1,2)) {
				return orgnlEndToEndId = new Max35Text();
			} else 
			if ("TxSts".equals(localName) && parser.allowChild(-1,3)) {
				return txSts = new TransactionIndividualStatus3Code();
			} else 
			if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(-1,4)) {
				StatusReasonInformation8 toReturn = new StatusReasonInformation8();
				stsRsnInfs.add(toReturn);
				return toReturn;
			} else 
			if ("ChrgsInf".equals(localName) && parser.allowOrIsChild(-1,5)) {
				ChargesInformation5 toReturn = new ChargesInformation5();
				chrgsInfs.add(toReturn);
				return toReturn;
			} else 
			if ("AccptncDtTm".equals(localName) && parser.allowChild(-1,6)) {
				return accptncDtTm = new ISODateTime();
			} else 
			if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1,7)) {
				return acctSvcrRef = new Max35Text();
			} else 
			if ("ClrSysRef".equals(localName) && parser.allowChild(-1,8)) {
				return clrSysRef = new Max35Text();
			} else 
			if ("OrgnlTxRef".equals(localName) && parser.allowChild(-1,9)) {
				return orgnlTxRef = new OriginalTransactionReference13();
			}
		}
		// Null is returned for a foreign namespace, an unknown name or a refused position, leaving
		// the tag unhandled here.
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"StsId",stsId);
		ps.printElement(null,"OrgnlInstrId",orgnlInstrId);
		ps.printElement(null,"OrgnlEndToEndId",orgnlEndToEndId);
		ps.printElement(null,"TxSts",txSts);
		// printElements receives the whole list for each repeatable tag and writes its entries in
		// list order between TxSts and AccptncDtTm, matching positions 4 and 5.
		ps.printElements(null,"StsRsnInf",stsRsnInfs);
		ps.printElements(null,"ChrgsInf",chrgsInfs);
		ps.printElement(null,"AccptncDtTm",accptncDtTm);
		ps.printElement(null,"AcctSvcrRef",acctSvcrRef);
		ps.printElement(null,"ClrSysRef",clrSysRef);
		ps.printElement(null,"OrgnlTxRef",orgnlTxRef);
	}
}
