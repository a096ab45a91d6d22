package de.garvovio.format.swift;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Represents structured Field 86 of a SWIFT MT940 message.
 */
public class StructuredField86 extends Field86 {

  private static final long serialVersionUID = 1L;

  private static final Logger LOGGER = Logger.getLogger(StructuredField86.class.getName());

  private final String gvc;
  private final String bookingText;
  private final String primaNota;
  private final String[] purpose;
  private final String otherBankcode;
  private final String otherAccount;
  private final String[] otherName;
  private final String textKeyAppendix;
  private final String[] myName;
  private final Map<Integer, String> unknownFields;

  private StructuredField86(String[] rawLines, String gvc, String bookingText, String primaNota, String[] purpose, String otherBankcode, String otherAccount, String[] otherName, String textKeyAppendix, Map<Integer, String> unknownFields, String[] myName) {
    super(rawLines);
    this.gvc = gvc;
    this.bookingText = bookingText;
    this.primaNota = primaNota;
    this.purpose = purpose;
    this.otherBankcode = otherBankcode;
    this.otherAccount = otherAccount;
    this.otherName = otherName;
    this.textKeyAppendix = textKeyAppendix;
    this.unknownFields = unknownFields;
    this.myName = myName;
  }
  
  /**
   * Returns the Geschaeftsvorfallcode, a number from 000 to 999, not null.
   * 
   * @return Geschaeftsvorfallcode, not null.
   */
  public String getGeschaeftsvorfallcode() {
    return gvc;
  }

  /**
   * Returns Buchungstext Code, may be null.
   * 
   * @return Buchungstext Code, may be null.
   */
  public String getBookingText() {
    return bookingText;
  }

  /**
   * Returns Prima-Nota-Nummer, may be null.
   * 
   * @return Prima-Nota-Nummer, may be null.
   */
  public String getPrimaNota() {
    return primaNota;
  }

  /**
   * Returns purpose (Verwendungszweck).
   * 
   * @return purpose, may be null.
   */
  public String[] getPurpose() {
    return purpose;
  }

  /**
   * Interpretes the purpose field(s) in terms of the SEPA Verwendungszweck Datenfeld schema
   * and returns a structured view on the purpose. Returns null if the purpose isnt SEPA compliant.
   * 
   * @return purpose field(s) as structured purpose, may be null.
   */
  public Map<SepaPurpose, String> getSepaPurpose() {
    // A null or empty purpose yields null, not an empty map.
    if ((purpose == null) || (purpose.length == 0))
      return null;
    String s = purpose[0];
    // The first purpose line must start with a tag such as "EREF+", or the whole purpose counts as
    // non-SEPA and null is returned.
    SepaPurpose sp = nextPurpose(s, 0);
    if (sp == null)
      return null;
    // From here on only tags later in the enum order start a new field. An earlier or repeated tag
    // is kept as plain text of the current field.
    int pi = sp.ordinal() + 1;
    Map<SepaPurpose, String> toReturn = new HashMap<SepaPurpose, String>();
    // substring(5) drops the four-letter tag and the '+'. For example, "EREF+123" becomes "123".
    StringBuilder sb = new StringBuilder(s.substring(5));
    for (int i = 1; i < purpose.length; i++) {
      s = purpose[i];
      SepaPurpose p = nextPurpose(s, pi);
      if (p != null) {
        // put old SEPA field
        toReturn.put(sp, sb.toString());
        // remember new SEPA field
        sb.setLength(0);
        sb.append(s.substring(5));
        sp = p;
        pi = sp.ordinal() + 1;
      }
      else {
        // not a new SEPA field, continue with old one
        sb.append(s);
      }
    }
    // finally add the last SEPA field
    toReturn.put(sp, sb.toString());
    return toReturn;
  }
  
  /**
   * Returns the tag at the start of s, searching only from ordinal pi upward. Returns null if s is
   * shorter than 5 chars, has no '+' at index 4, or holds a tag before pi.
   */
  private static SepaPurpose nextPurpose(String s, int pi) {
    if ((s.length() < 5) || (s.charAt(4) != '+'))
      // this isnt SEPA compliant
      return null;
    s = s.substring(0, 4);
    SepaPurpose[] sps = SepaPurpose.values();
    for (; pi < sps.length; pi++) {
      if (sps[pi].name().equals(s))
        return sps[pi];
    }
    return null;
  }

  /**
   * Returns Bankcode of the counterparty, may be null.
   * 
   * @return Bankcode of the counterparty, may be null.
   */
  public String getOtherBankcode() {
    return otherBankcode;
  }

  /**
   * Returns account number of the counterparty, may be null.
   * 
   * @return account number of the counterparty, may be null.
   */
  public String getOtherAccount() {
    return otherAccount;
  }

  /**
   * Returns the name of the counterparty (line 1+2), may be null.
   * 
   * @return name of the counterparty (line 1+2), may be null.
   */
  public String[] getOtherName() {
    return otherName;
  }

  /**
   * Returns the name of the current account holder (line 3+4), may be null.
   * 
   * @return name of current account holder (line 3+4), may be null.
   */
  public String[] getMyName() {
    return myName;
  }

