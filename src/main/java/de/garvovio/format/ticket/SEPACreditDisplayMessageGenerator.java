/*
 * Builds a CCTTicketWrapper from a SEPA credit transfer document: the wrapper supplies an
 * EbicsHandler, and a namespace-aware SAX parser runs it over the stream. A prefix detector
 * attached as the handler's signature handler records whether any root namespace is bound to a
 * non-empty prefix, which hasXmlPrefixes reports after getMessage. The static helpers discard
 * their generator, so the prefix result is only available through an instance.
 */
package de.garvovio.format.ticket;

import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.format.sepa.CCTTicketWrapper;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SEPACreditDisplayMessageGenerator implements DisplayMessageGenerator {
  public static CCTTicketWrapper getDisplayMessage(InputStream in) throws Exception {
    return getDisplayMessage(in, false);
  }
  
  public static CCTTicketWrapper getDisplayMessage(InputStream in, boolean allowIsoFormats) throws Exception {
    SEPACreditDisplayMessageGenerator gen = new SEPACreditDisplayMessageGenerator(allowIsoFormats);
    return gen.getMessage(in);
  }
  
  /**
   * Passed to startParsing to decide whether ISO formats are accepted besides the default ones.
   */
  private boolean allowIsoFormats = false;
  
  /**
   * Never reset, so once set it stays true for later parses on the same instance.
   */
  private boolean xmlPrefixes = false;
  
  public SEPACreditDisplayMessageGenerator() {
    this(false);
  }
  
  public SEPACreditDisplayMessageGenerator(boolean allowIsoFormats) {
    this.allowIsoFormats = allowIsoFormats;
  }
  
  @Override
  public CCTTicketWrapper getMessage(InputStream in) throws Exception {
    CCTTicketWrapper displayMessage = new CCTTicketWrapper();
    EbicsHandler handler = displayMessage.startParsing(false, this.allowIsoFormats);
    handler.setSignatureHandler(new MyPrefixDetector(handler.getRootNamespaces()));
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
    final List<String> uris;
    
    public MyPrefixDetector(List<String> uris) {
      this.uris = uris;
    }
    
    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
      // Example: xmlns:p bound to a root namespace URI sets the flag, while a default namespace
      // with an empty prefix or a prefix for another URI leaves it unchanged.
      if (this.uris.contains(uri) && prefix != null && prefix.length() > 0)
        SEPACreditDisplayMessageGenerator.this.xmlPrefixes = true; 
    }
  }
}
