package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <ul>
				<li>RADM (AdviceOfDirectDebit): Indicates that the message type is a Direct Debit Advice exclusively dedicated to a Direct Debit transaction.</li>
				<li>RPIN (RelatedPaymentInformation): Indicates that the message type is a Related Payment Information exclusively dedicated to a Payment transaction. This code is not to be used when requesting statement or other reports.</li>
				<li>FXDR (ForeignExchangeDealReport): Indicates that the message type is a Foreign Exchange Deal Reference exclusively dedicated to Foreign Exchange Deal transaction.</li>
				<li>DISP (DisposeHold): Indicates that the message type is a Dispose Hold exclusively dedicated to a Dispose Hold transaction.</li>
				<li>PUOR (PostingOrder): Indicates that the message type is a Posting Order exclusively dedicated to a Posting Order transaction.</li>
				<li>SCOR (StructuredCommercialOrderRef): Indicates that the message type is a Structured Commercial Order Reference, which can be exclusively dedicated to a Payment transaction or a Received Direct Debit transaction.</li>
				</ul>
 * 
 */
public class DocumentType3Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public DocumentType3Code(String value) {
    super(value);
  }
  
  public DocumentType3Code() {
  }
  
  /**
   * Capacity 6 matches the six codes below; the set is filled once and is only read afterwards.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
  
  static {
    ALLOWED_VALUES.add("DISP");
    ALLOWED_VALUES.add("FXDR");
    ALLOWED_VALUES.add("PUOR");
    ALLOWED_VALUES.add("RADM");
    ALLOWED_VALUES.add("RPIN");
    ALLOWED_VALUES.add("SCOR");
    
  }
  
  /**
   * The length of the text has already been handled by super.endElement, so value is final when it
   * is checked here.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Matching is exact and case-sensitive; "radm" is rejected although "RADM" is accepted.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator()); 
  }
}