  /**
   * SEPA appendix (line 5) containing mandate id, creditor id and other mandatory SEPA fields.
   * Only listed if the line in MT940 message is included here, too.
   * 
   * @return SEPA appendix (line 5).
   */
  public String getTextKeyAppendix() {
    return textKeyAppendix;
  }

  /**
   * Tries to parse the given line(s) as structured Field 86.
   * Returns null in case of failure, if successful a StructuredField is returned.
   * 
   * @param rawLines Lines to be parsed.
   * @return result, null in case of failure.
   */
  static StructuredField86 tryToParse(String[] rawLines) {
    // 1. Lines joinen
    StringBuilder sb = new StringBuilder();
    // Lines are concatenated with no separator, so a field may span a line break.
    for (int i = 0; i < rawLines.length; i++) {
      sb.append(rawLines[i]);
    }
    if (sb.length() < 3) {
      LOGGER.fine("Geschaeftsvorfallcode missing");
      return null;
    }
    for (int i = 0; i < 3; i++) {
      if (!Character.isDigit(sb.charAt(i))) {
        LOGGER.fine("Not a valid Geschaeftsvorfallcode");
        return null;
      }
    }
    String gvc = sb.substring(0, 3);
    int pos = 3;
    char sepChar = '?';
    // Only a '~' or '\'' directly after the three-digit code switches the field separator. The
    // length check requires at least one char after it.
    if ((sb.length() > 4) && (sb.charAt(3) == '~')) {
      // dies ist gar uebel...
      sepChar = '~';
    }
    if ((sb.length() > 4) && (sb.charAt(3) == '\'')) {
      // auch uebel, vermutlich aber nur als Endemarker zu werten
      sepChar = '\'';
    }
    String sepString = Character.toString(sepChar);
    String bookingText = null;
    String primaNota = null;
    String otherBankcode = null;
    String otherAccount = null;
    String textKeyAppendix = null;
    List<String> purpose = new LinkedList<String>();
    List<String> otherName = new LinkedList<String>();
    List<String> myName = new LinkedList<String>(); // bei Lastschriftraus auftretende Felder 35, 36, 70 und 71
    Map<Integer, String> unknownFields = new HashMap<Integer, String>();
    int nextPos;
    while (pos < sb.length()) {
      // 2. Feld-ID bestimmen
      if (sb.length() < (pos + 3)) {
        LOGGER.fine("Not enough data for new field at position " + pos);
        return null;
      }
      if ((sb.charAt(pos) != sepChar) || (!Character.isDigit(sb.charAt(pos + 1))) || (!Character.isDigit(sb.charAt(pos + 2)))) {
        LOGGER.fine("Not a valid field key at postion " + pos);
        return null;
      }
      int key = Integer.parseInt(sb.substring(pos + 1, pos + 3));
      // 3. schauen wo das Feld zuende ist
      pos += 3;
      // A separator only ends the field when two digits follow it. A lone '?' inside a value stays
      // part of that value.
      nextPos = sb.indexOf(sepString, pos);
      while ((nextPos + 2) < sb.length()) {
        if (nextPos < 0) {
          nextPos = sb.length();
          break;
        }
        if (Character.isDigit(sb.charAt(nextPos + 1)) && Character.isDigit(sb.charAt(nextPos + 2)))
          break;
        nextPos = sb.indexOf(sepString, nextPos + 1);
      }
      // If fewer than three chars remain after the separator, no key can follow, so the value runs
      // to the end of the data.
      if ((nextPos + 3) > sb.length())
        nextPos = sb.length();
      String value = sb.substring(pos, nextPos);
      // A trailing field consisting only of the separator char is stored as an empty value.
      if ((nextPos == sb.length()) && sepString.equals(value))
        value = "";
      pos = nextPos;
      // 4. Feld parsen
      if (key == 0) {
        bookingText = value;
      }
      else if (key == 10) {
        primaNota = value;
      }
      else if (((key >= 20) && (key <= 29)) || ((key >= 60) && (key <= 63))) {
        // Keys 20-29 and 60-63 are all purpose lines, kept in the order they were read. For
        // single-valued keys, a repeated key overwrites the earlier value.
        purpose.add(value);
      }
      else if (key == 30) {
        otherBankcode = value;
      }
      else if (key == 31) {
        otherAccount = value;
      }
      else if ((key == 32) || (key == 33)) {
        otherName.add(value);
      }
      else if (key == 34) {
        textKeyAppendix = value;
      }
      else if ((key == 35) || (key == 36) || (key == 70) || (key == 71)) {
        myName.add(value);
      }
      else {
        // Unknown keys do not fail the parse. They are kept in unknownFields, and the last value
        // for a key wins.
        LOGGER.warning("Unknown field key " + key);
        unknownFields.put(key, value);
      }
    }
    // 5. Nachnet: Listen in Arrays aufloesen
    String[] otherNameArray = new String[otherName.size()];
    otherName.toArray(otherNameArray);
    String[] purposeArray = new String[purpose.size()];
    purpose.toArray(purposeArray);
    String[] myNameArray = new String[myName.size()];
    myName.toArray(myNameArray);
    // 6. gebautes Objekt zurueckliefern
    return new StructuredField86(rawLines, gvc, bookingText, primaNota, purposeArray, otherBankcode, otherAccount, otherNameArray, textKeyAppendix, unknownFields, myNameArray);
  }

