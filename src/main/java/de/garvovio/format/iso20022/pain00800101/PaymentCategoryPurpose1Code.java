/*
 * Code element type whose value, once its element has been parsed, must be one of a fixed set of
 * four-letter codes; any other value throws a SAXException. The set is a single static HashSet
 * filled in a static initializer, which runs once when the class is initialized. After that,
 * endElement only reads it.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * Category purpose code of a payment; only the codes listed below are accepted.
 */
public class PaymentCategoryPurpose1Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;

  public PaymentCategoryPurpose1Code(String value) {
    super(value);
  }

  public PaymentCategoryPurpose1Code() {
    super();
  }

  /**
   * The set holds eighteen codes, and they are added only in the static block below. No other code
   * in this class changes the set.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(18);
  static {
    ALLOWED_VALUES.add("CASH"); // CashManagementTransfer
    ALLOWED_VALUES.add("CORT"); // TradeSettlementPayment
    ALLOWED_VALUES.add("DIVI"); // Dividend
    ALLOWED_VALUES.add("GOVT"); // GovernmentPayment
    ALLOWED_VALUES.add("HEDG"); // HedgingTransfer
    ALLOWED_VALUES.add("INTC"); // IntraCompanyPayment
    ALLOWED_VALUES.add("INTE"); // Interest
    ALLOWED_VALUES.add("LOAN"); // Loan
    ALLOWED_VALUES.add("PENS"); // PensionPayment
    ALLOWED_VALUES.add("SALA"); // SalaryPayment
    ALLOWED_VALUES.add("SECU"); // SecuritiesTransfer
    ALLOWED_VALUES.add("SSBE"); // SocialSecurityBenefit
    ALLOWED_VALUES.add("SUPP"); // SupplierPayment
    ALLOWED_VALUES.add("TAXS"); // TaxPayment
    ALLOWED_VALUES.add("TRAD"); // TradeServices
    ALLOWED_VALUES.add("TREA"); // TreasuryPayment
    ALLOWED_VALUES.add("VATX"); // ValueAddedTaxPayment
    ALLOWED_VALUES.add("WHLD"); // WithHolding
  }

  /**
   * The check runs after the base class's end handling. Matching is exact and case-sensitive, so
   * "SALA" passes, while "sala" or "SALA " with a trailing space fail. The message quotes the
   * rejected value.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    if(!ALLOWED_VALUES.contains(value)) throw new SAXException("Value '" + value + "' not allowed");
  }
}
