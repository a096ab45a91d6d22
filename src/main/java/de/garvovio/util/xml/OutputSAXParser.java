package de.garvovio.util.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A namespace-aware SAX parser fed by pushing bytes into it: the data given to write() is parsed
 * by a parser thread, which calls the content handler; close() waits for the end of the document.
 * A parse error is thrown by the next write() or by close().
 */
public class OutputSAXParser {

	/**
	 * End mark, recognised by identity; write() never queues an empty chunk, so no other array can
	 * be taken for it.
	 */
	private static final byte[] EOF = new byte[0];

	private ContentHandler handler;
	private BlockingQueue<byte[]> queue;
	private Thread thread;
	private volatile Exception failure;
	private volatile boolean finished;

	public OutputSAXParser() {
	}

	public void setContentHandler(ContentHandler handler) throws SAXException {
		// The handler is fixed once the parser thread runs.
		if (thread != null)
			throw new SAXException("parsing has already started");
		this.handler = handler;
	}

	public void write(byte[] b, int off, int len) throws SAXException {
		if (thread == null)
			start();
		checkFailure();
		// Copied because the caller may reuse b once write() returns.
		byte[] copy = new byte[len];
		System.arraycopy(b, off, copy, 0, len);
		if (len > 0)
			put(copy);
	}

	/**
	 * Ends the input and waits until the parser has handled it.
	 */
	public void close() throws SAXException {
		// close() without any write still starts the parser, so an empty input reports its parse
		// error.
		if (thread == null)
			start();
		put(EOF);
		try {
			thread.join();
		} catch (InterruptedException ie) {
			Thread.currentThread().interrupt();
			throw new SAXException("interrupted while parsing", ie);
		}
		checkFailure();
	}

	private void start() throws SAXException {
		if (handler == null)
			throw new SAXException("no content handler set");
		final XMLReader reader;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			reader = factory.newSAXParser().getXMLReader();
		} catch (ParserConfigurationException pce) {
			throw new SAXException("No parser available", pce);
		}
		reader.setContentHandler(handler);
		// without an error handler the parser prints fatal errors to System.err
		reader.setErrorHandler(handler instanceof ErrorHandler eh ? eh : new DefaultHandler());
		// At most 16 chunks wait; write() blocks while the parser falls behind.
		queue = new ArrayBlockingQueue<>(16);
		final InputStream in = new QueueInputStream();
		thread = new Thread(() -> {
			try {
				reader.parse(new InputSource(in));
			} catch (Exception e) {
				failure = e;
			} finally {
				finished = true;
			}
		}, "OutputSAXParser");
		// Daemon, so a parse left waiting for input does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Retries every 100 ms, so a finished parser, whose queue is no longer read, cannot block the
	 * writer forever.
	 */
	private void put(byte[] b) throws SAXException {
		try {
			// The parser may stop early (error or end of document): the data is then dropped.
			while (!finished && !queue.offer(b, 100, TimeUnit.MILLISECONDS)) {
				// wait for the parser
			}
		} catch (InterruptedException ie) {
			Thread.currentThread().interrupt();
			throw new SAXException("interrupted while parsing", ie);
		}
	}

	private void checkFailure() throws SAXException {
		Exception e = failure;
		if (e instanceof SAXException se)
			throw se;
		if (e != null)
			throw new SAXException(e);
	}

	/**
	 * Reads the chunks given to write() until close() puts the end mark.
	 */
	private class QueueInputStream extends InputStream {
		private byte[] current = new byte[0];
		private int pos;
		private boolean eof;

		@Override
		public int read() throws IOException {
			byte[] one = new byte[1];
			// Masked so that byte 0xFF reads as 255, not as the end value -1.
			return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			if (len == 0)
				return 0;
			// Skips used-up chunks; after the end mark, every read returns -1.
			while (pos >= current.length) {
				if (eof)
					return -1;
				try {
					current = queue.take();
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					throw new IOException("interrupted", ie);
				}
				pos = 0;
				eof = current == EOF;
			}
			int n = Math.min(len, current.length - pos);
			System.arraycopy(current, pos, b, off, n);
			pos += n;
			return n;
		}
	}
}
