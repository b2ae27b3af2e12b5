package model;

import java.util.List;

/**
 * The rental company of a river.
 */
public class Contact {
    private final String name;
    private final String phone;
    private final String mobile;
    private final List<String> emergency;
    private final String address;
    private final String mail;
    private final String web;
    private final String fb;

    public Contact(String name, String logo, String phone, String mobile, List<String> emergency,
                   String address, String mail, String web, String fb) {
        this.name = name;
        this.phone = phone;
        this.mobile = mobile;
        this.emergency = emergency;
        this.address = address;
        this.mail = mail;
        this.web = web;
        this.fb = fb;
    }

    /**
     * The rental company's name.
     */
    public String getInfo() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The phone numbers an emergency SMS goes to.
     */
    public List<String> getEmergency() {
        return emergency;
    }

    public String getAddress() {
        return address;
    }

    public String getMail() {
        return mail;
    }

    /**
     * The Facebook page, first of the two links to share.
     */
    public String getDescription() {
        return fb;
    }

    /**
     * The website, second of the two links to share.
     */
    public String getNotes() {
        return web;
    }
}
