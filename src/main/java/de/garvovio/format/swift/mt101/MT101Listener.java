/*
 * Callback contract for MT101 content: sender and receiver BIC with sequence A, each sequence B,
 * and end of input.
 */
package de.garvovio.format.swift.mt101;

public interface MT101Listener {

    public void handle(String senderBIC, String receiverBIC,
            MT101SequenceA sequenceA);

    public void handle(MT101SequenceB sequenceB);

    public void handleEOF();
}
