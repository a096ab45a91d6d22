package de.garvovio.format.swift;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Represents structured Field 86 of a SWIFT MT940 message in the Dutch format.
 */
public class StructuredNLField86 extends Field86 {

  private static final String MANDATE_REFERENCE = "/MARF/";
  private static final String END_TO_END_ID = "/EREF/";
  private static final String BATCH_REFERENCE = "/PREF/";
  private static final String RETURN_REASON = "/RTRN/";
  private static final String BENEFICIARY_NAME = "/BENM//NAME/";
  private static final String BENEFICIARY_ID = "/BENM//ID/";
  private static final String ORDERINGPARTY_NAME = "/ORDP//NAME/";
  private static final String ORDERINGPARTY_ID = "/ORDP//ID/";
  private static final String COUNTERPARTY_ADDRESS = "/ADDR/";
  private static final String REMITTANCE_INFORMATION = "/REMI/";
  private static final String REMITTANCE_INFORMATION_STRUCTURED = "/REMI//CDTRREFTP//CD/SCOR/ISSR/CUR/CDTRREF";
  private static final String CREDITOR_IDENTIFIER = "/CSID/";
  private static final String ULTIMATE_DEBITOR_NAME = "/ULTD//NAME/";
  private static final String ULTIMATE_DEBITOR_ID = "/ULTD//ID/";
  private static final String ULTIMATE_BENEFICIARY_NAME = "/ULTB//NAME/";
  private static final String ULTIMATE_BENEFICIARY_ID = "/ULTB//ID/";
  private static final String PURPOSE = "/PURP/";
  private static final String PURPOSE_CODE = "/CD/";
  private static final String TRANSACTION_CODE = "/TRCD/";
  
  /**
   * Only the first occurrence of each prefix is located.
   */
  private static final String[] PREFIXES = {MANDATE_REFERENCE, END_TO_END_ID, BATCH_REFERENCE, RETURN_REASON, BENEFICIARY_NAME, BENEFICIARY_ID, ORDERINGPARTY_NAME, ORDERINGPARTY_ID, COUNTERPARTY_ADDRESS, REMITTANCE_INFORMATION, REMITTANCE_INFORMATION_STRUCTURED, CREDITOR_IDENTIFIER, ULTIMATE_DEBITOR_NAME, ULTIMATE_DEBITOR_ID, ULTIMATE_BENEFICIARY_NAME, ULTIMATE_BENEFICIARY_ID, PURPOSE, PURPOSE_CODE, TRANSACTION_CODE};

  private static final long serialVersionUID = 1L;

