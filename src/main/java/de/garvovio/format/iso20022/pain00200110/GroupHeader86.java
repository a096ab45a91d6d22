package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for GroupHeader86 complex type.
 * 
 */
public class GroupHeader86 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Instance identifier to uniquely and unambiguously identify a message. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private Max35Text msgId;

	public Max35Text getMsgId() {
		return this.msgId;
	}

	/**
	 * 
	 * Date and time when the message was created. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private ISODateTime creDtTm;

	public ISODateTime getCreDtTm() {
		return this.creDtTm;
	}

	/**
	 * 
	 * Partie, which initiates the message. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private PartyIdentification135 initgPty;

	public PartyIdentification135 getInitgPty() {
		return this.initgPty;
	}

	/**
	 * 
	 * Partie, which initiates the message. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setInitgPty(PartyIdentification135 value) {
		this.initgPty = value;
	}

	/**
	 * 
	 * Agent that forwards the CustomerDirectDebitInitiation message. This is the agent acting on behalf of the initiating party that discharged this party from the
	 * initiating role. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private BranchAndFinancialInstitutionIdentification6 fwdgAgt;

	public BranchAndFinancialInstitutionIdentification6 getFwdgAgt() {
		return this.fwdgAgt;
	}

	/**
	 * 
	 * Agent that forwards the CustomerDirectDebitInitiation message. This is the agent acting on behalf of the initiating party that discharged this party from the
	 * initiating role. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setFwdgAgt(BranchAndFinancialInstitutionIdentification6 value) {
		this.fwdgAgt = value;
	}

	/**
	 * 
	 * Agent of the party that owes an amount of money to the (ultimate) creditor. Object returned by the getter method. This field can be <code>null</code> if is
	 * optional.
	 */
	private BranchAndFinancialInstitutionIdentification6 dbtrAgt;

	public BranchAndFinancialInstitutionIdentification6 getDbtrAgt() {
		return this.dbtrAgt;
	}

	/**
	 * 
	 * Agent of the party that owes an amount of money to the (ultimate) creditor. Object set as parameter will be referenced with this field. This object can be
	 * <code>null</code> if is optional.
	 */
	public void setDbtrAgt(BranchAndFinancialInstitutionIdentification6 value) {
		this.dbtrAgt = value;
	}

	/**
	 * 
	 * Agent of the party to whom an amount of money is due. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private BranchAndFinancialInstitutionIdentification6 cdtrAgt;

	public BranchAndFinancialInstitutionIdentification6 getCdtrAgt() {
		return this.cdtrAgt;
	}

	/**
	 * 
	 * Agent of the party to whom an amount of money is due. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is
	 * optional.
	 */
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification6 value) {
		this.cdtrAgt = value;
	}

	/**
	 * Creates a new instance and initializes mandatory fields.
	 * 
	 * @param msgId
	 *            Instance identifier to uniquely and unambiguously identify a message. The object set as parameter will be referenced with this field.
	 * @param creDtTm
	 *            Date and time when the message was created. The object set as parameter will be referenced with this field.
	 */
	public GroupHeader86(Max35Text msgId, ISODateTime creDtTm) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
	}

	/**
	 * 
	 * Create new instance.
	 */
	public GroupHeader86() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String name, String fqName) throws SAXException {
		// Children from another namespace are not matched and null is returned.
		if (parser.isParentUri(namespaceUri)) {
			// MsgId must be the first child of the header.
			if ("MsgId".equals(name) && parser.allowChild(0))
				return msgId = new Max35Text();
			// CreDtTm must directly follow MsgId at position 0.
			if ("CreDtTm".equals(name) && parser.allowChild(1))
				return creDtTm = new ISODateTime();
			// InitgPty must directly follow CreDtTm.
			if ("InitgPty".equals(name) && parser.allowChild(2))
				return initgPty = new PartyIdentification135();
			// The agents may follow CreDtTm directly because InitgPty is not required by these
			// position checks; each later agent also accepts its own predecessor.
			if ("FwdgAgt".equals(name) && parser.allowChild(1,3))
				return fwdgAgt = new BranchAndFinancialInstitutionIdentification6();
			if ("DbtrAgt".equals(name) && parser.allowChild(1,4))
				return dbtrAgt = new BranchAndFinancialInstitutionIdentification6();
			if ("CdtrAgt".equals(name) && parser.allowChild(1,5))
				return cdtrAgt = new BranchAndFinancialInstitutionIdentification6();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks that parsing reached at least index 1, so both MsgId and CreDtTm were read.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		// Print order must match the schema sequence enforced in createChild.
		out.printElement(null, "MsgId", msgId);
		out.printElement(null, "CreDtTm", creDtTm);
		out.printElement(null, "InitgPty", initgPty);
		out.printElement(null, "FwdgAgt", fwdgAgt);
		out.printElement(null, "DbtrAgt", dbtrAgt);
		out.printElement(null, "CdtrAgt", cdtrAgt);
	}
}
