/*
 * Models one transaction status entry as thirteen child elements, three of which can repeat and
 * are kept in lists. The parser calls createChild once for each child tag. For a single-valued
 * field it stores a fresh object, and for a repeating one it appends a new entry to the field's
 * list. printValue writes the fields in the same order as the createChild branches and uses
 * printElements for the lists. Single fields are changed through setters, while lists are changed
 * through the live lists their getters return.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentTransaction105 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private Max35Text stsId;
	
	public Max35Text getStsId() {
		return stsId;
	}
	
	public void setStsId(Max35Text stsId) {
		this.stsId = stsId;
	}
	
	private Max35Text orgnlInstrId;
	
	public Max35Text getOrgnlInstrId() {
		return orgnlInstrId;
	}
	
	public void setOrgnlInstrId(Max35Text orgnlInstrId) {
		this.orgnlInstrId = orgnlInstrId;
	}
	
	private Max35Text orgnlEndToEndId;
	
	public Max35Text getOrgnlEndToEndId() {
		return orgnlEndToEndId;
	}
	
	public void setOrgnlEndToEndId(Max35Text orgnlEndToEndId) {
		this.orgnlEndToEndId = orgnlEndToEndId;
	}
	
	private UUIDv4Identifier orgnlUETR;
	
	public UUIDv4Identifier getOrgnlUETR() {
		return orgnlUETR;
	}
	
	public void setOrgnlUETR(UUIDv4Identifier orgnlUETR) {
		this.orgnlUETR = orgnlUETR;
	}
	
	private ExternalPaymentTransactionStatus1Code txSts;
	
	public ExternalPaymentTransactionStatus1Code getTxSts() {
		return txSts;
	}
	
	public void setTxSts(ExternalPaymentTransactionStatus1Code txSts) {
		this.txSts = txSts;
	}
	
	/**
	 * The list starts empty with capacity 0, so an entry without StsRsnInf children has an empty
	 * list rather than null. There is no setter, and getStsRsnInfs returns this same list for
	 * callers to add to.
	 */
	private List<StatusReasonInformation12> stsRsnInfs = new ArrayList<StatusReasonInformation12>(0);
	
	public List<StatusReasonInformation12> getStsRsnInfs() {
		return stsRsnInfs;
	}
	
	/**
	 * Follows the same pattern as stsRsnInfs: one Charges7 is appended for each ChrgsInf tag that
	 * is read.
	 */
	private List<Charges7> chrgsInfs = new ArrayList<Charges7>(0);
	
	public List<Charges7> getChrgsInfs() {
		return chrgsInfs;
	}
	
	private TrackerData1 trckrData;
	
	public TrackerData1 getTrckrData() {
		return trckrData;
	}
	
	public void setTrckrData(TrackerData1 trckrData) {
		this.trckrData = trckrData;
	}
	
	private ISODateTime accptncDtTm;
	
	public ISODateTime getAccptncDtTm() {
		return accptncDtTm;
	}
	
	public void setAccptncDtTm(ISODateTime accptncDtTm) {
		this.accptncDtTm = accptncDtTm;
	}
	
	private Max35Text acctSvcrRef;
	
	public Max35Text getAcctSvcrRef() {
		return acctSvcrRef;
	}
	
	public void setAcctSvcrRef(Max35Text acctSvcrRef) {
		this.acctSvcrRef = acctSvcrRef;
	}
	
	private Max35Text clrSysRef;
	
	public Max35Text getClrSysRef() {
		return clrSysRef;
	}
	
	public void setClrSysRef(Max35Text clrSysRef) {
		this.clrSysRef = clrSysRef;
	}
	
	private OriginalTransactionReference28 orgnlTxRef;
	
	public OriginalTransactionReference28 getOrgnlTxRef() {
		return orgnlTxRef;
	}
	
	public void setOrgnlTxRef(OriginalTransactionReference28 orgnlTxRef) {
		this.orgnlTxRef = orgnlTxRef;
	}
	
	/**
	 * Collects every SplmtryData child in document order, and printValue writes them back as a run
	 * of SplmtryData elements.
	 */
	private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);
	
	public List<SupplementaryData1> getSplmtryDatas() {
		return splmtryDatas;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// A child from another namespace is left unclaimed by returning null.
		if (!parser.isParentUri(uri))
			return null;

		// StsId is checked with allowChild(0), and each later branch passes -1 plus its position,
		// 1 through 12, in the same order that printValue writes them.
		if ("StsId".equals(localName) && parser.allowChild(0)) {
			return stsId = new Max35Text();
		}

		if ("OrgnlInstrId".equals(localName) && parser.allowChild(-1, 1)) {
			return orgnlInstrId = new Max35Text();
		}

		if ("OrgnlEndToEndId".equals(localName) && parser.allowChild(-1, 2)) {
			return orgnlEndToEndId = new Max35Text();
		}

		if ("OrgnlUETR".equals(localName) && parser.allowChild(-1, 3)) {
			return orgnlUETR = new UUIDv4Identifier();
		}

		if ("TxSts".equals(localName) && parser.allowChild(-1, 4)) {
			return txSts = new ExternalPaymentTransactionStatus1Code();
		}

		// Repeating children use allowOrIsChild instead of allowChild. Each occurrence builds a
		// new element that is appended before it is returned, so three StsRsnInf tags in a row
		// leave three entries in stsRsnInfs, in that order.
		if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(-1, 5)) {
			StatusReasonInformation12 toReturn = new StatusReasonInformation12();
			stsRsnInfs.add(toReturn);
			return toReturn;
		}

		if ("ChrgsInf".equals(localName) && parser.allowOrIsChild(-1, 6)) {
			Charges7 toReturn = new Charges7();
			chrgsInfs.add(toReturn);
			return toReturn;
		}

		if ("TrckrData".equals(localName) && parser.allowChild(-1, 7)) {
			return trckrData = new TrackerData1();
		}

		if ("AccptncDtTm".equals(localName) && parser.allowChild(-1, 8)) {
			return accptncDtTm = new ISODateTime();
		}

		if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1, 9)) {
			return acctSvcrRef = new Max35Text();
		}

		if ("ClrSysRef".equals(localName) && parser.allowChild(-1, 10)) {
			return clrSysRef = new Max35Text();
		}

		// If the parser admits a second OrgnlTxRef tag, the new object replaces the stored one, as
		// happens for every single-valued field here.
		if ("OrgnlTxRef".equals(localName) && parser.allowChild(-1, 11)) {
			return orgnlTxRef = new OriginalTransactionReference28();
		}

		if ("SplmtryData".equals(localName) && parser.allowOrIsChild(-1, 12)) {
			SupplementaryData1 toReturn = new SupplementaryData1();
			splmtryDatas.add(toReturn);
			return toReturn;
		}

		// Any other local name in this namespace is not a child this class knows.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "StsId", stsId);
		ps.printElement(null, "OrgnlInstrId", orgnlInstrId);
		ps.printElement(null, "OrgnlEndToEndId", orgnlEndToEndId);
		ps.printElement(null, "OrgnlUETR", orgnlUETR);
		ps.printElement(null, "TxSts", txSts);
		ps.printElements(null, "StsRsnInf", stsRsnInfs);
		ps.printElements(null, "ChrgsInf", chrgsInfs);
		ps.printElement(null, "TrckrData", trckrData);
		ps.printElement(null, "AccptncDtTm", accptncDtTm);
		ps.printElement(null, "AcctSvcrRef", acctSvcrRef);
		ps.printElement(null, "ClrSysRef", clrSysRef);
		ps.printElement(null, "OrgnlTxRef", orgnlTxRef);
		ps.printElements(null, "SplmtryData", splmtryDatas);
	}
	
}
