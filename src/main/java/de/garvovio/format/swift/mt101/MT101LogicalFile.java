/*
 * Represents one MT101 logical file: sender and receiver BIC, a shared sequence A and a list of
 * payments. It is built in one of two ways. Either it starts empty from parsed header data and
 * gets one payment per sequence B, or it is built from a single payment's data, with sequence A
 * derived from that payment. save writes a header, then sequence A, then every payment, then a
 * closing "-}".
 */
package de.garvovio.format.swift.mt101;

import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field28D;
import de.garvovio.format.swift.Field30;
import de.garvovio.format.swift.Field50F;
import de.garvovio.format.swift.Field50G;
import de.garvovio.format.swift.Field50H;
import de.garvovio.format.swift.Field52A;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class MT101LogicalFile {
    private static final String CRLF = "\r\n";

    private final String senderBIC;

    private final String receiverBIC;

    private final MT101SequenceA sequenceA;

    private final List<MT101PaymentData> payments;

    public MT101LogicalFile(String senderBIC, String receiverBIC,
            MT101SequenceA sequenceA) {
        this.senderBIC = senderBIC;
        this.receiverBIC = receiverBIC;
        this.sequenceA = sequenceA;
        this.payments = new ArrayList<MT101PaymentData>();
    }

    /**
     * Builds a file holding just this one payment, deriving the reference, execution date,
     * ordering customer and account servicing institution from the payment data.
     */
    public MT101LogicalFile(MT101PaymentData paymentData) {
        this.senderBIC = paymentData.getSenderBic();
        this.receiverBIC = paymentData.getReceiverBic();
        Field20 field20 = new Field20(paymentData.getSenderReference());
        Field28D field28D = new Field28D(1, 1);
        Field30 field30 = new Field30(paymentData.getExecutionDate());
        this.sequenceA = new MT101SequenceA(field20, field28D, field30);

        String[] originatorAddress = paymentData.getOriginatorAddress();

        // Chooses the ordering customer form. A non-empty, structured address gives 50F, with the
        // account prefixed by "/". A non-empty, unstructured address gives 50H. A null or empty
        // address gives 50G, built from the account and the receiver BIC.
        if ((originatorAddress != null) && (originatorAddress.length > 0)) {
            if (MT101Util.isValidStructuredAddress(originatorAddress)) {
                Field50F field50F = new Field50F("/"
                        + paymentData.getOriginatorAccount(),
                        paymentData.getOriginatorAddress());
                this.sequenceA.setOrderingCustomer(field50F);
            } else {
                Field50H field50H = new Field50H(paymentData
                        .getOriginatorAccount(), paymentData
                        .getOriginatorAddress());
                this.sequenceA.setOrderingCustomer(field50H);
            }
        } else {
            Field50G field50G = new Field50G(paymentData.getOriginatorAccount(),
                    paymentData.getReceiverBic());
            this.sequenceA.setOrderingCustomer(field50G);
        }

        // The originator BIC is used for 52A only when it is set and differs from the receiver
        // BIC.
        if ((paymentData.getOriginatorBic() != null)
                && !paymentData.getOriginatorBic().equals(receiverBIC)) {
            this.sequenceA.setAccountServicingInstitution(new Field52A(
                    paymentData.getOriginatorBic()));
        } else {
            // Use receiver-BIC for 52A
            this.sequenceA.setAccountServicingInstitution(new Field52A(
                    receiverBIC));
        }
        this.payments = new ArrayList<MT101PaymentData>();

        payments.add(paymentData);
    }

    /**
     * Each sequence B is paired with this file's BICs and shared sequence A, so every payment
     * carries the same header data.
     */
    public void addPayment(MT101SequenceB sequenceB) {
        MT101PaymentData paymentData = new MT101PaymentData(this.senderBIC,
                this.receiverBIC, sequenceA, sequenceB);
        payments.add(paymentData);
    }

    public List<MT101PaymentData> getPayments() {
        return payments;
    }

    public void save(OutputStream out, boolean structuredHeader,
            boolean saveAccountCurrency, int sessionNumber, int sequenceNumber)
            throws IOException {
        // The writer uses the platform default charset. It is flushed at the end but never closed,
        // so the caller's stream stays open.
        OutputStreamWriter w = new OutputStreamWriter(out);
        if (structuredHeader) {
            // Write the Header
            w.write("{1:F01");
            // A BIC is written as its first 8 characters, then 'X', then the remaining branch
            // characters, or "XXX" when it has 8 or fewer characters. For example, "ABCDEFGHJKL"
            // becomes "ABCDEFGHXJKL", and "ABCDEFGH" becomes "ABCDEFGHXXXX".
            if (senderBIC.length() > 8) {
                w.write(senderBIC.substring(0, 8));
            } else {
                w.write(senderBIC);
            }
            w.write('X');
            if (senderBIC.length() > 8) {
                w.write(senderBIC.substring(8));
            } else {
                w.write("XXX");
            }

            // The session number is reduced to 4 digits and the sequence number to 6, each
            // zero-padded. For example, session 12345 gives "2345", and sequence 42 gives
            // "000042".
            w.write(String.format("%04d", sessionNumber % 10000));
            w.write(String.format("%06d", (sequenceNumber % 1000000)));

            w.write("}{2:I101");
            if (receiverBIC.length() > 8) {
                w.write(receiverBIC.substring(0, 8));
            } else {
                w.write(receiverBIC);
            }
            w.write('X');
            if (receiverBIC.length() > 8) {
                w.write(receiverBIC.substring(8));
            } else {
                w.write("XXX");
            }
            w.write("N}{4:");
            w.write(CRLF);
        } else {
            // The plain header puts "{-", the sender BIC, the receiver BIC and "101" each on its
            // own line.
            w.write("{-");
            w.write(CRLF);
            w.write(senderBIC);
            w.write(CRLF);
            w.write(receiverBIC);
            w.write(CRLF);
            w.write("101");
            w.write(CRLF);
        }

        // Write the actual payments
        sequenceA.writeTo(w);

        // The saveAccountCurrency flag is passed through to each payment's own writer.
        for (MT101PaymentData payment : payments) {
            payment.writeTo(w, saveAccountCurrency);
        }

        // The closing "-}" is written with no trailing line break.
        w.write('-');
        w.write('}');
        w.flush();
    }

}
