/*
 * Carries the details of a version update: a URL, a version name, the version_fature text and a
 * boolean state, all public and held as given. It is Serializable like VersionData but is a
 * separate type, with no id, status or release date.
 */
package com.alvivan.kan.general.entity.version;

import java.io.Serializable;

public class VersionUpdateData implements Serializable {

    public String url;

    public String version_name;

    public String version_fature;

    public boolean state;

    public String getUrl() {
        return url;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getVersion_fature() {
        return version_fature;
    }

    public boolean isState() {
        return state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVersion_fature(String version_fature) {
        this.version_fature = version_fature;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
