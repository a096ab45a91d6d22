/*
 * Holds the data for one SEPA payment, a credit transfer or a direct debit, as a mutable bean, and
 * classifies it from its fields as instant, urgent, relay, Swiss domestic, foreign, cheque or one
 * of the CH local-instrument kinds. The only credit/debit switch is whether debitType is null, and
 * most classifiers check that first. replaceDTAUSChars and replaceSEPAForeignChars rewrite name
 * fields in place through PaymentUtils, capped by the MAX_LENGTH constants. getLogicalFileKey
 * joins the grouping-relevant fields into one pipe-separated string. groupPayments buckets a list
 * by that key and returns the buckets in sorted key order. The static batchBookingTagIsMandatory
 * flag is shared by every instance and changes what getBatchBooking returns.
 */
package de.garvovio.format.sepa;

import de.garvovio.format.AddressData;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Object.clone makes a shallow copy, so a clone shares the purpose-line lists, the regReportings
 * list, the AddressData objects, the cheque data and the Date objects with the original; changing
 * one of those through either copy shows in both.
 */
public class SEPAPaymentData implements Cloneable {

    /**
     * These caps are counted in characters. Within this class only six are used: those for
     * initiating party, originator, ultimate originator, recipient, ultimate recipient and
     * purpose, all passed to PaymentUtils by the two replace methods. The rest are public limits
     * for other code to apply.
     */
    public static final int MAX_LENGTH_INITIATING_PARTY = 70;
    public static final int MAX_LENGTH_ORIGINATOR = 70;
    public static final int MAX_LENGTH_ULTIMATE_ORIGINATOR = 70;
    public static final int MAX_LENGTH_RECIPIENT = 140;
    public static final int MAX_LENGTH_ULTIMATE_RECIPIENT = 70;
    public static final int MAX_LENGTH_STRUCTURED_PURPOSE = 35;
    public static final int MAX_LENGTH_PURPOSE = 140;
    public static final int MAX_LENGTH_END_TO_END_ID = 35;
    public static final int MAX_LENGTH_INSTR_ID = 35;
    public static final int MAX_LENGTH_INSTRUCTION = 140;
    public static final int MAX_LENGTH_CREDITOR_ID = 35;
    public static final int MAX_LENGTH_MANDATE_ID = 35;
    public static final int MAX_LENGTH_ADDRESS_LINE = 70;
    public static final int MAX_LENGTH_DEPARTMENT = 70;
    public static final int MAX_LENGTH_SUB_DEPARTMENT = 70;
    public static final int MAX_LENGTH_STREET_NAME = 70;
    public static final int MAX_LENGTH_STREET_BUILDING_NUMBER = 16;
    public static final int MAX_LENGTH_BUILDING_NAME = 35;
    public static final int MAX_LENGTH_FLOOR = 70;
    public static final int MAX_LENGTH_POST_BOX = 16;
    public static final int MAX_LENGTH_ROOM = 70;
    public static final int MAX_LENGTH_POST_CODE = 16;
    public static final int MAX_LENGTH_TOWN_NAME = 35;
    public static final int MAX_LENGTH_TOWN_LOCATION_NAME = 35;
    public static final int MAX_LENGTH_DISTRICT_NAME = 35;
    public static final int MAX_LENGTH_COUNTRY_SUB_DIVISION = 35;
    /**
     * Public, static and mutable, so one assignment changes getBatchBooking for every instance in
     * every thread. It is read only when displayAsSingleBooking is false: true then yields TRUE
     * and false yields null.
     */
    public static boolean batchBookingTagIsMandatory = true;

    private int logicalFileNumber; // Sammelauftragsnummer
    private int paymentNumber; // Einzelauftragsnummer

    private String messageId;
    private String initiatingParty; // Auftraggeber / Ultimate Debitor / --> PmtInfId

    private String forwardingAgentBic;
    private String originator; // Kontoinhaber / Debitor / debtor
    private String originatorIban; // debtor account
    /**
     * Defaults to true and is only stored and returned; nothing here checks it against the content
     * of originatorIban.
     */
    private boolean isOriginatorIban = true;
    private String originatorBic;
    private String originatorLei;
    private String originatorAccountType;
    private String ultimateOriginator;

    /**
     * Chooses how precise the date part of getLogicalFileKey is. When set, it includes hours,
     * minutes and seconds, so same-day payments at different times fall into different groups.
     */
    private boolean hasExecutionTime;
    /**
     * getLogicalFileKey formats this date without a null check, so it must be set before grouping.
     */
    private java.util.Date executionDate;

    private String recipient; // Begünstigter / creditor
    private String recipientIban; // creditor account
    /**
     * Defaults to true like isOriginatorIban and is only stored; hasRecipientIbanFromSEPACountry
     * validates recipientIban whatever this flag says.
     */
    private boolean isRecipientIban = true;
    private String recipientBic;
    private String recipientLei;
    private String recipientClearingSystemId;

    private String ultimateRecipient;

