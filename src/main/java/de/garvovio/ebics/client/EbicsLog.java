package de.garvovio.ebics.client;

import de.garvovio.io.YInputStream;
import de.garvovio.io.YOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A global trace of the order data and signature data exchanged with any bank. It is active when
 * the system property {@value #DIR_PROPERTY} names a directory; every stream traced goes to a new
 * file there. The trace holds bank data and is meant for support only.
 */
public final class EbicsLog {

  public static final String DIR_PROPERTY="de.garvovio.ebics.client.EbicsLog.dir";

  private static final Logger LOGGER=Logger.getLogger(EbicsLog.class.getName());

  /**
   * Read once when the class loads; setting the property later has no effect.
   */
  private static File dir;

  static{
    String d=System.getProperty(DIR_PROPERTY);
    if (d!=null)
      dir=new File(d);
  }

  private EbicsLog(){
  }

  public static boolean isActive(){
    return dir!=null;
  }

  /**
   * @return  the stream, which also writes what is read to a trace file when the trace is active
   */
  public static InputStream wrapDataInput(InputStream is){
    // Each call opens a new trace file, even if the stream is never read.
    OutputStream trace=open("ebicsData");
    return trace==null?is:new YInputStream(is, trace, true);
  }

  /**
   * @param   os
   *          a stream the signature data is written to, may be null
   * @return  a stream writing to os and, when the trace is active, to a trace file; null when
   *          neither takes the data
   */
  public static OutputStream wrapSignatureOutput(OutputStream os){
    OutputStream trace=open("ebicsSignature");
    if (trace==null)
      return os;
    // With no destination the trace alone takes the data.
    return os==null?trace:new YOutputStream(os, trace);
  }

  private static OutputStream open(String prefix){
    File d=dir;
    if (d==null)
      return null;
    try{
      // The result is ignored; a directory that cannot be created shows up as a failure of
      // createTempFile, which is logged.
      d.mkdirs();
      // createTempFile adds a unique random part between prefix and ".log", so concurrent
      // transfers never share a file.
      return new FileOutputStream(File.createTempFile(prefix, ".log", d));
    }
    catch(IOException ioe){
      // A failing trace must not stop the transfer
      LOGGER.log(Level.WARNING, "Cannot trace to "+d, ioe);
      return null;
    }
  }
}
