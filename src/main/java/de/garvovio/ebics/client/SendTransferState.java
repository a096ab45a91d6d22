package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.io.ContentFactory;
import de.garvovio.io.Streams;
import de.garvovio.security.jce.RIPEMD160_BCS;
import de.garvovio.security.jce.SHA256_BCS;
import de.garvovio.util.SystemUtils;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.zip.DeflaterInputStream;

import javax.crypto.spec.SecretKeySpec;

/**
 * The state of an upload. The order data is compressed (zlib) and encrypted with the transaction
 * key; the segments are cut from that stream, which is produced again from the content while the
 * segments are sent, so that nothing is held in memory or written to disk.
 */
public class SendTransferState extends TransferState {

  /**
   * Size of a segment of the compressed and encrypted order data
   */
  static final int SEGMENT_SIZE=786432;

  /**
   * The transaction key of signature and order data
   */
  final SecretKeySpec key;
  /**
   * RIPEMD-160 over the order data without CR, LF and Ctrl-Z, signed by A004; null when no signer
   * uses A004 or the data is compressed already
   */
  final byte[] digest;
  /**
   * SHA-256 over the order data, signed by A005 and A006; null when the data is compressed already
   */
  final byte[] digest5;
  /**
   * Length of the compressed and encrypted order data
   */
  final long totalLength;

  private OrderID orderID;
  private final ContentFactory factory;
  /**
   * Compressed order data of the deprecated constructor, which can be read once only
   */
  private InputStream zipped;
  private InputStream stream;
  /**
   * Bytes of the encrypted stream read so far; fillBuffer reopens the stream when this differs
   * from the offset of the segment wanted.
   */
  private long position;
  /**
   * SHA-256 over the content read again in open(), compared with digest5 after the last segment;
   * null with the deprecated constructor.
   */
  private MessageDigest check;

  /**
   * Reads the content once for the digests, the prevalidation and the length of the data to send.
   *
   * @param   prevalidationPipe
   *          receives the order data, or null
   * @param   signers
   *          the signers; the A004 digest is taken only when one of them uses A004
   * @throws  LocalIOException
   *          the content cannot be read
   */
  public SendTransferState(EncryptionHandler handler,
                           ContentFactory factory,
                           OrderID orderID,
                           OutputStream prevalidationPipe,
                           EbicsBusinessUser[] signers) throws IOException{
    // Uploads start at segment 1.
    super(1);
    this.factory=factory;
    this.orderID=orderID;
    // One transaction key per state; it serves every segment and every reopened stream.
    key=handler.createTransactionKey();
    boolean a004=false;
    // Null signers mean no A004 digest; SHA-256 is always taken.
    if (signers!=null){
      for (EbicsBusinessUser signer : signers)
        a004|=signer.getSignatureVersion().equals(SignatureVersion.A004);
    }
    MessageDigest md=a004?new RIPEMD160_BCS().getMessageDigest():null;
    MessageDigest md5=new SHA256_BCS().getMessageDigest();
    long zipLength=0;
    InputStream in=null;
    try{
      // the data is compressed the same way as in open(), so the length is that of the data sent
      in=new DeflaterInputStream(new FilterInputStream(factory.createInputStream()){
        @Override
        public int read(byte[] b, int off, int len) throws IOException{
          int read=super.read(b, off, len);
          if (read>0){
            md5.update(b, off, read);
            if (md!=null)
              updateA004(md, b, off, read);
            if (prevalidationPipe!=null)
              prevalidationPipe.write(b, off, read);
          }
          return read;
        }
      });
      byte[] buffer=new byte[8192];
      int read;
      // Only the count is kept; the compressed bytes are dropped and produced again in open().
      while ((read=in.read(buffer))>=0)
        zipLength+=read;
    }
    catch(IOException ioe){
      throw new LocalIOException("Cannot read the data to send", ioe);
    }
    finally{
      SystemUtils.close(in);
    }
    digest=md==null?null:md.digest();
    digest5=md5.digest();
    // the padding makes the encrypted data longer by one to a block length of bytes
    totalLength=handler.getEncryptedLength(zipLength);
    numSegments=segments(totalLength);
  }