    /**
     * Stored as given, with no scale, sign or null check in this class.
     */
    private java.math.BigDecimal amount;
    /**
     * May be null. getCurrency then substitutes EUR, but isUrgentPayment reads this raw field, so
     * a payment with a null currency is never urgent even though it reports EUR.
     */
    private Currency currency;
    /**
     * Unlike currency, accountCurrency and counterValueCurrency have no EUR fallback and stay null
     * unless set.
     */
    private Currency accountCurrency;
    private Currency counterValueCurrency;

    private String instructionForDebtorAgent;

    private String purpose;
    /**
     * This flag is set separately and is not derived from whether structuredPurposeLines holds any
     * entries.
     */
    private boolean hasStructuredPurpose = false;
    /**
     * Both line lists are final and handed out live by their getters, so callers fill them in
     * place; nothing here clears or caps them.
     */
    private final List<String> unstructuredPurposeLines = new ArrayList<>();
    private final List<String> structuredPurposeLines = new ArrayList<>();
    private String purposeReference;
    private String purposeReferenceTypeCode;
    private String purposeReferenceTypePrtry;

    private String purposeCode;

    /**
     * Defaults to the SLEV fee type name. hasUrgentCreditChargeBearer accepts only SLEV or SHAR,
     * and a null value leaves the charge-bearer segment of the logical file key empty.
     */
    private String chargeBearer = SEPAFeeType.SLEV.name();

    private String endToEndId;

    private String instructionId;

    // SEPAServiceLevel
    private String serviceLevel = GeneralSEPAExtractor.SEPA;

    // SEPALocalInstrument
    private String localInstrument;

    private String paymentCategory;

    private String instructionPriority;

    // used for DD only
    private String debitType;
    private String sequenceType;
    /**
     * A non-empty creditor id adds two segments, the creditor id and the sequence type, to the
     * logical file key, so debits are also split by sequence type.
     */
    private String creditorId;
    private String mandateId;
    private java.util.Date mandateSignDate;

    // used for changed DD Mandates only
    private String originalCreditor;
    private String originalCreditorId;
    private String originalMandateId;

    private boolean recipientBankHasChanged = false;
    private boolean recipientAccountHasChanged = false;

    private String originalRecipientIban;
    private String originalRecipientBic;

    private String pmtInfId = null;

    /**
     * Drives two outputs: getBatchBooking returns FALSE when it is set, and the logical file key
     * begins with "s" instead of "b", so single and batch bookings never share a group.
     */
    private boolean displayAsSingleBooking = false;

    private String callbackReason;

    /**
     * There is no getter for this flag. When true, isForeignPayment returns true without any other
     * check and isUrgentPayment returns false.
     */
    private boolean isInternationalXML = false;

    /**
     * The shared fallback currency for getCurrency and the currency the EUR-defaulting
     * constructors use. isUrgentPayment compares against it with equals.
     */
    public static final Currency EUR = Currency.getInstance("EUR");

    private AddressData originatorAddressData;
    private AddressData recipientAddressData;
    private String recipientBankName;
    private AddressData recipientBankAddressData;
    private String intermediaryBic;
    private String paymentMethod;
    private ChequeInstructionData chequeInstructionData;
    private final List<RegReporting> regReportings = new ArrayList<>();
    /**
     * A three-state Boolean whose null default differs from FALSE; it is only stored and returned
     * here.
     */
    private Boolean pmtTpInfOnLFLevel = null;

    /**
     * Only code in this package can assign it, through the package-private setter, and it starts
     * as null.
     */
    private GeneralSEPAWriter.Version sepaVersion = null;

    /**
     * The vop fields are only stored and returned; nothing in this class reads them.
     */
    private String vopResult;
    private String vopName;
    private Timestamp vopDate;
    private String vopReason;

    public SEPAPaymentData() {
    }

    /**
     * Fills in EUR as the currency and the SEPA service level, then delegates to the full credit
     * constructor.
     */
    public SEPAPaymentData(String id, String initiatingParty, String originator, String originatorIban,
            String originatorBic, String ultimateOriginator, String recipient, String recipientIban,
            String recipientBic, String ultimateRecipient, java.math.BigDecimal amount, java.util.Date executionDate,
            String purpose, String paymentCategory, String endToEndId, String instructionId) {
        this(id, initiatingParty, originator, originatorIban, originatorBic, ultimateOriginator, recipient, recipientIban,
                recipientBic, ultimateRecipient, amount, EUR, executionDate,
                purpose, paymentCategory, endToEndId, instructionId, GeneralSEPAExtractor.SEPA);
    }

    /**
     * Keeps the given currency and fills in the SEPA service level.
     */
    public SEPAPaymentData(String id, String initiatingParty, String originator, String originatorIban,
            String originatorBic, String ultimateOriginator, String recipient, String recipientIban,
            String recipientBic, String ultimateRecipient, java.math.BigDecimal amount, Currency currency,
            java.util.Date executionDate, String purpose, String paymentCategory, String endToEndId,
            String instructionId) {
        this(id, initiatingParty, originator, originatorIban, originatorBic, ultimateOriginator, recipient, recipientIban,
                recipientBic, ultimateRecipient, amount, currency, executionDate, purpose, paymentCategory, endToEndId,
                instructionId, GeneralSEPAExtractor.SEPA);
    }

