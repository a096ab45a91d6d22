package de.garvovio.util.xml;

import java.io.IOException;
import java.io.OutputStream;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * An output stream using an {@link OutputSAXParser} to parse data being written to it.
 * 
 */
public class OutputSAXParserStream extends OutputStream {
	
	private OutputSAXParser op;
	
	/**
	 * Construct a new OutputSAXParserStream.
	 * @param handler A content handler that will receive SAX callbacks when parsing the data this stream receives
	 * @throws IOException If the content handler cannot be set
	 */
	public OutputSAXParserStream(ContentHandler handler) throws IOException {
		op = new OutputSAXParser();
		try {
		  op.setContentHandler(handler);
		} catch (SAXException se) {
	    // The SAX failure is wrapped so callers of a stream see only IOException, with the cause
	    // kept.
	    IOException ioe = new IOException(OutputSAXParserStream.getMessage(se));
	    ioe.initCause(se);
	    throw ioe;
		}
	}
	
	/**
	 * Construct a new OutputSAXParserStream.
	 * @param op The {@link OutputSAXParser} to be used by this stream.
	 */
	
	public OutputSAXParserStream(OutputSAXParser op) {
	  this.op = op;
	}
	
	/*
	 * ======================================================================================
	 * OutputStream implementation
	 * ======================================================================================
	 */
	
	@Override
	public void write(int b) throws IOException
	{
		// A single byte goes through the array path so all data takes one route into the parser.
		byte[] oneByte = new byte[1];
		oneByte[0] = (byte)b;
		this.write(oneByte, 0, 1);
	}

	@Override
	public void write(byte[] b) throws IOException
	{
		this.write(b, 0, b.length);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException
	{
	  try {
	    op.write(b,off,len);
	  } catch (SAXException se) {
	    IOException toThrow = new IOException(OutputSAXParserStream.getMessage(se));
	    toThrow.initCause(se);
	    throw toThrow;
	  }
	}
	
	@Override
	public void close() throws IOException
	{
		// Once closed successfully, the parser reference is dropped and later closes do nothing.
		if (op == null) return;
		try {
			op.close();
			// Cleared only after a successful close, so a failed close can be retried.
			op = null;
		} catch (SAXException se) {
			IOException toThrow = new IOException(OutputSAXParserStream.getMessage(se));
			toThrow.initCause(se);
			throw toThrow;
		}
  }
  
  /**
   * Generate a message for a SAXException. For a {@link SAXParseException}, the public id, system id,
   * line and column number are included where available.
   * @param se The SAXException for which we need a message.
   * @return The message for <code>se</code>
   */
  public static String getMessage(SAXException se) {
    // Plain SAX exceptions keep their own message; only parse exceptions get location details.
    if (!(se instanceof SAXParseException)) return se.getMessage();
    
    SAXParseException spe = (SAXParseException)se;
    StringBuilder sb = new StringBuilder();
    OutputSAXParserStream.append(sb, "publicId", spe.getPublicId());
    OutputSAXParserStream.append(sb, "systemId", spe.getSystemId());
    // Negative line or column numbers mean unknown, so they are left out.
    if (spe.getLineNumber() >= 0) OutputSAXParserStream.append (sb, "lineNumber", Integer.toString(spe.getLineNumber()));
    if (spe.getColumnNumber() >= 0) OutputSAXParserStream.append (sb, "columnNumber", Integer.toString(spe.getColumnNumber()));
    // The message comes last without a label, e.g. "systemId: a.xml; lineNumber: 3; columnNumber:
    // 7; bad tag".
    OutputSAXParserStream.append(sb, null, spe.getMessage());
    
    return sb.toString();
  }
  
  private static void append(StringBuilder sb, String label, String value) {
    // Null values are dropped entirely, including their label and separator.
    if (value == null) return;
   
    // The separator is written only between entries, never before the first.
    if (sb.length() > 0) sb.append("; ");
   
    if (label != null) sb.append(label).append(": ");
   sb.append(value);
}

}
