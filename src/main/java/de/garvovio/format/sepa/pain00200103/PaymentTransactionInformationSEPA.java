/*
 * Represents the status of one original transaction: several optional ids and status fields, a
 * repeatable list of status reasons, and a required original transaction reference. createChild
 * maps each tag in the parent's namespace to a new child stored in its field, passing the parser
 * that child's sequence position from 0 to 5. endElement checks the required reference. printValue
 * writes the fields back in the same order as those positions.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentTransactionInformationSEPA extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/** 
	 * <xs:element name="StsId" type="RestrictedIdentificationSEPA1" minOccurs="0"/>
	 */
	private RestrictedIdentificationSEPA1 stsId;
	
	public RestrictedIdentificationSEPA1 getStsId() {
		return stsId;
	}
	
	public void setStsId(RestrictedIdentificationSEPA1 stsId) {
		this.stsId = stsId;
	}
	
	/** 
	 * <xs:element name="OrgnlInstrId" type="Max35Text" minOccurs="0"/>
	 */
	private Max35Text orgnlInstrId;
	
	public Max35Text getOrgnlInstrId() {
		return orgnlInstrId;
	}
	
	public void setOrgnlInstrId(Max35Text orgnlInstrId) {
		this.orgnlInstrId = orgnlInstrId;
	}
	
	/** 
	 * <xs:element name="OrgnlEndToEndId" type="Max35Text" minOccurs="0"/>
	 */
	private Max35Text orgnlEndToEndId;
	
	public Max35Text getOrgnlEndToEndId() {
		return orgnlEndToEndId;
	}
	
	public void setOrgnlEndToEndId(Max35Text orgnlEndToEndId) {
		this.orgnlEndToEndId = orgnlEndToEndId;
	}
	
	/** 
	 * <xs:element name="TxSts" type="TransactionIndividualStatusCodeSEPA" minOccurs="0"/>
	 */
	private TransactionIndividualStatusCodeSEPA txSts;
	
	public TransactionIndividualStatusCodeSEPA getTxSts() {
		return txSts;
	}
	
	public void setTxSts(TransactionIndividualStatusCodeSEPA txSts) {
		this.txSts = txSts;
	}
	
	/** 
	 * <xs:element name="StsRsnInf" type="StatusReasonInformationSEPA" minOccurs="0" maxOccurs="unbounded"/>
	 */
	private List<StatusReasonInformationSEPA> stsRsnInfs = new ArrayList<StatusReasonInformationSEPA>(0);
	
	public List<StatusReasonInformationSEPA> getStsRsnInfs() {
		return stsRsnInfs;
	}
	
	/** 
	 * <xs:element name="OrgnlTxRef" type="OriginalTransactionReferenceSEPA"/>
	 */
	private OriginalTransactionReferenceSEPA orgnlTxRef;
	
	public OriginalTransactionReferenceSEPA getOrgnlTxRef() {
		return orgnlTxRef;
	}
	
	/**
	 * The only constructor that sets OrgnlTxRef, the one element without minOccurs 0. The
	 * no-argument constructor leaves it null for parsing to fill.
	 */
	public PaymentTransactionInformationSEPA(OriginalTransactionReferenceSEPA orgnlTxRef) {
		this.orgnlTxRef = orgnlTxRef;
	}
	
	public PaymentTransactionInformationSEPA() {
		
	}
	
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// StsId, at position 0, uses the single-argument form. Each later call passes -1 and
			// the element's position, from 1 for OrgnlInstrId up to 5 for OrgnlTxRef.
			if ("StsId".equals(localName) && parser.allowChild(0)) return stsId = new RestrictedIdentificationSEPA1();
			if ("OrgnlInstrId".equals(localName) && parser.allowChild(-1, 1)) return orgnlInstrId = new Max35Text();
			if ("OrgnlEndToEndId".equals(localName) && parser.allowChild(-1, 2)) return orgnlEndToEndId = new Max35Text();
			if ("TxSts".equals(localName) && parser.allowChild(-1, 3)) return txSts = new TransactionIndividualStatusCodeSEPA();
			// Uses allowOrIsChild because this position may repeat. Each tag appends a fresh
			// entry, so reasons keep their document order.
			if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(-1, 4)) {
				StatusReasonInformationSEPA toReturn = new StatusReasonInformationSEPA();
				stsRsnInfs.add(toReturn);
				return toReturn;
			}
			if ("OrgnlTxRef".equals(localName) && parser.allowChild(-1, 5)) return orgnlTxRef = new OriginalTransactionReferenceSEPA();
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		// 5 is the position of OrgnlTxRef, the single required element, checked once all children
		// have been read.
		parser.checkLastMandatory(5);
	}
	
	protected void printValue(EbicsPrintStream ps) {
		// The order of these calls fixes the output order. It must stay in step with the positions
		// used in createChild, or printed output would not parse back the same way.
		ps.printElement(null, "StsId", stsId);
		ps.printElement(null, "OrgnlInstrId", orgnlInstrId);
		ps.printElement(null, "OrgnlEndToEndId", orgnlEndToEndId);
		ps.printElement(null, "TxSts", txSts);
		ps.printElements(null, "StsRsnInf", stsRsnInfs);
		ps.printElement(null, "OrgnlTxRef", orgnlTxRef);
	}
	
}
