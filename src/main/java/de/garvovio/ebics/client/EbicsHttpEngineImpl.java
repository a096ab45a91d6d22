package de.garvovio.ebics.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * EBICS over HTTP POST. https connections trust what the JDK trusts (its cacerts, or the trust store
 * named by javax.net.ssl.trustStore) with the TLS versions the JDK enables (1.2 and 1.3); plain
 * http is accepted as well, for a bank (or a bank stand-in) on the local machine. Proxies follow the
 * JDK's system properties. Timeouts in milliseconds come from the system properties
 * de.garvovio.ebics.client.EbicsHttpEngineImpl.connectTimeout and .readTimeout (default 60000 and
 * 300000).
 */
public class EbicsHttpEngineImpl implements EbicsHttpEngine {

  /**
   * Integer.getInteger falls back to the default for a missing or non-numeric value; 0 means no
   * timeout for HttpURLConnection.
   */
  private static final int CONNECT_TIMEOUT=Integer.getInteger("de.garvovio.ebics.client.EbicsHttpEngineImpl.connectTimeout", 60000);
  private static final int READ_TIMEOUT=Integer.getInteger("de.garvovio.ebics.client.EbicsHttpEngineImpl.readTimeout", 300000);

  /**
   * Created once on first use and shared by all instances; access goes through the synchronized
   * getSocketFactory.
   */
  private static SSLSocketFactory socketFactory;

  /**
   * Holds the request between getOutputStream and getInputStream, so an instance carries one
   * request at a time.
   */
  private HttpURLConnection connection;

  /**
   * Sets a socket factory with the JDK's default trust on the connection.
   */
  public static void setSSLSocketFactory(HttpsURLConnection con) throws IOException{
    con.setSSLSocketFactory(getSocketFactory());
  }

  private static synchronized SSLSocketFactory getSocketFactory() throws IOException{
    if (socketFactory==null){
      try{
        // The enabled protocol versions are the JDK's defaults for this context.
        SSLContext context=SSLContext.getInstance("TLS");
        // null managers: the JDK's default key and trust managers
        context.init(null, null, null);
        socketFactory=context.getSocketFactory();
      }
      catch(GeneralSecurityException gse){
        throw new IOException("No TLS available", gse);
      }
    }
    return socketFactory;
  }

  @Override
  public OutputStream getOutputStream(URL url) throws IOException{
    String protocol=url.getProtocol();
    // Other schemes are refused before a connection is opened, which keeps the cast to
    // HttpURLConnection below valid.
    if (!"https".equalsIgnoreCase(protocol) && !"http".equalsIgnoreCase(protocol))
      throw new IOException("Unsupported protocol "+protocol);
    HttpURLConnection con=(HttpURLConnection)url.openConnection();
    if (con instanceof HttpsURLConnection)
      setSSLSocketFactory((HttpsURLConnection)con);
    con.setConnectTimeout(CONNECT_TIMEOUT);
    con.setReadTimeout(READ_TIMEOUT);
    con.setRequestMethod("POST");
    con.setDoOutput(true);
    con.setUseCaches(false);
    con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
    connection=con;
    // The caller must write and close this stream before calling getInputStream.
    return con.getOutputStream();
  }

  /**
   * @throws  IOException
   *          the bank answered with another HTTP status than 200
   */
  @Override
  public InputStream getInputStream() throws IOException{
    HttpURLConnection con=connection;
    if (con==null)
      throw new IllegalStateException("No request sent");
    // Cleared before reading the status, so a second call fails with IllegalStateException even
    // when this one throws.
    connection=null;
    int status=con.getResponseCode();
    if (status!=HttpURLConnection.HTTP_OK){
      String message=con.getResponseMessage();
      // Reading the error body to its end and closing it lets the JDK reuse the connection.
      try(InputStream err=con.getErrorStream()){
        if (err!=null)
          err.transferTo(OutputStream.nullOutputStream());
      }
      throw new IOException("HTTP status "+status+(message==null?"":" "+message)+" from "+con.getURL());
    }
    // The caller closes the response stream.
    return con.getInputStream();
  }
}
