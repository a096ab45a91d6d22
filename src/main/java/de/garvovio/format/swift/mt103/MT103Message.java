/*
 * Holds one MT103 transfer as a set of SWIFT field objects and writes it back out as message text.
 * The constructor fixes the mandatory fields, passing the sender's reference and settlement amount
 * to SwiftTransferMessage. Optional single fields start null and repeatable ones start as empty
 * arrays, and the setters fill them in before writeTo is called. writeTo emits every present field
 * in ascending tag order from 20 through 77B. The remaining accessors describe parties and
 * institutions as local party and counter party: each checks which option subclass a field holds
 * and returns null when that option does not carry the requested detail.
 */
package de.garvovio.format.swift.mt103;

import de.garvovio.format.swift.AccountServicingInstitution;
import de.garvovio.format.swift.AccountWithInstitution;
import de.garvovio.format.swift.Beneficiary;
import de.garvovio.format.swift.Field13C;
import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field23B;
import de.garvovio.format.swift.Field23E;
import de.garvovio.format.swift.Field26T;
import de.garvovio.format.swift.Field32A;
import de.garvovio.format.swift.Field33B;
import de.garvovio.format.swift.Field36;
import de.garvovio.format.swift.Field50A;
import de.garvovio.format.swift.Field50F;
import de.garvovio.format.swift.Field50K;
import de.garvovio.format.swift.Field51A;
import de.garvovio.format.swift.Field52A;
import de.garvovio.format.swift.Field52D;
import de.garvovio.format.swift.Field53A;
import de.garvovio.format.swift.Field53B;
import de.garvovio.format.swift.Field53D;
import de.garvovio.format.swift.Field54A;
import de.garvovio.format.swift.Field54B;
import de.garvovio.format.swift.Field54D;
import de.garvovio.format.swift.Field55A;
import de.garvovio.format.swift.Field55B;
import de.garvovio.format.swift.Field55D;
import de.garvovio.format.swift.Field56A;
import de.garvovio.format.swift.Field56C;
import de.garvovio.format.swift.Field56D;
import de.garvovio.format.swift.Field57A;
import de.garvovio.format.swift.Field57B;
import de.garvovio.format.swift.Field57C;
import de.garvovio.format.swift.Field57D;
import de.garvovio.format.swift.Field59;
import de.garvovio.format.swift.Field59A;
import de.garvovio.format.swift.Field59F;
import de.garvovio.format.swift.Field70;
import de.garvovio.format.swift.Field71A;
import de.garvovio.format.swift.Field71F;
import de.garvovio.format.swift.Field71G;
import de.garvovio.format.swift.Field77BUnstructured;
import de.garvovio.format.swift.Intermediary;
import de.garvovio.format.swift.OrderingCustomer;
import de.garvovio.format.swift.ReceiversCorrespondent;
import de.garvovio.format.swift.ReimbursementInstitution;
import de.garvovio.format.swift.SendersCorrespondent;
import de.garvovio.format.swift.SwiftTransferMessage;

import java.io.IOException;
import java.io.Writer;

public class MT103Message extends SwiftTransferMessage {
	private static final long serialVersionUID = 1l;

	/**
	 * Shared zero-length defaults for the repeatable fields, so writeTo can loop over them without
	 * a null check; being empty, one instance can serve every message.
	 */
	private static final Field13C[] EMPTY_TIME_INDICATORS = new Field13C[0];
	private static final Field23E[] EMPTY_INSTRUCTION_CODES = new Field23E[0];
	private static final Field71F[] EMPTY_SENDER_CHARGES = new Field71F[0];
	
	
	private Field13C[] timeIndicators = EMPTY_TIME_INDICATORS;
	/**
	 * Mandatory fields are final and set only by the constructor; writeTo dereferences them
	 * without a null check, so a null passed in fails only when the message is written.
	 */
	private final Field23B bankOperationCode;
	private Field23E[] instructionCodes = EMPTY_INSTRUCTION_CODES;
	/**
	 * Optional single fields stay null until set, and writeTo skips any that are still null.
	 */
	private Field26T transactionCode;
	private Field33B originalAmount;
	private Field36 exchangeRate;
	private final OrderingCustomer orderingCustomer;
	private Field51A sendingInstitution;
	private AccountServicingInstitution accountServicingInstitution;
	private SendersCorrespondent sendersCorrespondent;
	private ReceiversCorrespondent receiversCorrespondent;
	private ReimbursementInstitution reimbursementInstitution;
	private Intermediary intermediaryInstitution;
	private AccountWithInstitution accountWithInstitution;
	private final Beneficiary beneficiary;
	private Field70 remittanceInformation;
	private final Field71A detailsOfCharges;
	private Field71F[] sendersCharges = EMPTY_SENDER_CHARGES;
	private Field71G receiversCharges;
	private Field77BUnstructured regulatoryReporting;
	
	
	
