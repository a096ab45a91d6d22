package de.garvovio.ebics.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The transport of one request and its response: the request is written to the output stream and
 * closed, then the response is read from the input stream.
 */
public interface EbicsHttpEngine {

  /**
   * Each call starts a new request, and getInputStream answers only the last one, so the calls
   * must alternate.
   */
  OutputStream getOutputStream(URL url) throws IOException;

  /**
   * @return the response to the request last written
   */
  InputStream getInputStream() throws IOException;
}