  /**
   * Tries to parse the given line(s) as structured Field 86.
   * Returns null in case of failure, if successful a StructuredField is returned.
   * 
   * @param rawLines Lines to be parsed.
   * @return result, null in case of failure.
   */
  static StructuredNLField86 tryToParse(String[] rawLines) {
    // Dutch-format field 86 data must begin with '/'; otherwise null is returned so other formats
    // can be tried.
    if ((rawLines == null) || (rawLines.length == 0) || (!rawLines[0].startsWith("/")))
      return null;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < rawLines.length; i++) {
      sb.append(rawLines[i]);
    }
    String complete = sb.toString();
    TreeMap<Integer, String> startingPositions = new TreeMap<Integer, String>();
    for (String prefix: PREFIXES) {
      int pos = complete.indexOf(prefix);
      if (pos < 0)
        continue;
      // Two prefixes found at the same position collide in this map, and the one later in PREFIXES
      // wins. For example, "/REMI//CDTRREFTP..." is stored under the structured remittance key
      // rather than "/REMI/".
      startingPositions.put(pos, prefix);
    }
    if (startingPositions.isEmpty())
      return null;
    // Parsing assumes a prefix at position 0. If none starts there, the key lookup below finds
    // nothing and null is returned.
    Integer start = 0;
    HashMap<String, String> values = new HashMap<String, String>();
    for (Integer i: startingPositions.keySet()) {
      if (i.equals(start))
        continue;
      String key = startingPositions.get(start);
      if (key == null) {
        // should not happen
        return null;
      }
      // A prefix found inside the current prefix text is skipped. For example, "/CD/" inside the
      // structured remittance prefix does not split it.
      if (i < start.intValue() + key.length()) {
        // prefix found inside the current prefix, skip it
        continue;
      }
      // Each value runs from the end of its prefix up to the start of the next prefix.
      String value = complete.substring(start.intValue() + key.length(), i);
      start = i;
      values.put(key, value);
    }
    String key = startingPositions.get(start);
    // The last prefix takes the rest of the text.
    values.put(key, complete.substring(start.intValue() + key.length()));
    return new StructuredNLField86(rawLines, values);
  }

  private final HashMap<String, String> values;

  private StructuredNLField86(String[] rawLines, HashMap<String, String> values) {
    super(rawLines);
    this.values = values;
  }

  /**
   * Returns the value of the "mandate reference pattern".
   * 
   * @return Mandate reference pattern.
   */
  public String getMandateReference() {
    // Returns null when the prefix was not present.
    return values.get(MANDATE_REFERENCE);
  }

  /**
   * Returns the value of the "end-to-end-id".
   * 
   * @return End-to-end-ID.
   */
  public String getEndToEndId() {
    return values.get(END_TO_END_ID);
  }
  
  /**
   * Returns the batch reference.
   * 
   * @return Batch reference.
   */
  public String getBatchReference() {
    return values.get(BATCH_REFERENCE);
  }
  
  /**
   * Returns the "Reason Returned", a code indicating the reason for a rejected or returned transaction.
   * 
   * @return Reason Returned.
   */
  public String getReturnReason() {
    return values.get(RETURN_REASON);
  }

  /**
   * Returns the counterpartys name, which is either the beneficiarys name or the orderingpartys name.
   * 
   * @return Name of counterparty.
   */
  public String getCounterpartyName() {
    // The beneficiary name is preferred, and the ordering party name is the fallback.
    String tmp = values.get(BENEFICIARY_NAME);
    return ((tmp != null) ? tmp : values.get(ORDERINGPARTY_NAME));
  }
  
  /**
   * Returns the counterpartys party identifier, which is either the beneficiarys or the orderingpartys id.
   * 
   * @return ID of counterparty.
   */
  public String getCounterpartyId() {
    String tmp = values.get(BENEFICIARY_ID);
    return ((tmp != null) ? tmp : values.get(ORDERINGPARTY_ID));
  }
  
  /**
   * Returns the adress of the counterparty.
   * 
   * @return Address
   */
  public String getCounterpartyAddress() {
    return values.get(COUNTERPARTY_ADDRESS);
  }

  /**
   * Returns the "Remittance Information (unstructured)" of the transaction.
   * 
   * @return Unstructured remittance information.
   */
  public String getRemittanceInformation() {
    String tmp = values.get(REMITTANCE_INFORMATION);
    return ((tmp != null) ? tmp : values.get(REMITTANCE_INFORMATION_STRUCTURED));
  }
  
  /**
   * Returns the creditor id.
   * 
   * @return Creditor ID;
   */
  public String getCreditorIdentifier() {
    return values.get(CREDITOR_IDENTIFIER);
  }

  /**
   * Returns the name of the ultimate Creditor or Debitor for bank-internal contra accounts.
   * 
   * @return Name of ultimate debitor.
   */
  public String getUltimateName() {
    // The ultimate beneficiary is preferred over the ultimate debitor.
    String tmp = values.get(ULTIMATE_BENEFICIARY_NAME);
    return ((tmp != null) ? tmp : values.get(ULTIMATE_DEBITOR_NAME));
  }
  
  /**
   * Returns the id of the ultimate Creditor or Debitor for bank-internal contra accounts.
   * 
   * @return ID of ultimate debitor.
   */
  public String getUltimateId() {
    String tmp = values.get(ULTIMATE_BENEFICIARY_ID);
    return ((tmp != null) ? tmp : values.get(ULTIMATE_DEBITOR_ID));
  }
  
  /**
   * Returns the international payment remittance scheme code.
   * 
   * @return purpose
   */
  public String getPurpose() {
    return values.get(PURPOSE);
  }
  
  /**
   * Returns the purpose code.
   * 
   * @return code.
   */
  public String getPurposeCode() {
    return values.get(PURPOSE_CODE);
  }
  
  /**
   * Returns the bank specific type code.
   * 
   * @return transaction code.
   */
  public String getTransactionCode() {
    return values.get(TRANSACTION_CODE);
  }
  
}