	/**
	 * Takes exactly the fields that writeTo always writes; every other field is added afterwards
	 * through the setters.
	 */
	public MT103Message(
			Field20 sendersReference,
			Field23B bankOperationCode,
			Field32A settlementAmount,
			OrderingCustomer orderingCustomer,
			Beneficiary beneficiary,
			Field71A detailsOfCharges) {
		
		super(sendersReference, settlementAmount);
		this.bankOperationCode = bankOperationCode;
		this.orderingCustomer = orderingCustomer;
		this.beneficiary = beneficiary;
		this.detailsOfCharges = detailsOfCharges;
	}
	
	public Field13C[] getTimeIndicators() {
		return timeIndicators;
	}
	
	/**
	 * The array is stored as given, not copied, and writeTo walks it directly; pass an empty array
	 * rather than null to mean no time indicators.
	 */
	public void setTimeIndicators(Field13C[] timeIndicators) {
		this.timeIndicators = timeIndicators;
	}
	
	public Field23B getBankOperationCode() {
		return bankOperationCode;
	}
	
	public Field23E[] getInstructionCodes() {
		return instructionCodes;
	}
	
	/**
	 * Same contract as setTimeIndicators: stored as given, and it must not be null by the time
	 * writeTo runs.
	 */
	public void setInstructionCodes(Field23E[] instructionCodes) {
		this.instructionCodes = instructionCodes;
	}

	public void setTransactionCode(Field26T transactionCode) {
		this.transactionCode = transactionCode;
	}
	
	public Field26T getTransactionCode() {
		return transactionCode;
	}
	
	/**
	 * Overrides the SwiftTransferMessage hook; here it only stores the field, which writeTo emits
	 * right after the settlement amount.
	 */
	@Override
	public void setOriginalAmount(Field33B originalAmount) {
		this.originalAmount = originalAmount;
	}
	

	
	@Override
	public Field33B getOriginalAmount() {
		return originalAmount;
	}
	
