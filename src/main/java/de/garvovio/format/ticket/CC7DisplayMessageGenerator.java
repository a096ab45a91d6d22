/*
 * Parses a container XML file holding one or more pain.007 reversal documents and builds a
 * CC7Ticket with one CC7SingleTicket per embedded document. Bytes read in getMessage are fed to an
 * OutputSAXParser wired to CC7SP, which matches container paths through callbacks and hands each
 * Document element to a C07DisplayMessageGenerator subclass. When the container gives a HashValue
 * for a message, the inherited digest logic hashes that Document element and endDigest compares
 * the result with the given hash. The given hash is shared through the sub-generator's HashHolder
 * state and is cleared at the end of each container message.
 */
package de.garvovio.format.ticket;

import de.garvovio.ebics.schema.SignatureContentHandler;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.util.HexTool;
import de.garvovio.util.xml.OutputSAXParser;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CC7DisplayMessageGenerator extends SignatureContentHandler implements
    DisplayMessageGenerator
{
  /**
   * Holds the namespaces of the pain documents, filled by CC7SP's static initializer; startDigest
   * hashes only Document elements from these namespaces.
   */
  protected static final HashSet<String> DOCUMENT_URIS = new HashSet<>();
  private final CC7SP handler;
  /**
   * When false, the digest is still computed, but a mismatch raises no error.
   */
  private boolean checkDigest = true;

  public CC7DisplayMessageGenerator()
  {
    this( new CC7SP());
  }

  protected CC7DisplayMessageGenerator( CC7SP handler)
  {
    this.handler = handler;
    super.setNextHandler( handler);
  }

  public boolean isCheckDigest()
  {
    return checkDigest;
  }

  public void setCheckDigest( boolean checkDigest)
  {
    this.checkDigest = checkDigest;
  }

  /**
   * The Dk flags live on the sub-generator; CC7SP reads them to decide which container schemas to
   * register.
   */
  public boolean isDk39()
  {
    return handler.sub.isDk39();
  }

  public void setDk39( boolean dk39)
  {
    handler.sub.setDk39( dk39);
  }

  public boolean isDk37()
  {
    return handler.sub.isDk37();
  }

  public void setDk37( boolean dk37)
  {
    handler.sub.setDk37( dk37);
  }

  public boolean isDk31()
  {
    return handler.sub.isDk31();
  }

  public void setDk31( boolean dk31)
  {
    handler.sub.setDk31( dk31);
  }

  public String getDocumentNamespace()
  {
    return handler.documentNamespace;
  }

  protected boolean isDocumentUri( String namespaceURI)
  {
    return DOCUMENT_URIS.contains( namespaceURI);
  }

  @Override
  public DisplayMessage getMessage( InputStream in) throws Exception
  {
    OutputSAXParser op = handler.getOutputSAXParser( this);
    byte[] buffer = new byte[4096];
    int i;
    // Reads in 4096-byte chunks until read reports end of stream.
    while( (i = in.read( buffer)) > 0)
    {
      op.write( buffer, 0, i);
    }
    op.close();
    return handler.ticket;
  }

  @Override
  protected boolean startDigest( String namespaceURI, String localName, String qName,
      Attributes atts)
  {
    // Hashing starts only for a Document element in a known pain namespace, and only while the
    // current container message has a given hash, so messages without a HashValue are not
    // digested.
    return ((HashHolder) handler.sub).getGivenHash() != null
        && "Document".equals( localName)
        && isDocumentUri( namespaceURI);
  }

  @Override
  protected void endDigest() throws SAXException
  {
    try
    {
      w.close();
    }
    catch( IOException ioe)
    {
      throw new RuntimeException( ioe);
    }
    w = null;
    byte[] d = digest.digest();
    // Arrays.equals compares the byte contents; the error text shows the computed hash first, then
    // the given one, both in hex.
    if( checkDigest && !Arrays.equals( ((HashHolder) handler.sub).getGivenHash(), d))
      throw new SAXException( "Expected hash " + HexTool.toHex( d) + ", found "
          + HexTool.toHex( ((HashHolder) handler.sub).getGivenHash()));
  }

  public static class CC7SP extends SmartDefaultHandler
  {
    public static final Path C15_MSG7;
    public static final Path C15_MSG7_HASH;
    public static final Path P719_5_DOCUMENT;
    public static final Path C14_MSG7;
    public static final Path C14_MSG7_HASH;
    public static final Path P719_DOCUMENT;
    public static final Path C12_MSG7;
    public static final Path C12_MSG7_HASH;
    public static final Path P712_DOCUMENT;

    static
    {
      // The GBIC5 and GBIC4 branches both derive the Document path from P719_PMT_INF, so they add
      // the same namespace, which the HashSet keeps once. Each branch then prefixes the document
      // path with its container's MsgPain007 path, so a Document is matched only beneath the
      // matching container element.
      Path p719Document = C07DisplayMessageGenerator.P719_PMT_INF.getParent().getParent();
      DOCUMENT_URIS.add( p719Document.getUri());
      Path conxml5 = new Path( null, "urn:conxml:xsd:container.nnn.001.GBIC5", "conxml");
      C15_MSG7 = new Path( conxml5, "MsgPain007");
      C15_MSG7_HASH = new Path( C15_MSG7, "HashValue");
      P719_5_DOCUMENT = p719Document.prefixPath( C15_MSG7);

      Path p719Document14 = C07DisplayMessageGenerator.P719_PMT_INF.getParent().getParent();
      DOCUMENT_URIS.add( p719Document14.getUri());
      Path conxml4 = new Path( null, "urn:conxml:xsd:container.nnn.001.GBIC4", "conxml");
      C14_MSG7 = new Path( conxml4, "MsgPain007");
      C14_MSG7_HASH = new Path( C14_MSG7, "HashValue");
      P719_DOCUMENT = p719Document14.prefixPath( C14_MSG7);

      Path p712Document = C07DisplayMessageGenerator.P712_PMT_INF.getParent().getParent();
      DOCUMENT_URIS.add( p712Document.getUri());
      Path conxml12 = new Path( null, "urn:conxml:xsd:container.nnn.001.02", "conxml");
      C12_MSG7 = new Path( conxml12, "MsgPain007");
      C12_MSG7_HASH = new Path( C12_MSG7, "HashValue");
      P712_DOCUMENT = p712Document.prefixPath( C12_MSG7);
    }

    protected final C07DisplayMessageGenerator sub;
    private CC7Ticket ticket;
    private String documentNamespace;

    private CC7SP()
    {
      this( new CC7SingleTicketGenerator());
    }

    public CC7SP( C07DisplayMessageGenerator sub)
    {
      this.sub = sub;
    }

    @Override
    protected String getNamespaceSchemaLocations()
    {
      // If the sub-generator gives no schema locations, no container schemas are added either.
      String s = sub.getNamespaceSchemaLocations();
      if( s == null)
        return null;
      StringBuilder sb = new StringBuilder( s);
      if( sub.isDk39())
        appendNamespaceSchemaLocation( sb,
            "urn:conxml:xsd:container.nnn.001.GBIC5",
            "/de/garvovio/format/dk39/container.nnn.001.GBIC5.cc7.xsd");
      if( sub.isDk37())
        appendNamespaceSchemaLocation( sb,
            "urn:conxml:xsd:container.nnn.001.GBIC4",
            "/de/garvovio/format/ticket/container.nnn.001.GBIC4.cc7.xsd");
      if( sub.isDk31())
        appendNamespaceSchemaLocation( sb,
            "urn:conxml:xsd:container.nnn.001.02",
            "/de/garvovio/format/ticket/container.nnn.001.02.cc7.xsd");
      return finishNamespaceSchemaLocations( sb);
    }

    @Override
    public void startDocument() throws SAXException
    {
      super.startDocument();
      // A fresh ticket per parsed document means a reused generator does not carry over single
      // tickets from an earlier run.
      ticket = new CC7Ticket();
    }

    @Callback( {"C12_MSG7_HASH", "C14_MSG7_HASH", "C15_MSG7_HASH"})
    public void setGivenHash() throws SAXParseException
    {
      // Passes the HashValue element text and the locator to the inherited setGivenHash, which
      // sets the hash on the sub-generator, where startDigest and mkTicket read it.
      setGivenHash( (HashHolder) sub, getString(), locator);
    }

    @Callback( {"P712_DOCUMENT", "P719_DOCUMENT", "P719_5_DOCUMENT"})
    public SmartDefaultHandler startPainDocument( Attributes atts)
    {
      documentNamespace = getPath().getUri();
      // Returning sub hands the pain document's events to the C07DisplayMessageGenerator, which
      // builds the single ticket.
      return sub;
    }

    @Callback( {"P712_DOCUMENT", "P719_DOCUMENT", "P719_5_DOCUMENT"})
    public void endPainDocument()
    {
      // The cast relies on sub building CC7SingleTicket objects, as the mkTicket of
      // CC7SingleTicketGenerator does.
      ticket.getSingleTickets().add( (CC7SingleTicket) sub.getMessage());
    }

    /**
     * Clearing the hash at the end of each container message stops a following message without a
     * HashValue from being digested or labelled with the previous hash.
     */
    @Callback( {"C12_MSG7", "C14_MSG7", "C15_MSG7"})
    public void endMsg007()
    {
      ((HashHolder) sub).setGivenHash( null);
    }
  }

  public static class CC7SingleTicketGenerator extends C07DisplayMessageGenerator implements
      HashHolder
  {
    /**
     * Holds the hash of the current container message, or null if none was given; mkTicket copies
     * the reference into each new single ticket.
     */
    byte[] givenHash;

    @Override
    protected C07Ticket mkTicket()
    {
      return new CC7SingleTicket( givenHash);
    }

    @Override
    public byte[] getGivenHash()
    {
      return givenHash;
    }

    @Override
    public void setGivenHash( byte[] hash)
    {
      givenHash = hash;
    }
  }

  /**
   * Returns the ticket built by the latest parse, or null before any document has started.
   */
  public CC7Ticket getMessage()
  {
    return handler.ticket;
  }

  /**
   * Lets callers write the bytes themselves instead of going through getMessage(InputStream).
   */
  public OutputSAXParser getOutputSAXParser() throws IOException, SAXException
  {
    return handler.getOutputSAXParser( this);
  }
}
