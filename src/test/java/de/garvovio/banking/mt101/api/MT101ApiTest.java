/*
 * Writes the sample's payments as an MT101 order for the workspace's bank user with
 * MT101Api.createOrderFile and reads the file back with the MT101 extractor. The checks show that
 * the sender reference comes from the user's counter. Each payment's transaction reference is that
 * reference plus its position, and the counter moves on for the next order.
 */
package de.garvovio.banking.mt101.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.payments.PaymentWorkspace;
import de.garvovio.banking.payments.PaymentWorkspace.Order;
import de.garvovio.format.swift.mt101.MT101Extractor;
import de.garvovio.format.swift.mt101.MT101LogicalFile;
import de.garvovio.format.swift.mt101.MT101PaymentData;

import java.io.ByteArrayInputStream;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MT101 payments become an MT101 order file with the user's sender reference.
 */
class MT101ApiTest {

	@TempDir
	Path dir;

	static List<MT101PaymentData> sample() throws Exception {
		return new MT101Extractor().getLogicalFiles(PaymentWorkspace.resource("/de/garvovio/format/swift/mt101/payments.mt101")).get(0)
				.getPayments();
	}

	@Test
	void paymentsBecomeAnMt101Order() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			List<MT101PaymentData> payments = sample();
			// Without references of their own, the payments get references from the order.
			payments.forEach(p -> p.setTransactionReference(null));
			Order order = MT101Api.createOrderFile(ws.bankUser, "AXZ", payments, PaymentWorkspace.ORDERS);

			assertEquals(MT101Api.getPmtType(), order.getPmtType());
			byte[] file = PaymentWorkspace.read(order.file);
			assertEquals(file.length, order.getOrderFileSize());
			List<MT101LogicalFile> written = new MT101Extractor().getLogicalFiles(new ByteArrayInputStream(file));
			assertEquals(1, written.size());
			// a user without order number: 'A', the first number
			MT101PaymentData first = written.get(0).getPayments().get(0);
			assertEquals("530001", first.getSenderReference());
			// The references count the payments from 1 in file order: the first gets suffix -1 and
			// the second -2.
			assertEquals("530001-1", first.getTransactionReference());
			assertEquals("530001-2", written.get(0).getPayments().get(1).getTransactionReference());
			// Field 20 of the written file carries the sender reference.
			assertTrue(new String(file).contains(":20:530001"));

			// the next order gets the next number
			assertEquals("530002", MT101Api.getSenderReference(ws.bankUser));
		}
	}
}
