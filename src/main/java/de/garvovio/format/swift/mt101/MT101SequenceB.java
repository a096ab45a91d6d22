/*
 * Holds one transaction of an MT101 sequence B and writes it out as a series of field elements.
 * The constructor takes four fields that are always written; the other fields are optional and
 * start as null until a setter supplies them. writeTo emits every field in one fixed order and
 * skips optional fields that are null. Instruction codes start as an empty array, so a transaction
 * with no codes writes none.
 */
package de.garvovio.format.swift.mt101;

import de.garvovio.format.swift.AccountServicingInstitution;
import de.garvovio.format.swift.AccountWithInstitution;
import de.garvovio.format.swift.Beneficiary;
import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field21F;
import de.garvovio.format.swift.Field23E;
import de.garvovio.format.swift.Field25A;
import de.garvovio.format.swift.Field32B;
import de.garvovio.format.swift.Field33B;
import de.garvovio.format.swift.Field36;
import de.garvovio.format.swift.Field70;
import de.garvovio.format.swift.Field71A;
import de.garvovio.format.swift.Field77BUnstructured;
import de.garvovio.format.swift.InstructingParty;
import de.garvovio.format.swift.Intermediary;
import de.garvovio.format.swift.OrderingCustomer;
import de.garvovio.format.swift.SwiftElement;

import java.io.IOException;
import java.io.Writer;

/**
 * Second sequence of an MT101 message
 *
 */
public class MT101SequenceB extends SwiftElement{
	
	/**
	 * Fixed serial version so the serialized form stays compatible while the field layout is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Shared zero-length default, so writeTo's loop over instruction codes runs zero times without
	 * a null check.
	 */
	private static final Field23E[] EMPTY_INSTRUCTION_CODES = new Field23E[0];
	
	/**
	 * The four final fields are set only by the constructor and have no setters; writeTo calls
	 * them without null checks.
	 */
	private final Field21 transactionReference;
	private Field21F fxDealReference;
	private Field23E[] instructionCodes = EMPTY_INSTRUCTION_CODES;
	private final Field32B transactionAmount;
	private InstructingParty instructingParty;
	private OrderingCustomer orderingCustomer;
	private AccountServicingInstitution accountServicingInstitution;
	private Intermediary intermediary;
	private AccountWithInstitution accountWithInstitution;
	private final Beneficiary beneficiary;
	private Field70 remittanceInformation;
	private Field77BUnstructured regulatoryReporting;
	private Field33B originalOrderedAmount;
	private final Field71A detailsOfCharges;
	private Field25A chargesAccount;
	private Field36 exchangeRate;
	
	/**
	 * The four arguments must not be null: writeTo calls writeTo on each of them directly, so a
	 * null one throws a NullPointerException when writing.
	 */
	public MT101SequenceB(Field21 transactionReference,Field32B transactionAmount,Beneficiary beneficiary,Field71A detailsOfCharges) {
		this.transactionReference = transactionReference;
		this.transactionAmount = transactionAmount;
		this.beneficiary = beneficiary;
		this.detailsOfCharges = detailsOfCharges;
	}