    /**
     * Keeps the given service level and fills in EUR as the currency.
     */
    public SEPAPaymentData(String id, String initiatingParty, String originator, String originatorIban,
            String originatorBic, String ultimateOriginator, String recipient, String recipientIban,
            String recipientBic, String ultimateRecipient, java.math.BigDecimal amount, java.util.Date executionDate,
            String purpose, String paymentCategory, String endToEndId, String instructionId, String serviceLevel) {
        this(id, initiatingParty, originator, originatorIban, originatorBic, ultimateOriginator, recipient, recipientIban,
                recipientBic, ultimateRecipient, amount, EUR, executionDate,
                purpose, paymentCategory, endToEndId, instructionId, serviceLevel);
    }

    /**
     * Assigns every argument directly with no validation, so any may be null. Passing a null
     * serviceLevel replaces the SEPA default with null. Fields outside the argument list keep
     * their declared defaults, such as SLEV as charge bearer and both IBAN flags true.
     */
    public SEPAPaymentData(String id, String initiatingParty, String originator, String originatorIban,
            String originatorBic, String ultimateOriginator, String recipient, String recipientIban,
            String recipientBic, String ultimateRecipient, java.math.BigDecimal amount, Currency currency,
            java.util.Date executionDate, String purpose, String paymentCategory, String endToEndId,
            String instructionId, String serviceLevel) {
        this.messageId = id;
        this.initiatingParty = initiatingParty;
        this.originator = originator;
        this.originatorIban = originatorIban;
        this.originatorBic = originatorBic;
        this.ultimateOriginator = ultimateOriginator;
        this.recipient = recipient;
        this.recipientIban = recipientIban;
        this.recipientBic = recipientBic;
        this.ultimateRecipient = ultimateRecipient;
        this.amount = amount;
        this.currency = currency;
        this.executionDate = executionDate;
        this.purpose = purpose;
        this.paymentCategory = paymentCategory;
        this.endToEndId = endToEndId;
        this.instructionId = instructionId;
        this.serviceLevel = serviceLevel;
    }

    /**
     * The direct-debit variant that fills in EUR and passes on to the currency-aware debit
     * constructor.
     */
    public SEPAPaymentData(String id, String initiatingParty, String originator, String originatorIban,
            String originatorBic, String ultimateOriginator, String recipient, String recipientIban,
            String recipientBic, String ultimateRecipient, java.math.BigDecimal amount, java.util.Date executionDate,
            String purpose, String paymentCategory, String endToEndId, String instructionId, String debitType, String sequenceType, String creditorId, String mandateId,
            java.util.Date mandateSignDate) {
        this(id, initiatingParty, originator, originatorIban, originatorBic, ultimateOriginator, recipient, recipientIban,
                recipientBic, ultimateRecipient, amount, EUR, executionDate,
                purpose, paymentCategory, endToEndId, instructionId, debitType, sequenceType, creditorId, mandateId, mandateSignDate);
    }

    /**
     * Runs the credit constructor with the SEPA service level first, then sets the mandate fields.
     * A non-null debitType therefore turns the object into a debit as far as isCredit is
     * concerned.
     */
    public SEPAPaymentData(String id, String initiatingParty, String originator, String originatorIban,
            String originatorBic, String ultimateOriginator, String recipient, String recipientIban,
            String recipientBic, String ultimateRecipient, java.math.BigDecimal amount, Currency currency,
            java.util.Date executionDate, String purpose, String paymentCategory, String endToEndId,
            String instructionId, String debitType, String sequenceType, String creditorId, String mandateId,
            java.util.Date mandateSignDate) {
        this(id, initiatingParty, originator, originatorIban, originatorBic, ultimateOriginator, recipient, recipientIban,
                recipientBic, ultimateRecipient, amount, currency, executionDate, purpose, paymentCategory, endToEndId,
                instructionId, GeneralSEPAExtractor.SEPA);
        this.debitType = debitType;
        this.sequenceType = sequenceType;
        this.creditorId = creditorId;
        this.mandateId = mandateId;
        this.mandateSignDate = mandateSignDate;
    }

    public AddressData getOriginatorAddressData() {
        return originatorAddressData;
    }

    public void setOriginatorAddressData(AddressData originatorAddressData) {
        this.originatorAddressData = originatorAddressData;
    }

    public AddressData getRecipientAddressData() {
        return recipientAddressData;
    }

    public void setRecipientAddressData(AddressData recipientAddressData) {
        this.recipientAddressData = recipientAddressData;
    }

    public String getRecipientBankName() {
        return recipientBankName;
    }

    public void setRecipientBankName(String recipientBankName) {
        this.recipientBankName = recipientBankName;
    }

    public AddressData getRecipientBankAddressData() {
        return recipientBankAddressData;
    }

    public void setRecipientBankAddressData(AddressData recipientBankAddressData) {
        this.recipientBankAddressData = recipientBankAddressData;
    }

    public String getIntermediaryBic() {
        return intermediaryBic;
    }

