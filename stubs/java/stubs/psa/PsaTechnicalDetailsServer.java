/*
 * Stand-in for the PSA's list of Austrian EBICS banks (https://ebics.psa.at/technical-details/json),
 * used for local runs and tests only (see README): not part of the product. It serves a JSON file
 * given to it, on 127.0.0.1 only, as an HTTPS proxy: a client started with
 * -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=<port> sends its CONNECT for ebics.psa.at:443 here,
 * and the stand-in answers the TLS connection itself with a self-signed certificate for
 * ebics.psa.at, written to a trust store for -Djavax.net.ssl.trustStore. Nothing is forwarded.
 */
package stubs.psa;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class PsaTechnicalDetailsServer implements AutoCloseable {

	public static final String HOST = "ebics.psa.at";
	public static final String PATH = "/technical-details/json";
	public static final char[] TRUST_STORE_PASSWORD = "changeit".toCharArray();

	private final byte[] json;
	private final ServerSocket server;
	private final SSLContext tls;

	/**
	 * Usage: PsaTechnicalDetailsServer &lt;port&gt; &lt;json file&gt; &lt;trust store file to write&gt;
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("Usage: PsaTechnicalDetailsServer <port> <json file> <trust store file to write>");
			System.exit(2);
		}
		PsaTechnicalDetailsServer server = new PsaTechnicalDetailsServer(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
		System.out.println("PSA bank list stand-in on 127.0.0.1:" + server.getPort() + " (use -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort="
				+ server.getPort() + " -Djavax.net.ssl.trustStore=" + args[2] + " -Djavax.net.ssl.trustStorePassword=changeit)");
		server.run();
	}

	/**
	 * Binds to 127.0.0.1 (port 0: any free port) and writes the trust store holding the stand-in's
	 * certificate for ebics.psa.at.
	 */
	public PsaTechnicalDetailsServer(int port, File jsonFile, File trustStore) throws Exception {
		json = Files.readAllBytes(jsonFile.toPath());
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair keys = generator.generateKeyPair();
		X500Name name = new X500Name("CN=" + HOST);
		Date now = new Date();
		JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now.getTime()),
				new Date(now.getTime() - 60_000), new Date(now.getTime() + 7L * 24 * 3600_000), name, keys.getPublic());
		builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.dNSName, HOST)));
		X509Certificate certificate = new JcaX509CertificateConverter()
				.getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));

		KeyStore serverKeys = KeyStore.getInstance("PKCS12");
		serverKeys.load(null, null);
		serverKeys.setKeyEntry(HOST, keys.getPrivate(), TRUST_STORE_PASSWORD, new X509Certificate[] { certificate });
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(serverKeys, TRUST_STORE_PASSWORD);
		tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);

		KeyStore trusted = KeyStore.getInstance("PKCS12");
		trusted.load(null, null);
		trusted.setCertificateEntry(HOST, certificate);
		try (OutputStream out = Files.newOutputStream(trustStore.toPath())) {
			trusted.store(out, TRUST_STORE_PASSWORD);
		}
		server = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/**
	 * Answers connections one after the other until closed.
	 */
	public void run() {
		while (!server.isClosed()) {
			try (Socket socket = server.accept()) {
				handle(socket);
			} catch (IOException e) {
				if (!server.isClosed()) {
					System.err.println("PSA stand-in: " + e);
				}
			}
		}
	}

	/** Runs the server on a daemon thread. */
	public PsaTechnicalDetailsServer start() {
		Thread thread = new Thread(this::run, "psa-stand-in");
		thread.setDaemon(true);
		thread.start();
		return this;
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	private void handle(Socket socket) throws IOException {
		String[] request = readHead(socket.getInputStream()).split(" ");
		OutputStream out = socket.getOutputStream();
		if (request.length < 2 || !"CONNECT".equals(request[0]) || !(HOST + ":443").equalsIgnoreCase(request[1])) {
			// only the PSA host is served, and nothing is forwarded anywhere
			out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
			return;
		}
		out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
		try (SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket, HOST, 443, false)) {
			ssl.setUseClientMode(false);
			String[] get = readHead(ssl.getInputStream()).split(" ");
			boolean found = get.length >= 2 && "GET".equals(get[0]) && PATH.equals(get[1]);
			byte[] body = found ? json : new byte[0];
			String head = (found ? "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\n" : "HTTP/1.1 404 Not Found\r\n")
					+ "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
			OutputStream tlsOut = ssl.getOutputStream();
			tlsOut.write(head.getBytes(StandardCharsets.ISO_8859_1));
			tlsOut.write(body);
			tlsOut.flush();
		}
	}

	/**
	 * Reads the request line and headers; returns the request line.
	 */
	private static String readHead(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		int last4 = 0;
		int b;
		while ((b = in.read()) >= 0) {
			head.write(b);
			last4 = (last4 << 8) | b;
			if (last4 == 0x0d0a0d0a) {
				break;
			}
		}
		String text = head.toString(StandardCharsets.ISO_8859_1);
		int end = text.indexOf("\r\n");
		return end < 0 ? text : text.substring(0, end);
	}
}