	/**
	 * @return the accountServicingInstitution
	 */
	public AccountServicingInstitution getAccountServicingInstitution() {
		return accountServicingInstitution;
	}
	/**
	 * @param accountServicingInstitution the accountServicingInstitution to set
	 */
	public void setAccountServicingInstitution(AccountServicingInstitution accountServicingInstitution) {
		this.accountServicingInstitution = accountServicingInstitution;
	}
	/**
	 * @return the accountWithInstitution
	 */
	public AccountWithInstitution getAccountWithInstitution() {
		return accountWithInstitution;
	}
	/**
	 * @param accountWithInstitution the accountWithInstitution to set
	 */
	public void setAccountWithInstitution(AccountWithInstitution accountWithInstitution) {
		this.accountWithInstitution = accountWithInstitution;
	}
	/**
	 * @return the chargesAccount
	 */
	public Field25A getChargesAccount() {
		return chargesAccount;
	}
	/**
	 * @param chargesAccount the chargesAccount to set
	 */
	public void setChargesAccount(Field25A chargesAccount) {
		this.chargesAccount = chargesAccount;
	}
	/**
	 * @return the exchangeRate
	 */
	public Field36 getExchangeRate() {
		return exchangeRate;
	}
	/**
	 * @param exchangeRate the exchangeRate to set
	 */
	public void setExchangeRate(Field36 exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
	/**
	 * @return the fxDealReference
	 */
	public Field21F getFxDealReference() {
		return fxDealReference;
	}
	/**
	 * @param fxDealReference the fxDealReference to set
	 */
	public void setFxDealReference(Field21F fxDealReference) {
		this.fxDealReference = fxDealReference;
	}
	/**
	 * @return the instructingParty
	 */
	public InstructingParty getInstructingParty() {
		return instructingParty;
	}
	/**
	 * @param instructingParty the instructingParty to set
	 */
	public void setInstructingParty(InstructingParty instructingParty) {
		this.instructingParty = instructingParty;
	}
	/**
	 * @return the instructionCodes
	 */
	public Field23E[] getInstructionCodes() {
		// Returns the stored array itself, so changes to its elements show up in later writeTo
		// output.
		return instructionCodes;
	}
	/**
	 * @param instructionCodes the instructionCodes to set
	 */
	public void setInstructionCodes(Field23E[] instructionCodes) {
		// Stores the reference as given. A null array makes writeTo throw a NullPointerException
		// at its loop, and so does any null element; pass a zero-length array when there are no
		// codes.
		this.instructionCodes = instructionCodes;
	}
	/**
	 * @return the intermediary
	 */
	public Intermediary getIntermediary() {
		return intermediary;
	}
	/**
	 * @param intermediary the intermediary to set
	 */
	public void setIntermediary(Intermediary intermediary) {
		this.intermediary = intermediary;
	}
	/**
	 * @return the orderingCustomer
	 */
	public OrderingCustomer getOrderingCustomer() {
		return orderingCustomer;
	}
	/**
	 * @param orderingCustomer the orderingCustomer to set
	 */
	public void setOrderingCustomer(OrderingCustomer orderingCustomer) {
		this.orderingCustomer = orderingCustomer;
	}
	/**
	 * @return the originalOrderedAmount
	 */
	public Field33B getOriginalOrderedAmount() {
		return originalOrderedAmount;
	}
	/**
	 * @param originalOrderedAmount the originalOrderedAmount to set
	 */
	public void setOriginalOrderedAmount(Field33B originalOrderedAmount) {
		this.originalOrderedAmount = originalOrderedAmount;
	}
	/**
	 * @return the regulatoryReporting
	 */
	public Field77BUnstructured getRegulatoryReporting() {
		return regulatoryReporting;
	}
	/**
	 * @param regulatoryReporting the regulatoryReporting to set
	 */
	public void setRegulatoryReporting(Field77BUnstructured regulatoryReporting) {
		this.regulatoryReporting = regulatoryReporting;
	}
	/**
	 * @return the remittanceInformation
	 */
	public Field70 getRemittanceInformation() {
		return remittanceInformation;
	}
	/**
	 * @param remittanceInformation the remittanceInformation to set
	 */
	public void setRemittanceInformation(Field70 remittanceInformation) {
		this.remittanceInformation = remittanceInformation;
	}
	/**
	 * @return the beneficiary
	 */
	public Beneficiary getBeneficiary() {
		return beneficiary;
	}
	/**
	 * @return the detailsOfCharges
	 */
	public Field71A getDetailsOfCharges() {
		return detailsOfCharges;
	}
	/**
	 * @return the transactionAmount
	 */
	public Field32B getTransactionAmount() {
		return transactionAmount;
	}
	/**
	 * @return the transactionReference
	 */
	public Field21 getTransactionReference() {
		return transactionReference;
	}
	
	/**
	 * Output order is fixed: reference, optional FX deal reference, instruction codes, amount,
	 * optional parties and institutions, beneficiary, optional remittance, reporting and original
	 * amount, charges details, then optional charges account and exchange rate. Reordering these
	 * calls changes the written message.
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		// Written first and without a check, so it is always the leading field of the sequence.
		transactionReference.writeTo(writer);
		if(fxDealReference!=null){
			fxDealReference.writeTo(writer);
		}
		// Each code is written once, in array order; for example three codes produce three
		// consecutive field outputs between the FX deal reference and the amount.
		for(int i=0;i<instructionCodes.length;i++){
			instructionCodes[i].writeTo(writer);	
		}
		// The amount sits after all instruction codes and before the optional party and
		// institution fields.
		transactionAmount.writeTo(writer);
		// Each of the five optional fields before the beneficiary is written only when it has been
		// set; an unset field leaves no output at all.
		if(instructingParty!=null){
			instructingParty.writeTo(writer);
		}
		if(orderingCustomer!=null){
			orderingCustomer.writeTo(writer);
		}
		if(accountServicingInstitution!=null){
			accountServicingInstitution.writeTo(writer);
		}
		if(intermediary!=null){
			intermediary.writeTo(writer);
		}
		if(accountWithInstitution!=null){
			accountWithInstitution.writeTo(writer);
		}
		// The beneficiary is written unconditionally, between the optional institution fields and
		// the remittance information.
		beneficiary.writeTo(writer);
		if(remittanceInformation!=null){
			remittanceInformation.writeTo(writer);
		}
		if(regulatoryReporting!=null){
			regulatoryReporting.writeTo(writer);
		}
		if(originalOrderedAmount!=null){
			originalOrderedAmount.writeTo(writer);
		}
		// Charges details always follow the optional original ordered amount. The optional charges
		// account and exchange rate can only ever appear after them, as the last fields of the
		// sequence.
		detailsOfCharges.writeTo(writer);
		if(chargesAccount!=null){
			chargesAccount.writeTo(writer);
		}
		if(exchangeRate!=null){
			exchangeRate.writeTo(writer);
		}
	}
	
}
