package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * &lt;xs:simpleType name="TransactionGroupStatus1Code"&gt;
 */
public class TransactionGroupStatus1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public TransactionGroupStatus1Code(String value) {
		super(value);
	}

	public TransactionGroupStatus1Code() {
		super();
	}

	/**
	 * &lt;xs:enumeration value="ACCP" /&gt;
	 * 
	 * Customer credit transfer initiation has been accepted by the receiving agent.
	 */
	/**
	 * &lt;xs:enumeration value="ACCR" /&gt;
	 * 
	 * Technical validation of customer credit transfer initiation was successful.
	 */
	/**
	 * &lt;xs:enumeration value="ACSC" /&gt;
	 * 
	 * The settlement on the creditor's account has been completed.
	 */
	/**
	 * &lt;xs:enumeration value="ACSP" /&gt;
	 * 
	 * The service level has been applied. The customer credit transfer is accepted for settlement.
	 * Warning: This status shall only be used by the creditor agent if a customer credit
	 * transfer or customer credit transfer return can not be executed on the due settlement date.
	 * 
	 * e.g. the agreed service level has not been applied. In this case, the creditor agent shall
	 * report ACSP and no other status (the creditor agent shall not report PART on the same level).
	 * For instance, if several customer credit transfer or customer credit transfer returns are
	 * included in the bulk/batch, the requirement to report ACSP has to be applied for all of
	 * them.
	 */
	/**
	 * &lt;xs:enumeration value="ACTC" /&gt;
	 * 
	 * The technical validation/syntax check of customer credit transfer initiation was successful.
	 */
	/**
	 * &lt;xs:enumeration value="ACWC" /&gt;
	 * 
	 * The transaction has been accepted with a warning. For instance, the debtor is in a grace period.
	 */
	/**
	 * &lt;xs:enumeration value="PART" /&gt;
	 * 
	 * Part of the customer credit transfer initiation has been accepted by the receiving agent,
	 * part of the bulk/batch has been rejected.
	 * 
	 * Warning: This status shall only be used by the Debtor Agent.
	 * 
	 * In case of batch (bulk payment) only one table with the total number and the total amount
	 * of rejected/accepted payment information has to be provided.
	 * Rejected/accepted transactions have to be identified via a loop at the transaction information
	 * with only the reason of reject/accepts (payment status report).
	 */
	/**
	 * &lt;xs:enumeration value="PDNG" /&gt;
	 * 
	 * Customer credit transfer initiation pending.
	 * Further checks and status update will be performed.
	 */
	/**
	 * &lt;xs:enumeration value="RCVD" /&gt;
	 * 
	 * Customer credit transfer initiation has been received by the receiving agent
	 */
	/**
	 * &lt;xs:enumeration value="RJCT" /&gt;
	 * 
	 * Customer credit transfer initiation has been rejected by the receiving agent.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(10);
	static {
		// Ten codes, matching the initial capacity given to the set.
		ALLOWED_VALUES.add("ACCP");
		ALLOWED_VALUES.add("ACCR");
		ALLOWED_VALUES.add("ACSC");
		ALLOWED_VALUES.add("ACSP");
		ALLOWED_VALUES.add("ACTC");
		ALLOWED_VALUES.add("ACWC");
		ALLOWED_VALUES.add("PART");
		ALLOWED_VALUES.add("PDNG");
		ALLOWED_VALUES.add("RCVD");
		ALLOWED_VALUES.add("RJCT");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check runs after super.endElement, so it tests the final text; a value outside the
		// list fails with a plain SAXException that carries no location.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}

}
