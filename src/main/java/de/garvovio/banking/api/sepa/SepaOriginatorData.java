/*
 * Holds the SEPA originator settings (creditor ID, tax number, sender BIC and address) on top of
 * OriginatorData. loadOriginatorInfo reads them from the properties given by
 * loadOriginatorInfoProperties, and buildOriginatorInfo writes them back through
 * setOriginatorInfoProperties, with AddressPropertyHandler handling the address both ways.
 * loadFromMultiwebProperties reads a different key set, and addAddress merges a new address into
 * the stored one.
 */
package de.garvovio.banking.api.sepa;

import de.garvovio.banking.api.AddressPropertyHandler;
import de.garvovio.banking.api.OriginatorData;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.format.AddressData;

import java.io.IOException;
import java.util.Properties;

public final class SepaOriginatorData extends OriginatorData {

    /**
     * Stored key strings come from getKey and differ from the constant names, so name() must not
     * be used for these keys.
     */
    private enum PropertiesKeys {
        
        CREDITOR_ID("creditorId"),
        TAX_NUMBER("taxNumber"),
        SENDER_BIC("senderBic");
        
        private final String key;
        
        PropertiesKeys(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
    
    private String creditorId;
    private String taxNumber;
    private String senderBic;
    private AddressData address;


    @Override
    public void loadFromMultiwebProperties(Properties properties) {
        
        // Keys here are the MultiwebPropertiesKeys constant names; only name and creditor ID are
        // set, other fields keep their values.
        setName(properties.getProperty(MultiwebPropertiesKeys.NAME.name()));
        setCreditorId(properties.getProperty(MultiwebPropertiesKeys.CREDITOR_ID.name()));        
    }

    @Override
    public PaymentType getPaymentType() {
        return PaymentType.SEPA;
    }
    
    @Override
    protected void loadOriginatorInfo() throws IOException {
        Properties properties = loadOriginatorInfoProperties();
        // Missing keys leave the field null, replacing any earlier value.
        creditorId = properties.getProperty(PropertiesKeys.CREDITOR_ID.getKey());
        taxNumber = properties.getProperty(PropertiesKeys.TAX_NUMBER.getKey());
        senderBic = properties.getProperty(PropertiesKeys.SENDER_BIC.getKey());
        
        address = AddressPropertyHandler.getAddressData(properties);
        
    }
    
    
    @Override
    protected void buildOriginatorInfo() throws IOException {
        // Properties are built from scratch, so only keys set below end up in the stored data.
        Properties properties = new Properties();
        
        setProperty(properties, PropertiesKeys.CREDITOR_ID, creditorId);        
        setProperty(properties, PropertiesKeys.TAX_NUMBER, taxNumber);
        setProperty(properties, PropertiesKeys.SENDER_BIC, senderBic);
        
        
        AddressPropertyHandler.setAddressData(address, properties);
        
        setOriginatorInfoProperties(properties);
    }

    public String getCreditorId() {
        return creditorId;
    }

    public void setCreditorId(String creditorId) {
        this.creditorId = creditorId;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getSenderBic() {
        return senderBic;
    }
    
    public void setSenderBic(String senderBic) {
        this.senderBic = senderBic;
    }

    public AddressData getAddress() {
        return address;
    }

    public void setAddress(AddressData address) {
        this.address = address;
    }

    public void addAddress(AddressData newAddress) {
        if( newAddress == null ) {
            return;
        }
        
        // With no stored address the new object itself is kept, so later merges change it.
        if (address == null) {
            address = newAddress;
            return;
        }
        
        // An address counts as unstructured when it has any address lines; then only the lines are
        // replaced and the old structured fields remain. Otherwise each structured field is
        // overwritten, even with null, and the old lines remain.
        boolean unstructured = newAddress.getAddressLines().size() > 0;
        if( unstructured ) {
            // If new originator data contains unstructured address
            // and there is previous address data
            address.getAddressLines().clear();
            address.getAddressLines().addAll(newAddress.getAddressLines());
        }else {
            // otherwise take over the structured address fields
            address.setDepartment(newAddress.getDepartment());
            address.setSubDepartment(newAddress.getSubDepartment());
            
            address.setStreetName(newAddress.getStreetName());
            address.setBuildingNumber(newAddress.getBuildingNumber());
            address.setBuildingName(newAddress.getBuildingName());
            address.setFloor(newAddress.getFloor());
            
            address.setPostCode(newAddress.getPostCode());
            address.setTownName(newAddress.getTownName());
            
            address.setCountrySubDivision(newAddress.getCountrySubDivision());
            
        } 
        
        //update country
        address.setCountry(newAddress.getCountry());
    }

    /**
     * Values are trimmed before storing, so " X1 " is saved as "X1"; null or blank values remove
     * the key, so a blank field does not keep an old value.
     */
    private void setProperty(Properties properties, PropertiesKeys key, String value) {
        if (value != null && value.trim().length() != 0) {
            properties.setProperty(key.getKey(), value.trim());
        } else {
            // remove empty values
            properties.remove(key.getKey());
        }
    }
}
