/*
 * Turns a SEPA credit transfer initiation document into a flat list of SEPAPaymentData, one entry
 * per transaction. getPayments reads the group header once and walks every payment instruction and
 * each of its transactions, handing both levels to getPaymentData. Some fields can sit at either
 * level; for those, the instruction-level value is used first and the transaction-level value only
 * fills what is still missing. Small helpers turn optional choice elements into plain codes or
 * null, and remittance information is copied onto the result last.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.AddressData;
import de.garvovio.format.dk33.pain00100103.ActiveOrHistoricCurrencyAndAmountSEPA;
import de.garvovio.format.dk33.pain00100103.CashAccountSEPA1;
import de.garvovio.format.dk33.pain00100103.CategoryPurposeSEPA;
import de.garvovio.format.dk33.pain00100103.CreditTransferTransactionInformationSCT;
import de.garvovio.format.dk33.pain00100103.CreditorReferenceInformationSEPA1;
import de.garvovio.format.dk33.pain00100103.CustomerCreditTransferInitiationV03;
import de.garvovio.format.dk33.pain00100103.Document;
import de.garvovio.format.dk33.pain00100103.FinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.dk33.pain00100103.GroupHeaderSCT;
import de.garvovio.format.dk33.pain00100103.LocalInstrumentSEPA;
import de.garvovio.format.dk33.pain00100103.PartyIdentificationSEPA2;
import de.garvovio.format.dk33.pain00100103.PaymentIdentificationSEPA;
import de.garvovio.format.dk33.pain00100103.PaymentInstructionInformationSCT;
import de.garvovio.format.dk33.pain00100103.PaymentTypeInformationSCT1;
import de.garvovio.format.dk33.pain00100103.PaymentTypeInformationSCT2;
import de.garvovio.format.dk33.pain00100103.PostalAddressSEPA;
import de.garvovio.format.dk33.pain00100103.RemittanceInformationSEPA1Choice;
import de.garvovio.util.Currency;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SEPAExtractorDk33 {

  /**
   * Keeps document order. For example, two instructions holding 3 and 2 transactions give five
   * entries, all sharing this message id and initiating party name. A document with no
   * instructions yields an empty list.
   */
  protected static List<SEPAPaymentData> getPayments(Document document) {
    CustomerCreditTransferInitiationV03 ccti = document.getCstmrCdtTrfInitn();
    GroupHeaderSCT grpHdr = ccti.getGrpHdr();
    String msgId = grpHdr.getMsgId().getValue();
    String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
    List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
    for (PaymentInstructionInformationSCT p : ccti.getPmtInfs())
      for (CreditTransferTransactionInformationSCT c : p.getCdtTrfTxInfs())
        payments.add(getPaymentData(msgId, initParty, p, c));
    return payments;
  }

  /**
   * Takes the debtor side, execution date, payment method and charge bearer from instruction p,
   * and the creditor, amount and identifiers from transaction t.
   */
  private static SEPAPaymentData getPaymentData(String msgId, String initParty, PaymentInstructionInformationSCT p, CreditTransferTransactionInformationSCT t) {
    PartyIdentificationSEPA2 debtor = p.getDbtr();
    String origName = SimpleStringElement.getNonNullValue(debtor.getNm());

    CashAccountSEPA1 originatorAccount = p.getDbtrAcct();
    String origAccNumber = originatorAccount.getId().getIBAN().getValue();
    // The debtor bank code is the agent's BIC, or null when the agent identification carries no
    // BIC.
    String origBankCode = getBankIdentifier(p.getDbtrAgt().getFinInstnId().getChoice1());
    String ultimateOrig = "";
    // An ultimate debtor on the instruction wins over one on the transaction. With neither present
    // the name stays an empty string.
    if (p.getUltmtDbtr() != null)
      ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtDbtr().getNm());
    else if (t.getUltmtDbtr() != null)
      ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm());

    PartyIdentificationSEPA2 creditor = t.getCdtr();
    String recipName = SimpleStringElement.getNonNullValue(creditor.getNm());
    String recipAccNumber = t.getCdtrAcct().getId().getIBAN().getValue();
    // The creditor agent is optional, so recipBIC stays null without it, while the ultimate
    // creditor name below defaults to an empty string.
    String recipBIC = null;
    if (t.getCdtrAgt() != null)
      recipBIC = t.getCdtrAgt().getFinInstnId().getBIC().getValue();
    String ultimateRecip = "";
    if (t.getUltmtCdtr() != null)
      ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());

    ActiveOrHistoricCurrencyAndAmountSEPA ccyAndAmt = t.getAmt().getInstdAmt();
    Date executionDate = p.getReqdExctnDt().getDate();

    PaymentTypeInformationSCT1 pmtTpInfLF = p.getPmtTpInf();
    PaymentTypeInformationSCT2 pmtTpInfTX = t.getPmtTpInf();
    String paymentCategory = null;
    String serviceLevel = null;
    // The instruction level is read first. Transaction-level values fill only what is still null,
    // so an instruction with service level but no category purpose keeps its service level and
    // takes its category from the transaction.
    if (pmtTpInfLF != null) {
      paymentCategory = getPaymentCategory(pmtTpInfLF.getCtgyPurp());
      serviceLevel = pmtTpInfLF.getSvcLvl().getCd().getValue();
    }
    if (pmtTpInfTX != null) {
      if (paymentCategory == null)
        paymentCategory = getPaymentCategory(pmtTpInfTX.getCtgyPurp());
      if (serviceLevel == null)
        serviceLevel = pmtTpInfTX.getSvcLvl().getCd().getValue();
    }

    PaymentIdentificationSEPA pmtId = t.getPmtId();
    String endToEndId = pmtId.getEndToEndId().getValue();
    // The literal NOTPROVIDED end-to-end id is stored as an empty string.
    if ("NOTPROVIDED".equals(endToEndId))
      endToEndId = "";
    String instructionId = SimpleStringElement.getNonNullValue(pmtId.getInstrId());

    // Amount and currency both come from the instructed amount of the transaction.
    SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, origName, origAccNumber, origBankCode, ultimateOrig, recipName, recipAccNumber,
            recipBIC, ultimateRecip, ccyAndAmt.getValue(), Currency.getInstance(ccyAndAmt.getCcy().getValue()), executionDate, null, paymentCategory, endToEndId,
            instructionId, serviceLevel);

    // The account currency is null when the debtor account names no currency.
    paymentData.setAccountCurrency(originatorAccount.getCcy() != null ? Currency.getInstance(originatorAccount.getCcy().getValue()) : null);

    if (debtor.getPstlAdr() != null)
      paymentData.setOriginatorAddressData(getAddressData(debtor.getPstlAdr()));
    if (creditor.getPstlAdr() != null)
      paymentData.setRecipientAddressData(getAddressData(creditor.getPstlAdr()));

    paymentData.setPaymentMethod(p.getPmtMtd().getValue());

    String localInstrument = null;
    String instructionPriority = null;
    // The local instrument uses the same instruction-then-transaction fallback. Instruction
    // priority is read only at instruction level and stays null otherwise.
    if (pmtTpInfLF != null) {
      localInstrument = getLocalInstrument(pmtTpInfLF.getLclInstrm());
      instructionPriority = SimpleStringElement.getNonNullValue(pmtTpInfLF.getInstrPrty());
    }
    if (pmtTpInfTX != null && localInstrument == null)
      localInstrument = getLocalInstrument(pmtTpInfTX.getLclInstrm());
    paymentData.setLocalInstrument(localInstrument);
    paymentData.setInstructionPriority(instructionPriority);

    if (t.getPurp() != null)
      paymentData.setPurposeCode(t.getPurp().getCd().getValue());
    // The charge bearer comes from the instruction first, then from the transaction, and is null
    // when neither has one.
    if (p.getChrgBr() != null)
      paymentData.setChargeBearer(p.getChrgBr().getValue());
    else if (t.getChrgBr() != null)
      paymentData.setChargeBearer(t.getChrgBr().getValue());
    else
      paymentData.setChargeBearer(null);
    // A payment shows as a single booking only when batch booking is explicitly false; true or
    // absent both give false.
    if (p.getBtchBookg() != null)
      paymentData.setDisplayAsSingleBooking(!p.getBtchBookg().booleanValue());
    else
      paymentData.setDisplayAsSingleBooking(false);

    setPurposeInformation(t.getRmtInf(), paymentData);

    return paymentData;
  }

  /**
   * Returns the BIC, or null when the identification holds no BIC.
   */
  private static String getBankIdentifier(FinancialInstitutionIdentificationSEPA3.FinancialInstitutionIdentificationSEPA3_C1 choice) {
    if (choice.getBIC() != null)
      return choice.getBIC().getValue();
    return null;
  }

  private static String getPaymentCategory(CategoryPurposeSEPA choice) {
    if (choice != null)
      return choice.getCd().getValue();
    return null;
  }

  /**
   * Copies the country only when present and appends every address line in its original order.
   */
  private static AddressData getAddressData(PostalAddressSEPA address) {
    AddressData addressData = new AddressData();
    de.garvovio.format.dk33.pain00100103.CountryCode countryCode = address.getCtry();
    if (countryCode != null)
      addressData.setCountry(countryCode.getValue());
    for (de.garvovio.format.dk33.pain00100103.Max70Text line : address.getAdrLines())
      addressData.getAddressLines().add(line.getValue());
    return addressData;
  }

  private static String getLocalInstrument(LocalInstrumentSEPA choice) {
    if (choice != null)
      return choice.getCd().getValue();
    return null;
  }

  /**
   * Unstructured text takes priority: it clears the structured flag and is stored both as a
   * purpose line and as the purpose. Otherwise a structured creditor reference sets the reference
   * and its type code, and the structured flag is left as it was. With no remittance information
   * nothing is set.
   */
  private static void setPurposeInformation(RemittanceInformationSEPA1Choice rmtInf, SEPAPaymentData paymentData) {
    if (rmtInf != null) {
      de.garvovio.format.dk33.pain00100103.Max140Text unstructuredLine = rmtInf.getChoice1().getUstrd();
      if (unstructuredLine != null) {
        paymentData.setHasStructuredPurpose(false);
        paymentData.getUnstructuredPurposeLines().add(unstructuredLine.getValue());
        paymentData.setPurpose(unstructuredLine.getValue());
      } else if (rmtInf.getChoice1().getStrd() != null) {
        CreditorReferenceInformationSEPA1 cdtrRefInf = rmtInf.getChoice1().getStrd().getCdtrRefInf();
        if (cdtrRefInf != null) {
          paymentData.setPurposeReference(cdtrRefInf.getRef().getValue());
          paymentData.setPurposeReferenceTypeCode(cdtrRefInf.getTp().getCdOrPrtry().getCd().getValue());
        }
      }
    }
  }

}
