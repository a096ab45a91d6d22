package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.types.SegmentNumber;
import de.garvovio.ebics.schema.types.TransactionID;

import java.io.IOException;

/**
 * The state of a transfer running over several requests, passed to
 * {@link FileTransfer#nextChunk(TransferState)} until that returns false.
 */
public abstract class TransferState {

  /**
   * Set by the bank's answer to the initialisation; null once the transfer is over.
   */
  TransactionID transactionID;
  /**
   * The number of the next segment to transfer.
   */
  int segmentNumber;
  /**
   * Total number of segments; the segment whose number reaches it is flagged as the last.
   */
  int numSegments;
  /**
   * Set when an I/O error hit the request that completes the transaction, so that the bank may
   * have received it.
   */
  boolean ioExceptionOnAcknowledge;

  /**
   * The first segment to transfer; uploads pass 1.
   */
  TransferState(int segmentNumber){
    this.segmentNumber=segmentNumber;
  }

  /**
   * @return  the number of the next segment, flagged as the last one when it is
   */
  SegmentNumber getSegmentNumber(){
    // Example: with 3 segments, numbers 1 and 2 are not the last and number 3 is.
    return new SegmentNumber(segmentNumber, segmentNumber>=numSegments);
  }

  /**
   * Releases the local resources; a later chunk opens them again where needed.
   */
  abstract void close() throws IOException;
}