  /**
   * For order data compressed already, sent with signatures made beforehand. The data is read once,
   * while the segments are sent, so a transfer cannot be resumed at an earlier segment.
   *
   * @param   zipLength
   *          the length of the compressed data
   * @deprecated  use {@link #SendTransferState(EncryptionHandler, ContentFactory, OrderID, OutputStream, EbicsBusinessUser[])}
   */
  @Deprecated
  public SendTransferState(EncryptionHandler handler,
                           InputStream zipped,
                           long zipLength,
                           OrderID orderID,
                           OutputStream prevalidationPipe,
                           EbicsBusinessUser[] signers){
    super(1);
    this.factory=null;
    this.zipped=zipped;
    this.orderID=orderID;
    // Nothing is read here: the digests stay null and the signatures must be made beforehand.
    key=handler.createTransactionKey();
    digest=null;
    digest5=null;
    totalLength=handler.getEncryptedLength(zipLength);
    numSegments=segments(totalLength);
  }

  public OrderID getOrderID(){
    return orderID;
  }

  public void setOrderID(OrderID orderID){
    this.orderID=orderID;
  }

  /**
   * Fills the buffer with the data of the current segment, from its start.
   *
   * @throws  LocalIOException
   *          the content cannot be read, or it changed since it was signed
   */
  void fillBuffer(EncryptionHandler handler, byte[] buffer) throws IOException{
    // Segment 3 starts at 2*786432=1572864. The long cast keeps offsets from segment 2732 on from
    // overflowing int.
    long offset=(long)SEGMENT_SIZE*(segmentNumber-1);
    try{
      // The stream reads in order only, so a repeated or resumed segment needs a fresh stream from
      // the start.
      if (stream==null || position!=offset){
        close();
        open(handler);
        // resuming at a later segment: the segments before it are produced again and dropped
        byte[] skip=new byte[8192];
        for (long left=offset; left>0; ){
          // The cast stays within int, since the minimum is at most 8192.
          int read=stream.read(skip, 0, (int)Math.min(skip.length, left));
          if (read<0)
            throw new EOFException("The data to send is shorter than before");
          left-=read;
        }
        position=offset;
      }
      // The buffer's length sets how much of the stream this segment takes, so the last buffer
      // holds only the rest.
      Streams.readFully(stream, buffer);
      position+=buffer.length;
      // After the last segment the stream must be exhausted and, with a content factory, the
      // content must still hash to digest5. Skipped segments also pass through the digest, so
      // after a resume the check still covers the whole content.
      if (position>=totalLength){
        if (stream.read()>=0)
          throw new IOException("The data to send is longer than before");
        if (check!=null && !MessageDigest.isEqual(check.digest(), digest5))
          throw new IOException("The data to send changed since it was signed");
        close();
      }
    }
    catch(LocalIOException lioe){
      throw lioe;
    }
    catch(IOException ioe){
      // Closing makes the next call reopen from the start.
      close();
      throw new LocalIOException("Cannot read the data to send", ioe);
    }
  }

  @Override
  void close(){
    SystemUtils.close(stream);
    stream=null;
    // A new digest comes with the next open(), so a partial hash is never compared.
    check=null;
  }

  private void open(EncryptionHandler handler) throws IOException{
    InputStream in;
    if (factory!=null){
      in=factory.createInputStream();
      // The hash is taken under the deflater, on the plain content, like digest5 in the
      // constructor.
      check=new SHA256_BCS().getMessageDigest();
      in=new DeflaterInputStream(new DigestInputStream(in, check));
    }
    else{
      // The deprecated stream is used up by the first open(), so reopening for a repeated or
      // resumed segment fails here.
      if (zipped==null)
        throw new LocalIOException("Compressed data can be sent only once", null);
      in=zipped;
      zipped=null;
    }
    stream=handler.encryptContent(key, in);
  }

  /**
   * A004 hashes the order data without CR, LF and Ctrl-Z
   */
  private static void updateA004(MessageDigest md, byte[] buffer, int off, int length){
    for (int i=off; i<off+length; i++){
      byte b=buffer[i];
      if (b!=13 && b!=10 && b!=26)
        md.update(b);
    }
  }

  private static int segments(long totalLength){
    // At least one segment, even for empty data. Example: 786432 bytes give 1 segment, 786433 give
    // 2.
    return (int)Math.max(1, (totalLength+SEGMENT_SIZE-1)/SEGMENT_SIZE);
  }
}
