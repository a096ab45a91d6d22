/*
 * Stand-in for an EBICS bank server, used for local runs and tests only (see README): not part of
 * the product.
 */
package stubs.ebics;

import de.garvovio.ebics.client.BTFTranslatorBase;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * An uploaded order as the bank keeps it in orders/ORDERID/ of the data directory: the decrypted
 * order data (order.data), each signature data document received (signatures-N.xml, S001/S002)
 * and order.properties (order type or BTF service, originator, signers, state). An order of a
 * business order type waits in the distributed signature (VEU) until it has the signatures it
 * needs.
 */
final class Order {

    static final String DONE = "DONE", VEU = "VEU", CANCELLED = "CANCELLED";

    final String id;
    private final File dir;
    private final Properties props = new Properties();

    private Order(File dir) {
        this.dir = dir;
        this.id = dir.getName();
    }

    static Order create(File ordersDir, String id) {
        Order order = new Order(new File(ordersDir, id));
        order.dir.mkdirs();
        order.set("time", Long.toString(System.currentTimeMillis()));
        return order;
    }

    static Order find(File ordersDir, String id) throws IOException {
        Order order = new Order(new File(ordersDir, id));
        File file = new File(order.dir, "order.properties");
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            order.props.load(in);
        }
        return order;
    }

    /**
     * The orders of a customer in the given state, oldest first.
     */
    static List<Order> list(File ordersDir, String partnerId, String state) throws IOException {
        List<Order> toReturn = new ArrayList<Order>();
        String[] ids = ordersDir.list();
        if (ids != null) {
            Arrays.sort(ids);
            for (String id : ids) {
                Order order = find(ordersDir, id);
                if (order != null && partnerId.equals(order.get("partner")) && state.equals(order.get("state"))) {
                    toReturn.add(order);
                }
            }
        }
        return toReturn;
    }

    void save() throws IOException {
        try (OutputStream out = new FileOutputStream(new File(dir, "order.properties"))) {
            props.store(out, "EBICS bank stand-in: order " + id);
        }
    }

    String get(String key) {
        return props.getProperty(key);
    }

    void set(String key, String value) {
        if (value == null) {
            props.remove(key);
        }
        else {
            props.setProperty(key, value);
        }
    }

    int getInt(String key) {
        return Integer.parseInt(props.getProperty(key, "0"));
    }

    long time() {
        return Long.parseLong(get("time"));
    }

    RestrictedServiceType service() {
        String service = get("service");
        return service == null ? null : BTFTranslatorBase.convertFrom(service);
    }

    byte[] data() throws IOException {
        return Files.readAllBytes(new File(dir, "order.data").toPath());
    }

    void setData(byte[] data) throws IOException {
        Files.write(new File(dir, "order.data").toPath(), data);
        set("size", Integer.toString(data.length));
    }

    /**
     * SHA-256 of the order data, which A005 and A006 signatures sign.
     */
    byte[] digest() throws IOException {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data());
        }
        catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void addSignatureData(byte[] userSignatureData) throws IOException {
        int n = 1;
        while (new File(dir, "signatures-" + n + ".xml").exists()) {
            n++;
        }
        Files.write(new File(dir, "signatures-" + n + ".xml").toPath(), userSignatureData);
    }

    /**
     * The signers so far as PARTNER/USER/time in milliseconds.
     */
    List<String[]> signers() {
        List<String[]> toReturn = new ArrayList<String[]>();
        String signers = get("signers");
        if (signers != null && signers.length() > 0) {
            for (String signer : signers.split(",")) {
                toReturn.add(signer.split("/"));
            }
        }
        return toReturn;
    }

    boolean hasSigner(String partnerId, String userId) {
        for (String[] signer : signers()) {
            if (signer[0].equals(partnerId) && signer[1].equals(userId)) {
                return true;
            }
        }
        return false;
    }

    void addSigner(String partnerId, String userId) {
        String signers = get("signers");
        String signer = partnerId + "/" + userId + "/" + System.currentTimeMillis();
        set("signers", signers == null || signers.length() == 0 ? signer : signers + "," + signer);
    }
}