	/**
	 * Written after the original amount when set; nothing here requires the two to be set
	 * together.
	 */
	@Override
	public void setExchangeRate(Field36 exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
	
	@Override
	public Field36 getExchangeRate() {
		return exchangeRate;
	}

	public OrderingCustomer getOrderingCustomer() {
		return orderingCustomer;
	}
	
	public Field51A getSendingInstitution() {
		return sendingInstitution;
	}
	
	public void setSendingInstitution(Field51A sendingInstitution) {
		this.sendingInstitution = sendingInstitution;
	}
	
	public AccountServicingInstitution getAccountServicingInstitution() {
		return accountServicingInstitution;
	}
	
	@Override
	public void setAccountServicingInstitution(
			AccountServicingInstitution accountServicingInstitution) {
		this.accountServicingInstitution = accountServicingInstitution;
	}
	
	public SendersCorrespondent getSendersCorrespondent() {
		return sendersCorrespondent;
	}
	
	public void setSendersCorrespondent(
			SendersCorrespondent sendersCorrespondent) {
		this.sendersCorrespondent = sendersCorrespondent;
	}
	
	public ReceiversCorrespondent getReceiversCorrespondent() {
		return receiversCorrespondent;
	}
	
	@Override
	public void setReceiversCorrespondent(
			ReceiversCorrespondent receiversCorrespondent) {
		this.receiversCorrespondent = receiversCorrespondent;
	}
	
	public ReimbursementInstitution getReimbursementInstitution() {
		return reimbursementInstitution;
	}
	
	public void setReimbursementInstitution(
			ReimbursementInstitution reimbursementInstitution) {
		this.reimbursementInstitution = reimbursementInstitution;
	}

	public Intermediary getIntermediary() {
		return intermediaryInstitution;
	}
	
	@Override
	public void setIntermediary(Intermediary intermediaryInstitution) {
		this.intermediaryInstitution = intermediaryInstitution;
	}
	
	public AccountWithInstitution getAccountWithInstitution() {
		return accountWithInstitution;
	}
	
	@Override
	public void setAccountWithInstitution(AccountWithInstitution accountWithInstitution) {
		this.accountWithInstitution = accountWithInstitution;
	}
	
	public Beneficiary getBeneficiary() {
		return beneficiary;
	}
	
	public Field70 getRemittanceInformation() {
		return remittanceInformation;
	}
	

	
	@Override
	public void setRemittanceInformation(Field70 remittanceInformation) {
		this.remittanceInformation = remittanceInformation;
	}

	@Override
	public Field71A getDetailsOfCharges() {
		return detailsOfCharges;
	}

	public Field71F[] getSendersCharges() {
		return sendersCharges;
	}
	
	/**
	 * Repeatable: each entry is written in array order directly after the details of charges, and
	 * an empty array writes nothing.
	 */
	@Override
	public void setSendersCharges(Field71F[] sendersCharges) {
		this.sendersCharges = sendersCharges;
	}

	public Field71G getReceiversCharges() {
		return receiversCharges;
	}
	
	@Override
	public void setReceiversCharges(Field71G receiversCharges) {
		this.receiversCharges = receiversCharges;
	}
	
	public Field77BUnstructured getRegulatoryReporting() {
		return regulatoryReporting;
	}
	
	public void setRegulatoryReporting(
			Field77BUnstructured regulatoryReporting) {
		this.regulatoryReporting = regulatoryReporting;
	}

	
	
	/**
	 * Writes the bare text body ending in a hyphen and CRLF, without the block-4 braces.
	 */
	@Override
	public void writeTo(Writer w) throws IOException {
		writeTo(w, false);
	}
	
	/**
	 * Appends straight to w with no buffering, so an IOException midway leaves a partial message
	 * in the writer. With the header flag, output starts with '{4:' and CRLF and ends with '-}'.
	 * Without it, output ends with '-' followed by CRLF. Nothing is written between fields here.
	 */
	public void writeTo(Writer w, boolean withSwiftHeader) throws IOException{
		if(withSwiftHeader){	
			w.write("{4:");
			w.write("\r\n");
		}
		
		// Order matters: fields are emitted in ascending tag order, and the repeatable ones (13C,
		// 23E, 71F) are written in array order at their slot.
		getSendersReference().writeTo(w);
		for(int i = 0 ; i < timeIndicators.length ; i++) timeIndicators[i].writeTo(w);
		bankOperationCode.writeTo(w);
		for(int i = 0 ; i < instructionCodes.length ; i++) instructionCodes[i].writeTo(w);
		if(transactionCode != null) transactionCode.writeTo(w);
		getSettlementAmount().writeTo(w);
		if(originalAmount != null) originalAmount.writeTo(w);
		if(exchangeRate != null) exchangeRate.writeTo(w);
		orderingCustomer.writeTo(w);
		if(sendingInstitution != null) sendingInstitution.writeTo(w);
		if(accountServicingInstitution != null) accountServicingInstitution.writeTo(w);
		if(sendersCorrespondent != null) sendersCorrespondent.writeTo(w);
		if(receiversCorrespondent != null) receiversCorrespondent.writeTo(w);
		if(reimbursementInstitution != null) reimbursementInstitution.writeTo(w);
		if(intermediaryInstitution != null) intermediaryInstitution.writeTo(w);
		if(accountWithInstitution != null) accountWithInstitution.writeTo(w);
		beneficiary.writeTo(w);
		if(remittanceInformation != null) remittanceInformation.writeTo(w);
		detailsOfCharges.writeTo(w);
		for(int i = 0 ; i < sendersCharges.length ; i++) sendersCharges[i].writeTo(w);
		if(receiversCharges != null) receiversCharges.writeTo(w);
		// Sender-to-receiver information is held by the superclass and written here, between the
		// receiver's charges and regulatory reporting.
		if(getSenderToReceiverInformation() != null) getSenderToReceiverInformation().writeTo(w);
		if(regulatoryReporting != null) regulatoryReporting.writeTo(w);
		w.write("-");
		
		// The hyphen above closes the body either way; the flag only decides whether a closing
		// brace or a line break follows it.
		if(withSwiftHeader){
			w.write("}");
		} else {
			w.write("\r\n");
		}
	}

	
	@Override
	public String getLocalPartyAccountNumber() {
		return orderingCustomer.getAccount();
	}

	/**
	 * Only a Field50A ordering customer yields a BIC; Field50K, Field50F or any other subclass
	 * gives null.
	 */
	public String getLocalPartyBEI() {
		if(orderingCustomer instanceof Field50A) {
			return ((Field50A) orderingCustomer).getBic();
		} else {
			return null;
		}		
	}

	/**
	 * Field50K and Field50F return their name and address lines. Field50A has no lines, so its BIC
	 * is wrapped as a one-element array, e.g. {bic}. Any other subclass gives null.
	 */
	@Override
	public String[] getLocalParty() {
		if(orderingCustomer instanceof Field50K) {
			return ((Field50K) orderingCustomer).getAddress();
		} else if(orderingCustomer instanceof Field50F) {
			return ((Field50F) orderingCustomer).getAddress();
		} else if(orderingCustomer instanceof Field50A) {
			return new String[] { ((Field50A) orderingCustomer).getBic() };
		} 
		return null;
	}

	/**
	 * Reads the account servicing institution. Only Field52A yields a BIC here, and
	 * getLocalPartyBankAddress covers Field52D. Each of these getters returns null unless the
	 * field is of its own option class or is set at all.
	 */
	@Override
	public String getLocalPartyBankCode() {
		if(accountServicingInstitution != null && accountServicingInstitution instanceof Field52A) {
			return ((Field52A) accountServicingInstitution).getBIC();
		} else {
			return null;
		}
	}

	public String[] getLocalPartyBankAddress() {
		if(accountServicingInstitution != null && accountServicingInstitution instanceof Field52D) {
			return ((Field52D) accountServicingInstitution).getAddress();
		} else {
			return null;
		}
	}
	
	/**
	 * The sender's correspondent getters split by option: Field53A gives a BIC, Field53B a
	 * location and Field53D address lines. Each returns null for the other options or when no
	 * correspondent is set.
	 */
	public String getLocalPartyCorrespondentBIC() {
		if(sendersCorrespondent != null && sendersCorrespondent instanceof Field53A) {
			return ((Field53A) sendersCorrespondent).getBIC();
		} else {
			return null;
		}
	}
	
	public String getLocalPartyCorrespondentLocation() {
		if(sendersCorrespondent != null && sendersCorrespondent instanceof Field53B) {
			return ((Field53B) sendersCorrespondent).getLocation();
		} else {
			return null;
		}
	}
	
	public String[] getLocalPartyCorrespondentAddress() {
		if(sendersCorrespondent != null && sendersCorrespondent instanceof Field53D) {
			return ((Field53D) sendersCorrespondent).getAddress();
		} else {
			return null;
		}
	}

	/**
	 * The receiver's correspondent follows the same pattern as the sender's: Field54A gives a BIC,
	 * Field54B a location and Field54D an address, with null otherwise.
	 */
	@Override
	public String getCounterPartyCorrespondentBIC() {
		if(receiversCorrespondent != null && receiversCorrespondent instanceof Field54A) {
			return ((Field54A) receiversCorrespondent).getBIC();
		} else {
			return null;
		}
	}
	
	public String getCounterPartyCorrespondentLocation() {
		if(receiversCorrespondent != null && receiversCorrespondent instanceof Field54B) {
			return ((Field54B) receiversCorrespondent).getLocation();
		} else {
			return null;
		}
	}
	
	@Override
	public String[] getCounterPartyCorrespondentAddress() {
		if(receiversCorrespondent != null && receiversCorrespondent instanceof Field54D) {
			return ((Field54D) receiversCorrespondent).getAddress();
		} else {
			return null;
		}
	}

	/**
	 * Reimbursement institution getters: Field55A gives a BIC, Field55B a location and Field55D an
	 * address, with null for other options or when unset.
	 */
	public String getReimbursementInstitutionBIC() {
		if(reimbursementInstitution != null && reimbursementInstitution instanceof Field55A) {
			return ((Field55A) reimbursementInstitution).getBIC();
		} else {
			return null;
		}
	}
	
	public String getReimbursementInstitutionLocation() {
		if(reimbursementInstitution != null && reimbursementInstitution instanceof Field55B) {
			return ((Field55B) reimbursementInstitution).getLocation();
		} else {
			return null;
		}
	}
	
	public String[] getReimbursementInstitutionAddress() {
		if(reimbursementInstitution != null && reimbursementInstitution instanceof Field55D) {
			return ((Field55D) reimbursementInstitution).getAddress();
		} else {
			return null;
		}
	}
	
	/**
	 * Intermediary getters: Field56A gives a BIC, Field56C its bank code (exposed as a party
	 * identifier) and Field56D an address, with null otherwise.
	 */
	@Override
	public String getIntermediaryInstitutionBIC() {
		if(intermediaryInstitution != null && intermediaryInstitution instanceof Field56A) {
			return ((Field56A) intermediaryInstitution).getBIC();
		} else {
			return null;
		}
	}
	
	public String getIntermediaryInstitutionPartyIdentifier() {
		if(intermediaryInstitution != null && intermediaryInstitution instanceof Field56C) {
			return ((Field56C) intermediaryInstitution).getBankcode();
		} else {
			return null;
		}
	}
	
	@Override
	public String[] getIntermediaryInstitutionAddress() {
		if(intermediaryInstitution != null && intermediaryInstitution instanceof Field56D) {
			return ((Field56D) intermediaryInstitution).getAddress();
		} else {
			return null;
		}
	}

	/**
	 * The account-with institution is reported as the counter party's bank. Field57A gives this
	 * BIC, Field57B a location, Field57C a bank code and Field57D an address.
	 */
	@Override
	public String getCounterPartyBIC() {
		if(accountWithInstitution != null && accountWithInstitution instanceof Field57A) {
			return ((Field57A) accountWithInstitution).getBIC();
		} else {
			return null;
		}
	}
	
	public String getCounterPartyBankLocation() {
		if(accountWithInstitution != null && accountWithInstitution instanceof Field57B) {
			return ((Field57B) accountWithInstitution).getLocation();
		} else {
			return null;
		}
	}

	public String getCounterPartyBankPartyIdentifier() {
		if(accountWithInstitution != null && accountWithInstitution instanceof Field57C) {
			return ((Field57C) accountWithInstitution).getBankcode();
		} else {
			return null;
		}
	}

	@Override
	public String[] getCounterPartyBankAddress() {
		if(accountWithInstitution != null && accountWithInstitution instanceof Field57D) {
			return ((Field57D) accountWithInstitution).getAddress();
		} else {
			return null;
		}
	}
	
	/**
	 * Field59, Field59A and Field59F all carry an account, so a null result comes only from
	 * another subclass or from the chosen field's own getAccount.
	 */
	@Override
	public String getCounterPartyAccountNumber() {
		if(beneficiary instanceof Field59) {
			return ((Field59) beneficiary).getAccount();
		} else if(beneficiary instanceof Field59A) {
			return ((Field59A) beneficiary).getAccount();				
		} else if(beneficiary instanceof Field59F) {
			return ((Field59F) beneficiary).getAccount();
		} else {
			return null;
		}
	}
	
	/**
	 * Unlike getLocalParty, a Field59A beneficiary gives null here instead of a wrapped BIC; its
	 * BIC comes from getCounterPartyBEI.
	 */
	@Override
	public String[] getCounterParty() {
		if(beneficiary instanceof Field59) {
			return ((Field59) beneficiary).getAddress();
		} else if(beneficiary instanceof Field59F) {
			return ((Field59F) beneficiary).getAddress();
		} else {
			return null;
		}
	}
	
	@Override
	public String getCounterPartyBEI() {
		if(beneficiary instanceof Field59A) {
			return ((Field59A) beneficiary).getBic();
		} else {
			return null;
		}
	}

	/**
	 * Returns the remittance information lines, or null when that field is unset.
	 */
	@Override
	public String[] getPurpose() {
		if(remittanceInformation != null) {
			return remittanceInformation.getInformation();
		} else {
			return null;
		}
	}
}
