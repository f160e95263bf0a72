/*
 * Holds one version record as plain public fields with matching getters and setters, stored
 * exactly as given with nothing checked or derived. Implementing Serializable lets an instance be
 * written out with standard Java serialization.
 */
package com.alvivan.kan.general.entity.version;

import java.io.Serializable;

public class VersionData implements Serializable {

    public String version_code;

    public String version_name;

    public long id;

    public String version_feature;

    public String release_date;

    /**
     * Stored as given; no range of values is enforced here.
     */
    public int status;

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public long getId() {
        return id;
    }

    public String getVersion_feature() {
        return version_feature;
    }

    public String getRelease_date() {
        return release_date;
    }

    public int getStatus() {
        return status;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVersion_feature(String version_feature) {
        this.version_feature = version_feature;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