    public void setIntermediaryBic(String intermediaryBic) {
        this.intermediaryBic = intermediaryBic;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public ChequeInstructionData getChequeInstructionData() {
        return chequeInstructionData;
    }

    public void setChequeInstructionData(ChequeInstructionData chequeInstructionData) {
        this.chequeInstructionData = chequeInstructionData;
    }

    /**
     * Returns the live list, so adding through it has the same effect as addRegReporting.
     */
    public List<RegReporting> getRegReportings() {
        return regReportings;
    }

    public void addRegReporting(RegReporting regReporting) {
        regReportings.add(regReporting);
    }

    public Boolean getPmtTpInfOnLFLevel() {
        return pmtTpInfOnLFLevel;
    }

    public void setPmtTpInfOnLFLevel(Boolean pmtTpInfOnLFLevel) {
        this.pmtTpInfOnLFLevel = pmtTpInfOnLFLevel;
    }

    /**
     * Decided only by debitType. For example, debitType "" returns false, so any set value, even
     * an empty one, marks a debit.
     */
    public boolean isCredit() {
        return debitType == null;
    }

    /**
     * getLogicalFileNumber
     *
     * @return int
     */
    public int getLogicalFileNumber() {
        return logicalFileNumber;
    }

    /**
     * setLogicalFile
     *
     * @param logicalFileNumber
     */
    public void setLogicalFile(int logicalFileNumber) {
        this.logicalFileNumber = logicalFileNumber;
    }

    /**
     * getPaymentNumber
     *
     * @return int
     */
    public int getPaymentNumber() {
        return paymentNumber;
    }

    /**
     * setPaymentNumber
     *
     * @param paymentNumber
     */
    public void setPaymentNumber(int paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    /**
     * getOriginator
     *
     * @return String
     */
    public String getOriginator() {
        return originator;
    }

    /**
     * setOriginator
     *
     * @param originator
     */
    public void setOriginator(String originator) {
        this.originator = originator;
    }

    /**
     * getOriginatorIban
     *
     * @return String
     */
    public String getOriginatorIban() {
        return originatorIban;
    }

    /**
     * setOriginatorIban
     *
     * @param originatorIban
     */
    public void setOriginatorIban(String originatorIban) {
        this.originatorIban = originatorIban;
    }

    public void setIsOriginatorIban(boolean isOriginatorIban) {
        this.isOriginatorIban = isOriginatorIban;
    }

    public boolean isOriginatorIban() {
        return isOriginatorIban;
    }

    /**
     * getOriginatorBic
     *
     * @return String
     */
    public String getOriginatorBic() {
        return originatorBic;
    }

    /**
     * setOriginatorBic
     *
     * @param originatorBic
     */
    public void setOriginatorBic(String originatorBic) {
        this.originatorBic = originatorBic;
    }

    /**
     * getOriginatorLei
     *
     * @return String
     */
    public String getOriginatorLei() {
        return originatorLei;
    }

    /**
     * setOriginatorLei
     *
     * @param originatorLei
     */
    public void setOriginatorLei(String originatorLei) {
        this.originatorLei = originatorLei;
    }

    public String getOriginatorAccountType() {
        return originatorAccountType;
    }

    public void setOriginatorAccountType(String originatorAccountType) {
        this.originatorAccountType = originatorAccountType;
    }

    /**
     * getUltimateOriginator
     */
    public String getUltimateOriginator() {
        return ultimateOriginator;
    }

    /**
     * setUltimateOriginator
     */
    public void setUltimateOriginator(String ultimateOriginator) {
        this.ultimateOriginator = ultimateOriginator;
    }

    /**
     * getRecipient
     *
     * @return String
     */
    public String getRecipient() {
        return recipient;
    }

    /**
     * setRecipient
     *
     * @param recipient
     */
    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    /**
     * getRecipientIban
     *
     * @return String
     */
    public String getRecipientIban() {
        return recipientIban;
    }

    /**
     * setIsRecipientIban
     *
     * @param isRecipientIban
     */
    public void setIsRecipientIban(boolean isRecipientIban) {
        this.isRecipientIban = isRecipientIban;
    }

    public boolean isRecipientIban() {
        return isRecipientIban;
    }

    /**
     * setRecipientIban
     *
     * @param recipientIban
     */
    public void setRecipientIban(String recipientIban) {
        this.recipientIban = recipientIban;
    }

    public String getRecipientClearingSystemId() {
        return recipientClearingSystemId;
    }

    public void setRecipientClearingSystemId(String recipientClearingSystemId) {
        this.recipientClearingSystemId = recipientClearingSystemId;
    }

    /**
     * getRecipientBic
     *
     * @return String
     */
    public String getRecipientBic() {
        return recipientBic;
    }

    /**
     * setRecipientBic
     *
     * @param recipientBic
     */
    public void setRecipientBic(String recipientBic) {
        this.recipientBic = recipientBic;
    }

    /**
     * getRecipientLei
     *
     * @return String
     */
    public String getRecipientLei() {
        return recipientLei;
    }

    /**
     * setRecipientLei
     *
     * @param recipientLei
     */
    public void setRecipientLei(String recipientLei) {
        this.recipientLei = recipientLei;
    }

    public String getUltimateRecipient() {
        return ultimateRecipient;
    }

    public void setUltimateRecipient(String ultimateRecipient) {
        this.ultimateRecipient = ultimateRecipient;
    }

    /**
     * getAmount
     *
     * @return java.math.BigDecimal
     */
    public java.math.BigDecimal getAmount() {
        return amount;
    }

    /**
     * setAmount
     *
     * @param amount
     */
    public void setAmount(java.math.BigDecimal amount) {
        this.amount = amount;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Never returns null. A null field yields EUR, so getLogicalFileKey can always read a currency
     * code, and a null currency and an explicit EUR produce the same key.
     */
    public Currency getCurrency() {
        if (currency != null) {
            return currency;
        } else {
            return EUR;
        }
    }

    public void setAccountCurrency(Currency accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public Currency getAccountCurrency() {
        return accountCurrency;
    }

    public Currency getCounterValueCurrency() {
        return counterValueCurrency;
    }

    public void setCounterValueCurrency(Currency counterValueCurrency) {
        this.counterValueCurrency = counterValueCurrency;
    }

    public java.util.Date getExecutionDate() {
        return executionDate;
    }

    public void setExecutionDate(java.util.Date executionDate) {
        this.executionDate = executionDate;
    }

    public boolean hasExecutionTime() {
        return hasExecutionTime;
    }

    public void setHasExecutionTime(boolean hasExecutionTime) {
        this.hasExecutionTime = hasExecutionTime;
    }

    public String getInstructionForDebtorAgent() {
        return instructionForDebtorAgent;
    }

    public void setInstructionForDebtorAgent(String instructionForDebtorAgent) {
        this.instructionForDebtorAgent = instructionForDebtorAgent;
    }

    public String getPurpose() {
        return purpose;
    }

    public boolean hasStructuredPurpose() {
        return hasStructuredPurpose;
    }

    public void setHasStructuredPurpose(boolean hasStructuredPurpose) {
        this.hasStructuredPurpose = hasStructuredPurpose;
    }

    /**
     * Returns the live list, so edits by the caller change this payment and any shallow clone of
     * it.
     */
    public List<String> getUnstructuredPurposeLines() {
        return unstructuredPurposeLines;
    }

    public List<String> getStructuredPurposeLines() {
        return structuredPurposeLines;
    }

    public String getPurposeReference() {
        return purposeReference;
    }

    public void setPurposeReference(String purposeReference) {
        this.purposeReference = purposeReference;
    }

    public String getPurposeReferenceTypeCode() {
        return purposeReferenceTypeCode;
    }

    public void setPurposeReferenceTypeCode(String purposeReferenceTypeCode) {
        this.purposeReferenceTypeCode = purposeReferenceTypeCode;
    }

    public String getPurposeReferenceTypePrtry() {
        return purposeReferenceTypePrtry;
    }

    public void setPurposeReferenceTypePrtry(String purposeReferenceTypePrtry) {
        this.purposeReferenceTypePrtry = purposeReferenceTypePrtry;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public String getChargeBearer() {
        return chargeBearer;
    }

    public void setChargeBearer(String chargeBearer) {
        this.chargeBearer = chargeBearer;
    }

    /**
     * getEndToEndId
     *
     * @return String
     */
    public String getEndToEndId() {
        return endToEndId;
    }

    /**
     * setEndToEndId
     *
     * @param endToEndId
     */
    public void setEndToEndId(String endToEndId) {
        this.endToEndId = endToEndId;
    }

    /**
     * getInstructionId
     *
     * @return String
     */
    public String getInstructionId() {
        return instructionId;
    }

    /**
     * setInstructionId
     *
     * @param instructionId
     */
    public void setInstructionId(String instructionId) {
        this.instructionId = instructionId;
    }

    public String getInitiatingParty() {
        return initiatingParty;
    }

    public void setInitiatingParty(String initiatingParty) {
        this.initiatingParty = initiatingParty;
    }

    public String getForwardingAgentBic() {
        return forwardingAgentBic;
    }

    public void setForwardingAgentBic(String forwardingAgentBic) {
        this.forwardingAgentBic = forwardingAgentBic;
    }

    // SEPAServiceLevel
    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    // SEPALocalInstrument
    public String getLocalInstrument() {
        return localInstrument;
    }

    public void setLocalInstrument(String localInstrument) {
        this.localInstrument = localInstrument;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    public String getInstructionPriority() {
        return instructionPriority;
    }

    public void setInstructionPriority(String instructionPriority) {
        this.instructionPriority = instructionPriority;
    }

    public String getVopResult() {
        return vopResult;
    }

    public void setVopResult(String vopResult) {
        this.vopResult = vopResult;
    }

    public String getVopName() {
        return vopName;
    }

    public void setVopName(String vopName) {
        this.vopName = vopName;
    }

    public String getVopReason() {
        return vopReason;
    }

    public void setVopReason(String vopReason) {
        this.vopReason = vopReason;
    }

    public java.sql.Timestamp getVopDate() {
        return vopDate;
    }

    public void setVopDate(java.sql.Timestamp vopDate) {
        this.vopDate = vopDate;
    }

    public void setInternationalXML(boolean isInternationalXML) {
        this.isInternationalXML = isInternationalXML;
    }

    /**
     * True only when localInstrument exactly equals the INST enum name; the service level and
     * currency are not checked.
     */
    public boolean isInstantPayment() {
        return SEPALocalInstrument.INST.name().equals(localInstrument);
    }

    /**
     * Every condition must hold: not international XML, a credit, service level URGP, a currency
     * field equal to EUR, a recipient BIC that is empty or passes PaymentUtils.isBIC, no clearing
     * system id, a valid IBAN from a SEPA country, no recipient bank address, and a charge bearer
     * of SLEV or SHAR. For example, an EUR credit with URGP, an empty BIC and SHAR is urgent;
     * changing the charge bearer to any other value makes it not urgent.
     */
    public boolean isUrgentPayment() {
        return !isInternationalXML && debitType == null && SEPAServiceLevel.URGP.name().equals(serviceLevel) && EUR.equals(currency)
                && (recipientBic == null || recipientBic.isEmpty() || PaymentUtils.isBIC(recipientBic))
                && recipientClearingSystemId == null && hasRecipientIbanFromSEPACountry()
                && (recipientBankAddressData == null || recipientBankAddressData.isEmpty()) && hasUrgentCreditChargeBearer();
    }

    /**
     * Requires a forwarding agent BIC with visible content; a value of only spaces trims to length
     * 0 and gives false.
     */
    public boolean isRelayPayment() {
        return forwardingAgentBic != null && forwardingAgentBic.trim().length() > 0;
    }

    /**
     * checkIban runs first, and the && stops evaluation, so the country code is only read from an
     * IBAN that has passed validation.
     */
    private boolean hasRecipientIbanFromSEPACountry() {
        return IbanUtil.checkIban(recipientIban) && SepaCountry.isSepaCountry(IbanUtil.getCountryCode(recipientIban));
    }

    /**
     * Only the SLEV and SHAR names match; null or any other charge bearer gives false.
     */
    private boolean hasUrgentCreditChargeBearer() {
        return SEPAFeeType.SLEV.name().equals(chargeBearer) || SEPAFeeType.SHAR.name().equals(chargeBearer);
    }

    /**
     * True for a credit whose local instrument does not start with "CH", whose service level is
     * allowed for international pain.001, and whose originator and recipient IBANs are both Swiss
     * or Liechtenstein.
     */
    public boolean isSwissDomesticTransfer() {
        return debitType == null && !isCHPayment()
                && SEPAServiceLevel.isAllowedForInternationalPain001(serviceLevel)
                && IbanUtil.isSwissOrLiechtensteinIban(originatorIban)
                && IbanUtil.isSwissOrLiechtensteinIban(recipientIban);
    }

    /**
     * The international flag wins on its own. Otherwise this uses the same first three tests as
     * isSwissDomesticTransfer, but needs at least one IBAN that is not Swiss or Liechtenstein plus
     * a recipient address with a non-empty country. A credit to a foreign IBAN with no recipient
     * country is therefore neither Swiss domestic nor foreign.
     */
    public boolean isForeignPayment() {
        return isInternationalXML || (debitType == null && !isCHPayment()
                && SEPAServiceLevel.isAllowedForInternationalPain001(serviceLevel)
                && (!IbanUtil.isSwissOrLiechtensteinIban(originatorIban) || !IbanUtil.isSwissOrLiechtensteinIban(recipientIban))
                && recipientAddressData != null && recipientAddressData.getCountry() != null
                && !recipientAddressData.getCountry().isEmpty());
    }

    public boolean isChequePayment() {
        return SEPAPaymentMethod.CHK.name().equals(paymentMethod);
    }

    /**
     * Matches any local instrument starting with "CH", including CH01, CH02 and CH03, so it covers
     * all three ES checks. The test is case-sensitive and null gives false.
     */
    public boolean isCHPayment() {
        return localInstrument != null && localInstrument.startsWith("CH");
    }

    /**
     * Each of the three ES checks is an exact match on a single enum name, so at most one of them
     * can be true.
     */
    public boolean isESRPayment() {
        return SEPALocalInstrument.CH01.name().equals(localInstrument);
    }

    public boolean isES1Payment() {
        return SEPALocalInstrument.CH02.name().equals(localInstrument);
    }

    public boolean isES2Payment() {
        return SEPALocalInstrument.CH03.name().equals(localInstrument);
    }

    public String getDebitType() {
        return debitType;
    }

    public void setDebitType(String debitType) {
        this.debitType = debitType;
    }

    public String getSequenceType() {
        return sequenceType;
    }

    public void setSequenceType(String sequenceType) {
        this.sequenceType = sequenceType;
    }

    public String getCreditorId() {
        return creditorId;
    }

    public void setCreditorId(String creditorId) {
        this.creditorId = creditorId;
    }

    public String getMandateId() {
        return mandateId;
    }

    public void setMandateId(String mandateId) {
        this.mandateId = mandateId;
    }

    public java.util.Date getMandateSignDate() {
        return mandateSignDate;
    }

    public void setMandateSignDate(java.util.Date mandateSignDate) {
        this.mandateSignDate = mandateSignDate;
    }

    public boolean displayAsSingleBooking() {
        return displayAsSingleBooking;
    }

    public void setDisplayAsSingleBooking(boolean displayAsSingleBooking) {
        this.displayAsSingleBooking = displayAsSingleBooking;
    }

    /**
     * Returns one of three values: FALSE for a single booking, otherwise TRUE when
     * batchBookingTagIsMandatory is set and null when it is not.
     */
    public Boolean getBatchBooking() {
        if (displayAsSingleBooking) {
            return Boolean.FALSE;
        } else {
            return batchBookingTagIsMandatory ? Boolean.TRUE : null;
        }
    }

    public String getOriginalCreditor() {
        return originalCreditor;
    }

    public void setOriginalCreditor(String originalCreditor) {
        this.originalCreditor = originalCreditor;
    }

    public String getOriginalCreditorId() {
        return originalCreditorId;
    }

    public void setOriginalCreditorId(String originalCreditorId) {
        this.originalCreditorId = originalCreditorId;
    }

    public String getOriginalMandateId() {
        return originalMandateId;
    }

    public void setOriginalMandateId(String originalMandateId) {
        this.originalMandateId = originalMandateId;
    }

    public boolean recipientAccountHasChanged() {
        return recipientAccountHasChanged;
    }

    public void setRecipientAccountHasChanged(boolean recipientAccountHasChanged) {
        this.recipientAccountHasChanged = recipientAccountHasChanged;
    }

    public boolean recipientBankHasChanged() {
        return recipientBankHasChanged;
    }

    public void setRecipientBankHasChanged(boolean recipientBankHasChanged) {
        this.recipientBankHasChanged = recipientBankHasChanged;
    }

    /**
     * getOriginalRecipientIban
     *
     * @return String
     */
    public String getOriginalRecipientIban() {
        return originalRecipientIban;
    }

    /**
     * setOriginalRecipientIban
     *
     * @param originalRecipientIban
     */
    public void setOriginalRecipientIban(String originalRecipientIban) {
        this.originalRecipientIban = originalRecipientIban;
    }

    /**
     * getOriginalRecipientBic
     *
     * @return String
     */
    public String getOriginalRecipientBic() {
        return originalRecipientBic;
    }

    /**
     * setOriginalRecipientBic
     *
     * @param originalRecipientBic
     */
    public void setOriginalRecipientBic(String originalRecipientBic) {
        this.originalRecipientBic = originalRecipientBic;
    }

    /**
     * Returns true as soon as any mandate-change field is non-null or either changed flag is set.
     * A changed account with no original IBAN recorded still counts as modified.
     */
    public boolean hasModifiedMandate() {
        return originalCreditor != null || originalCreditorId != null || originalMandateId != null
                || recipientAccountHasChanged || recipientBankHasChanged || originalRecipientIban != null
                || originalRecipientBic != null;
    }

    public String getCallbackReason() {
        return callbackReason;
    }

    public void setCallbackReason(String callbackReason) {
        this.callbackReason = callbackReason;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Returns a shallow copy, so mutable members such as the lists and address objects stay shared
     * with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException noClone) {
            return this;
        }
    }

    /**
     * Overwrites six fields in place, on both the originator and the recipient side plus purpose,
     * each passed to getBaseSEPAString with its MAX_LENGTH cap. The purpose line lists and the
     * address data are left untouched.
     */
    public void replaceDTAUSChars() {
        initiatingParty = PaymentUtils.getBaseSEPAString(initiatingParty, MAX_LENGTH_INITIATING_PARTY);
        originator = PaymentUtils.getBaseSEPAString(originator, MAX_LENGTH_ORIGINATOR);
        ultimateOriginator = PaymentUtils.getBaseSEPAString(ultimateOriginator, MAX_LENGTH_ULTIMATE_ORIGINATOR);
        recipient = PaymentUtils.getBaseSEPAString(recipient, MAX_LENGTH_RECIPIENT);
        ultimateRecipient = PaymentUtils.getBaseSEPAString(ultimateRecipient, MAX_LENGTH_ULTIMATE_RECIPIENT);
        purpose = PaymentUtils.getBaseSEPAString(purpose, MAX_LENGTH_PURPOSE);
    }

    /**
     * Touches only the originator side: originator, ultimate originator and initiating party
     * through getSEPAForeignStringForGUI, and replaces originatorAddressData with the object
     * AddressData returns. Recipient fields and purpose keep their original characters.
     */
    public void replaceSEPAForeignChars() {
        originator = PaymentUtils.getSEPAForeignStringForGUI(originator, MAX_LENGTH_ORIGINATOR);
        ultimateOriginator = PaymentUtils.getSEPAForeignStringForGUI(ultimateOriginator, MAX_LENGTH_ULTIMATE_ORIGINATOR);
        initiatingParty = PaymentUtils.getSEPAForeignStringForGUI(initiatingParty, MAX_LENGTH_INITIATING_PARTY);
        originatorAddressData = AddressData.replaceSEPAForeignChars(originatorAddressData);
    }

    public String getPmtInfId() {
        return pmtInfId;
    }

    public void setPmtInfId(String pmtInfId) {
        this.pmtInfId = pmtInfId;
    }

    /**
     * Held per thread because SimpleDateFormat is not safe to share between threads. Both formats
     * use the JVM default time zone, so the date part of a key depends on that zone.
     */
    private final static ThreadLocal<SimpleDateFormat> yyyyMMdd = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd"));
    private final static ThreadLocal<SimpleDateFormat> yyyyMMddHHmmss = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMddHHmmss"));
    /**
     * The pipe is inserted between every segment but not escaped, so a field value that itself
     * contains a pipe changes the segment layout of the key.
     */
    private static final String SEPARATOR = "|";

    /**
     * Two payments get the same key, and so land in the same group, only when they match on every
     * segment: booking mode, originator, category, date, IBAN, BIC, address, currency,
     * instruments, priority, charge bearer and account type, plus creditor id and sequence type
     * for debits. A null originator, IBAN or BIC is appended by StringBuilder as the text "null".
     */
    public String getLogicalFileKey() {
        final StringBuilder sb = new StringBuilder();
        // "b" sorts before "s", so after groupPayments sorts the keys, batch groups come before
        // single-booking groups.
        sb.append(displayAsSingleBooking() ? "s" : "b").append(SEPARATOR);
        sb.append(getOriginator()).append(SEPARATOR);
        if (getPaymentCategory() != null) {
            sb.append(getPaymentCategory());
        }
        sb.append(SEPARATOR);
        // Without an execution time, payments on the same calendar day share this segment whatever
        // their time of day.
        if (hasExecutionTime) {
            sb.append(yyyyMMddHHmmss.get().format(getExecutionDate()));
        } else {
            sb.append(yyyyMMdd.get().format(getExecutionDate()));
        }
        sb.append(SEPARATOR);
        sb.append(getOriginatorIban()).append(SEPARATOR);
        sb.append(getOriginatorBic()).append(SEPARATOR);
        // Compares the originator address as flattened text, so two addresses with the same lines
        // and country give identical segments.
        sb.append(getAddressInfo(originatorAddressData)).append(SEPARATOR);
        // Goes through getCurrency instead of the field, so a null currency reads as EUR here.
        sb.append(getCurrency().getCurrencyCode()).append(SEPARATOR);
        sb.append(StringUtils.checkNullAndTrim(localInstrument)).append(SEPARATOR);
        sb.append(StringUtils.checkNullAndTrim(paymentMethod)).append(SEPARATOR);
        sb.append(StringUtils.checkNullAndTrim(serviceLevel)).append(SEPARATOR);
        if (getInstructionPriority() != null) {
            sb.append(getInstructionPriority());
        }
        sb.append(SEPARATOR);
        if (getChargeBearer() != null) {
            sb.append(getChargeBearer());
        }
        sb.append(SEPARATOR);
        sb.append(StringUtils.checkNullAndTrim(originatorAccountType)).append(SEPARATOR);
        final String ci = getCreditorId();
        // A credit without a creditor id ends its key after the account-type segment. A null
        // sequence type on a debit is appended as "null".
        if (ci != null && ci.length() > 0) {
            sb.append(ci).append(SEPARATOR);
            sb.append(getSequenceType()).append(SEPARATOR);
        }
        return sb.toString();
    }

    /**
     * Joins each address line followed by one space, then the country. For example, lines "Main St
     * 1" and "Town" with country "DE" give "Main St 1 Town DE". A null address gives the empty
     * string, and a null country is appended as "null".
     */
    private String getAddressInfo(AddressData addressData) {
        if (addressData != null) {
            final StringBuilder sb = new StringBuilder();
            for (String addressLine : addressData.getAddressLines()) {
                sb.append(addressLine).append(' ');
            }
            sb.append(addressData.getCountry());
            return sb.toString();
        }
        return "";
    }

    /**
     * Builds a key for each payment, collects the payments under their keys in input order, then
     * returns the buckets sorted by key in String order, not in the order the keys first appeared.
     * For example, input keys s1, b1, s1 give two groups: the b1 payment first, then both s1
     * payments. An empty input gives an empty result.
     */
    public static List<List<SEPAPaymentData>> groupPayments(List<SEPAPaymentData> list) {
        final List<List<SEPAPaymentData>> toReturn = new ArrayList<>();
        final HashMap<String, List<SEPAPaymentData>> map = new HashMap<>();
        for (SEPAPaymentData p : list) {
            String key = p.getLogicalFileKey();
            // computeIfAbsent creates a bucket the first time a key is seen and returns the
            // existing bucket after that.
            List<SEPAPaymentData> l = map.computeIfAbsent(key, k -> new ArrayList<>());
            l.add(p);
        }
        final Set<String> set = map.keySet();
        List<String> li = asSortedList(set);
        for (String h : li) {
            toReturn.add(map.get(h));
        }
        return toReturn;
    }

    /**
     * Sorts a new list by natural order, so the input collection is never reordered.
     * Collections.sort is stable, so equal elements keep their relative order.
     */
    public static <T extends Comparable<? super T>> List<T> asSortedList(Collection<T> c) {
        List<T> list = new ArrayList<T>(c);
        Collections.sort(list);
        return list;
    }

    public GeneralSEPAWriter.Version getSepaVersion() {
        return sepaVersion;
    }

    /**
     * Package-private, so only classes in this package can record which writer version applies to
     * this payment.
     */
    void setSepaVersion(GeneralSEPAWriter.Version version) {
        this.sepaVersion = version;
    }
}
