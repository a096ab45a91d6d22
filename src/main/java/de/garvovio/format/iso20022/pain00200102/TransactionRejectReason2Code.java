package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * &lt;xs:simpleType name="TransactionRejectReason2Code"&gt;
 * 
 * Specifies the reason for rejecting the transaction.
 */
public class TransactionRejectReason2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public TransactionRejectReason2Code(String value) {
		super(value);
	}

	public TransactionRejectReason2Code() {
		super();
	}

	/**
	 * &lt;xs:enumeration value="AC01" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AC04" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AC06" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AG01" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AG02" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AM01" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AM02" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AM03" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AM04" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AM05" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AM06" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AM07" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AM09" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="AM10" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="BE01" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="BE04" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="BE05" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="BE06" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="BE07" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="DT01" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="ED01" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="ED03" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="ED05" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="MD01" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="MD02" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="MD03" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="MD04" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="MD06" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="MD07" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="MS02" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="MS03" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="NARR" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="RC01" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="RF01" /&gt;
	 */
	/**
	 * &lt;xs:enumeration value="TM01" /&gt;
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(35);
	static {
		ALLOWED_VALUES.add("AC01");
		ALLOWED_VALUES.add("AC04");
		ALLOWED_VALUES.add("AC06");
		ALLOWED_VALUES.add("AG01");
		ALLOWED_VALUES.add("AG02");
		ALLOWED_VALUES.add("AM01");
		ALLOWED_VALUES.add("AM02");
		ALLOWED_VALUES.add("AM03");
		ALLOWED_VALUES.add("AM04");
		ALLOWED_VALUES.add("AM05");
		ALLOWED_VALUES.add("AM06");
		ALLOWED_VALUES.add("AM07");
		ALLOWED_VALUES.add("AM09");
		ALLOWED_VALUES.add("AM10");
		ALLOWED_VALUES.add("BE01");
		ALLOWED_VALUES.add("BE04");
		ALLOWED_VALUES.add("BE05");
		ALLOWED_VALUES.add("BE06");
		ALLOWED_VALUES.add("BE07");
		ALLOWED_VALUES.add("DT01");
		ALLOWED_VALUES.add("ED01");
		ALLOWED_VALUES.add("ED03");
		ALLOWED_VALUES.add("ED05");
		ALLOWED_VALUES.add("MD01");
		ALLOWED_VALUES.add("MD02");
		ALLOWED_VALUES.add("MD03");
		ALLOWED_VALUES.add("MD04");
		ALLOWED_VALUES.add("MD06");
		ALLOWED_VALUES.add("MD07");
		ALLOWED_VALUES.add("MS02");
		ALLOWED_VALUES.add("MS03");
		ALLOWED_VALUES.add("NARR");
		ALLOWED_VALUES.add("RC01");
		ALLOWED_VALUES.add("RF01");
		ALLOWED_VALUES.add("TM01");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Matching is exact; any code not added below, including a well-formed one, fails the
		// parse with a SAXException.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}

}
