/*
 * Builds a Pain00800201Ticket from a SEPA direct debit document: the ticket supplies an
 * EbicsHandler, configured by the ISO and AT format switches, and a namespace-aware SAX parser
 * runs it over the stream. A prefix detector attached as the handler's signature handler flags
 * every non-empty namespace prefix except xsi, whatever URI it maps to. hasXmlPrefixes reads that
 * flag after getMessage, so it is only available through an instance and not through the static
 * helpers.
 */
package de.garvovio.format.ticket;

import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.format.sepa.pain00800201.Pain00800201Ticket;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SEPADebitDisplayMessageGenerator implements DisplayMessageGenerator {
  private final boolean allowIsoFormats;
  
  private final boolean allowATFormats;
  
  /**
   * Never reset, so it keeps any true value from an earlier parse on the same instance.
   */
  private boolean xmlPrefixes;
  
  public SEPADebitDisplayMessageGenerator() {
    this(false);
  }
  
  public SEPADebitDisplayMessageGenerator(boolean allowIsoFormats) {
    this(allowIsoFormats, false);
  }
  
  public SEPADebitDisplayMessageGenerator(boolean allowIsoFormats, boolean allowATFormats) {
    this.allowIsoFormats = allowIsoFormats;
    this.allowATFormats = allowATFormats;
  }
  
  public static Pain00800201Ticket getDisplayMessage(InputStream in) throws Exception {
    return getDisplayMessage(in, false);
  }
  
  public static Pain00800201Ticket getDisplayMessage(InputStream in, boolean allowIsoFormats) throws Exception {
    SEPADebitDisplayMessageGenerator gen = new SEPADebitDisplayMessageGenerator(allowIsoFormats);
    return gen.getMessage(in);
  }
  
  @Override
  public Pain00800201Ticket getMessage(InputStream in) throws Exception {
    Pain00800201Ticket displayMessage = new Pain00800201Ticket();
    // Both format switches are fixed at construction and forwarded here; the static helpers always
    // pass false for AT formats.
    EbicsHandler handler = displayMessage.startParsing(false, this.allowIsoFormats, this.allowATFormats);
    handler.setSignatureHandler(new MyPrefixDetector());
    SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setNamespaceAware(true);
    // no external entities or DTDs are resolved
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    SAXParser parser = factory.newSAXParser();
    parser.parse(in, handler);
    in.close();
    return displayMessage;
  }
  
  public boolean hasXmlPrefixes() {
    return this.xmlPrefixes;
  }
  
  private class MyPrefixDetector extends DefaultHandler {
    private MyPrefixDetector() {}
    
    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
      // The OR keeps the flag true once set. Example: xmlns:xsi alone leaves it false, while an
      // added xmlns:p makes it true; an empty or null prefix is ignored.
      if (prefix != null && prefix.length() > 0)
        SEPADebitDisplayMessageGenerator.this.xmlPrefixes |= !"xsi".equals(prefix); 
    }
  }
}
