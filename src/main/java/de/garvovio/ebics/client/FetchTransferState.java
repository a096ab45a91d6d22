package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.types.TransactionID;
import de.garvovio.io.YInputStream;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.spec.SecretKeySpec;

/**
 * The state of a download. The first segment comes with the initialisation, so the transfer
 * continues with segment 2.
 */
public class FetchTransferState extends TransferState {

  private static final Logger LOGGER=Logger.getLogger(FetchTransferState.class.getName());

  final SecretKeySpec secret;
  /**
   * A File or an OutputStream
   */
  private final Object dest;
  /**
   * An error while decrypting or storing the data, held back until the receipt is sent
   */
  private IOException error;

  FetchTransferState(TransactionID transactionID, int numSegments, Object dest, SecretKeySpec secret){
    // Counting starts at segment 2 because segment 1 came with the initialisation.
    super(2);
    // Checked here so copy can rely on one of the two types; null is rejected as well.
    if (!(dest instanceof File) && !(dest instanceof OutputStream))
      throw new IllegalArgumentException("Destination must be a File or an OutputStream");
    this.transactionID=transactionID;
    this.numSegments=numSegments;
    this.dest=dest;
    this.secret=secret;
  }

  /**
   * Copies the decrypted, inflated order data to the destination and closes the input. A given
   * output stream stays open, a file is written and closed. Errors are not thrown but held: the
   * receipt then tells the bank that the data was not taken, and {@link #throwLocalException()}
   * throws them after it.
   */
  void copy(EbicsSession session, InputStream is){
    OutputStream os=null;
    try{
      // Optional per-session log of the plain order data, on top of the global EbicsLog trace.
      File logDir=session.getLogDirectory();
      if (logDir!=null && session.isLogData()){
        try{
          // Both the session log and the EbicsLog trace below see the bytes as they are read.
          is=new YInputStream(is, new FileOutputStream(File.createTempFile("ebicsOrderData", ".dat", logDir)), true);
        }
        catch(IOException ioe){
          // the transfer goes on without a log
          LOGGER.log(Level.WARNING, "Cannot log order data", ioe);
        }
      }
      is=EbicsLog.wrapDataInput(is);
      if (dest instanceof File){
        try{
          os=new FileOutputStream((File)dest);
        }
        catch(IOException ioe){
          // Local storage failures become LocalIOException; errors while reading the input are
          // held unchanged.
          throw new LocalIOException("Cannot write "+dest, ioe);
        }
      }
      else
        os=(OutputStream)dest;
      byte[] buffer=new byte[8192];
      int read;
      while ((read=is.read(buffer))>=0){
        try{
          os.write(buffer, 0, read);
        }
        catch(IOException ioe){
          throw new LocalIOException("Cannot store the data fetched", ioe);
        }
      }
      try{
        os.flush();
        // Only a file opened here is closed; a stream from the caller is just flushed.
        if (dest instanceof File)
          os.close();
        // Marks success so the finally block does not close the file a second time.
        os=null;
      }
      catch(IOException ioe){
        throw new LocalIOException("Cannot store the data fetched", ioe);
      }
    }
    catch(IOException ioe){
      // Held until throwLocalException is called after the receipt; a later call of copy replaces
      // it.
      error=ioe;
    }
    finally{
      // After a failure the file is closed here; a caller's stream is left open.
      if (dest instanceof File)
        SystemUtils.close(os);
      // The input is closed on success and on failure.
      SystemUtils.close(is);
    }
  }

  boolean isError(){
    return error!=null;
  }

  void throwLocalException() throws IOException{
    if (error!=null)
      throw error;
  }

  @Override
  void close(){
    // the segments are kept in files by FileTransfer, the destination is closed by copy
  }
}
