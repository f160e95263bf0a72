package com.alvivan.kan.general.entity.version;

/**
 * Body for creating or updating an app version entry. Fields start as 0 and empty strings.
 */
public class VersionObj {

    /**
     * 0 creates a new version entry; an existing id updates it.
     */
    public long id = 0;
    public String v_code = "";
    public String v_name = "";
    public String v_detail = "";

    public long getId() {
        return id;
    }

    public String getV_code() {
        return v_code;
    }

    public String getV_detail() {
        return v_detail;
    }

    public String getV_name() {
        return v_name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setV_code(String v_code) {
        this.v_code = v_code;
    }

    public void setV_detail(String v_detail) {
        this.v_detail = v_detail;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }
}
