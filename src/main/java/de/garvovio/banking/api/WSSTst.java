/*
 * Loads order types and BTF service types from a properties file whose ORDERTYPES and BTFS keys
 * hold comma-separated lists, and returns both lists through getters. All parsing happens once in
 * the constructor; if the file does not exist, both lists stay empty.
 */
package de.garvovio.banking.api;

import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderType;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

public class WSSTst {

    private final List<OrderType> orderTypes = new ArrayList<>();
    private final List<RestrictedServiceType> restrictedServiceTypes = new ArrayList<>();

    public WSSTst(File wssTestFile) {
        if (wssTestFile.exists()) {
            try (InputStream propertiesInputStream = Files.newInputStream(wssTestFile.toPath())) {
                Properties wssTestProperties = new Properties();
                wssTestProperties.load(propertiesInputStream);
                String ots = wssTestProperties.getProperty("ORDERTYPES");
                // A missing ORDERTYPES key gives null, so the tokenizer throws and the catch
                // leaves both lists empty.
                StringTokenizer st = new StringTokenizer(ots, ",");
                while (st.hasMoreTokens()) {
                    // Each token is trimmed, so "A, B" yields two entries without spaces.
                    this.orderTypes.add(new OrderType(st.nextToken().trim()));
                }
                String btfs = wssTestProperties.getProperty("BTFS");
                // If the BTFS key is missing, the order types already parsed are kept and the BTF
                // list stays empty.
                st = new StringTokenizer(btfs, ",");
                while (st.hasMoreTokens()) {
                    this.restrictedServiceTypes.add(BTFTranslator.convertFrom(st.nextToken().trim()));
                }
            } catch (Exception e) {
                // Ignore an unreadable or incomplete test file
            }
        }
    }

    public List<OrderType> getOrderTypes() {
        return this.orderTypes;
    }

    public List<RestrictedServiceType> getRestrictedServiceTypes() {
        return this.restrictedServiceTypes;
    }

}
