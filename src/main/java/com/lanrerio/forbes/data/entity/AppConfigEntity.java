/*
 * Plain holder for the remote config: the URL strings start empty rather than null, while the
 * domain list, link prefixes and invitation stay null until their setters run.
 */
package com.lanrerio.forbes.data.entity;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Remote app config. RiverGodHelper fills it through the setters.
 */
public class AppConfigEntity {
    /**
     * Stays false until setInit(true), so readers can tell a filled config from the defaults.
     */
    private boolean init;
    /**
     * The empty default lets the getters be used in string calls before the config arrives.
     */
    private String auth_url = "";
    private String level_url = "";
    private String protocol_url = "";
    private String privacy_url = "";
    private String feedback_url = "";
    /**
     * Held as a raw org.json array.
     */
    private JSONArray safe_domain;
    private ArrayList<String> deepLinkPrefixes;
    private ShareInvitationEntity share_invitation;

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public String getAuth_url() {
        return auth_url;
    }

    public void setAuth_url(String auth_url) {
        this.auth_url = auth_url;
    }

    public void setLevel_url(String level_url) {
        this.level_url = level_url;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public void setProtocol_url(String protocol_url) {
        this.protocol_url = protocol_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public String getFeedback_url() {
        return feedback_url;
    }

    public void setFeedback_url(String feedback_url) {
        this.feedback_url = feedback_url;
    }

    /**
     * Null until setSafe_domain has run.
     */
    public JSONArray getSafe_domain() {
        return safe_domain;
    }

    public void setSafe_domain(JSONArray safe_domain) {
        this.safe_domain = safe_domain;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show through in this config.
     */
    public ArrayList<String> getDeepLinkPrefixes() {
        return deepLinkPrefixes;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setDeepLinkPrefixes(ArrayList<String> deepLinkPrefixes) {
        this.deepLinkPrefixes = deepLinkPrefixes;
    }

    public void setShare_invitation(ShareInvitationEntity share_invitation) {
        this.share_invitation = share_invitation;
    }
}
