/*
 * Gson-mapped rental contact whose fields hold the JSON strings unchanged, plus a list of
 * emergency entries. Getters hand back the stored objects themselves, so a caller that changes the
 * emergency list changes this contact. Strings absent from the JSON stay null.
 */
package fr.zalmezo.canoefrance.repository.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for a river's rental contact.
 */
public class ContactJson {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Starts as an empty list, so a contact whose JSON lacks the emergency key still returns a
     * list rather than null.
     */
    @SerializedName("emergency")
    @Expose
    private List<String> emergency = new ArrayList<>();
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mail")
    @Expose
    private String mail;
    @SerializedName("web")
    @Expose
    private String web;
    @SerializedName("fb")
    @Expose
    private String fb;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public List<String> getEmergency() {
        return emergency;
    }

    public String getAddress() {
        return address;
    }

    public String getMail() {
        return mail;
    }

    public String getWeb() {
        return web;
    }

    public String getFb() {
        return fb;
    }
}
