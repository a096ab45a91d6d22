/*
 * Abstract base for transfer messages that holds the sender's reference, the settlement amount and
 * optional sender-to-receiver information, and leaves party, routing, charge, amount and rate
 * access to subclasses. The settlement amount is fixed once the constructor runs. The reference
 * and the information field can be replaced later through setters. Subclasses decide how party and
 * routing data are stored and returned.
 */
package de.garvovio.format.swift;

public abstract class SwiftTransferMessage extends SwiftElement {
  private Field20 sendersReference;
  /**
   * Final, with no setter, so the settlement amount passed to the constructor stays for the
   * object's lifetime.
   */
  private final Field32A settlementAmount;
  /**
   * The constructor does not take this field, so it is null until setSenderToReceiverInformation
   * is called.
   */
  private Field72 senderToReceiverInformation;

  protected SwiftTransferMessage(Field20 sendersReference, Field32A settlementAmount) {
    this.sendersReference = sendersReference;
    this.settlementAmount = settlementAmount;
  }

  public Field20 getSendersReference() {
    return sendersReference;
  }

  public void setSendersReference(Field20 sendersReference) {
    this.sendersReference = sendersReference;
  }

  public Field32A getSettlementAmount() {
    return settlementAmount;
  }

  public Field72 getSenderToReceiverInformation() {
    return senderToReceiverInformation;
  }

  public void setSenderToReceiverInformation(Field72 senderToReceiverInformation) {
    this.senderToReceiverInformation = senderToReceiverInformation;
  }

  public abstract String[] getLocalParty();

  public abstract String getLocalPartyAccountNumber();

  public abstract String getLocalPartyBankCode();

  public abstract String[] getCounterParty();

  public abstract String getCounterPartyAccountNumber();

  public abstract String getCounterPartyBEI();

  public abstract String getCounterPartyBIC();

  public abstract String[] getCounterPartyBankAddress();

  public abstract String getCounterPartyCorrespondentBIC();

  public abstract String[] getCounterPartyCorrespondentAddress();

  public abstract String getIntermediaryInstitutionBIC();

  public abstract String[] getIntermediaryInstitutionAddress();

  public abstract String[] getPurpose();

  /**
   * Of the abstract accessors, only original amount and exchange rate are declared here with both
   * a getter and a setter. The institution, remittance, correspondent, intermediary and charge
   * fields below are write-only at this level.
   */
  public abstract Field33B getOriginalAmount();

  public abstract void setOriginalAmount(Field33B originalAmount);

  public abstract Field71A getDetailsOfCharges();

  public abstract Field36 getExchangeRate();

  public abstract void setExchangeRate(Field36 exchangeRate);

  public abstract void setAccountServicingInstitution(AccountServicingInstitution accountServicingInstitution);

  public abstract void setAccountWithInstitution(AccountWithInstitution accountWithInstitution);

  public abstract void setRemittanceInformation(Field70 remittanceInformation);

  public abstract void setReceiversCorrespondent(ReceiversCorrespondent receiversCorrespondent);

  public abstract void setIntermediary(Intermediary intermediary);

  public abstract void setSendersCharges(Field71F[] sendersCharges);

  public abstract void setReceiversCharges(Field71G receiversCharges);
}