  /**
   * Generates a new StructuredField86 instance from the given information.
   * 
   * @param gvc Geschaeftsvorfallcode, not null.
   * @param bookingText Buchungstext Code, may be null.
   * @param primaNota Prima-Nota-Nummer, may be null.
   * @param purposeArray purpose, may be null.
   * @param otherBankcode Bankcode of the counterparty, may be null.
   * @param otherAccount account number of the counterparty, may be null.
   * @param otherNameArray name of the counterparty (line 1+2), may be null.
   * @param textKeyAppendix SEPA appendix (line 5), may be null.
   * @return newly generated StructuredField86 instance.
   */
  public static StructuredField86 generate(String gvc, String bookingText, String primaNota, String[] purposeArray, String otherBankcode, String otherAccount, String[] otherNameArray, String textKeyAppendix) {
    return generate(gvc, bookingText, primaNota, purposeArray, otherBankcode, otherAccount, otherNameArray, textKeyAppendix, null);
  }

  /**
   * Generates a new StructuredField86 instance from the given information.
   * 
   * @param gvc Geschaeftsvorfallcode, not null.
   * @param bookingText Buchungstext Code, may be null.
   * @param primaNota Prima-Nota-Nummer, may be null.
   * @param purposeArray purpose, may be null.
   * @param otherBankcode Bankcode of the counterparty, may be null.
   * @param otherAccount account number of the counterparty, may be null.
   * @param otherNameArray name of the counterparty (line 1+2), may be null.
   * @param textKeyAppendix SEPA appendix (line 5), may be null.
   * @param unknownFields Map containing the unknown fields in our structured Field86, may be null.
   * @return newly generated StructuredField86 instance.
   */
  public static StructuredField86 generate(String gvc, String bookingText, String primaNota, String[] purposeArray, String otherBankcode, String otherAccount, String[] otherNameArray, String textKeyAppendix, Map<Integer, String> unknownFields) {
    // The unknownFields argument is stored on the instance but never written into the generated
    // lines.
    ArrayList<String> fields = new ArrayList<String>();
    if (bookingText != null)
      fields.add("?00" + escape(bookingText));
    if (primaNota != null)
      fields.add("?10" + escape(primaNota));
    if (purposeArray != null) {
      for (int i = 0; i < purposeArray.length; i++) {
        int j;
        // Purpose index 0-9 maps to keys 20-29, and index 10 onward maps to 60+. For example, i =
        // 10 gives key 60 and i = 13 gives key 63.
        if (i < 10)
          j = 20 + i;
        else
          j = 50 + i;
        fields.add("?" + j + escape(purposeArray[i]));
      }
    }
    if (otherBankcode != null)
      fields.add("?30" + escape(otherBankcode));
    if (otherAccount != null)
      fields.add("?31" + escape(otherAccount));
    if (otherNameArray != null) {
      // Only the first two counterparty name lines are written, as keys 32 and 33.
      for (int i = 0; (i < otherNameArray.length) && (i < 2); i++) {
        fields.add("?" + (32 + i) + escape(otherNameArray[i]));
      }
    }
    if (textKeyAppendix != null)
      fields.add("?34" + escape(textKeyAppendix));
    StringBuilder sb = new StringBuilder(512);
    sb.append(gvc);
    // All keys have two digits, so sorting the "?NN..." strings lexicographically puts the fields
    // in key order. Values with the same key keep their relative order, because the sort is
    // stable.
    Collections.sort(fields);
    for (String s: fields) {
      sb.append(s);
    }
    fields.clear();
    String[] rawLines;
    while (sb.length() > 0) {
      int i = sb.length();
      // Output lines hold at most 65 chars. The cut moves back from position 65 toward 46 to avoid
      // a '-' or ':' at the start of the next line.
      if (i > 65) {
        // split so that the next line does not start with '-' or ':'
        i = 65;
        do {
          if ((sb.charAt(i) != '-') && (sb.charAt(i) != ':'))
            break;
          i--;
        } while (i != 45);
        // If every char from 46 to 65 is '-' or ':', the cut falls back to 65.
        if (i == 45)
          i = 65;
      }
      fields.add(sb.substring(0, i));
      sb.delete(0, i);
    }
    rawLines = new String[fields.size()];
    rawLines = fields.toArray(rawLines);
    // myName is always null for generated instances.
    return new StructuredField86(rawLines, gvc, bookingText, primaNota, purposeArray, otherBankcode, otherAccount, otherNameArray, textKeyAppendix, unknownFields, null);
  }
  
  /**
   * Replacing '?' with '.' keeps a value from being read back as the start of a new field.
   */
  private static String escape(String s) {
    return s.replace('?', '.');
  }

  public Map<Integer, String> getUnknownFields() {
    return unknownFields;
  }
  
}
